/*
 * Shows the editable option rows of a vote being composed. Each row has a picture button, a title
 * field and a delete button. Typed titles are written straight back into the Option objects of the
 * list passed in. Picture and delete taps are forwarded with the row position to an
 * OnVoteOptionClickListener. That listener is copied into each holder when the holder is created,
 * so it must be set before the rows are first created.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.post.PostVote;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class SendVoteAdapter extends RecyclerView.Adapter<SendVoteAdapter.VoteOptionViewHolder> {

    public interface OnOptionTextChangedListener {
        void onOptionTextChanged(int position, String text);
    }

    /**
     * This is the caller's list itself, and getItemCount reads its size. Adding or removing
     * options there changes what the adapter shows.
     */
    private List<PostVote.Option> mOptionList;

    private LayoutInflater mInflater;
    private Context mContext;

    private OnVoteOptionClickListener mVoteOptionClickListener;

    public SendVoteAdapter(Context context, List<PostVote.Option> optionList) {
        mContext = context;
        mOptionList = optionList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public VoteOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VoteOptionViewHolder viewHolder = new VoteOptionViewHolder(mInflater.inflate(R.layout.item_send_vote_option, parent, false));
        viewHolder.setOptionClickListener(mVoteOptionClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(VoteOptionViewHolder holder, int position) {
        holder.bind(mOptionList.get(position));
    }

    public void setVoteOptionClickListener(OnVoteOptionClickListener voteOptionClickListener) {
        mVoteOptionClickListener = voteOptionClickListener;
    }

    @Override
    public int getItemCount() {
        return mOptionList.size();
    }

    public static class VoteOptionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_option_img)
        ImageView mIvOptionImg;
        @BindView(R.id.et_option_title)
        EditText mEtOptionTitle;
        @BindView(R.id.iv_del)
        ImageView mIvDel;

        private OnVoteOptionClickListener mOptionClickListener;
        private Context mContext;

        public VoteOptionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mContext = itemView.getContext();
            // Both click handlers are attached once per holder and read getLayoutPosition when
            // tapped, so they report the row's current position even after it has been rebound.
            RxViewUtil.clicks(mIvDel).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (null != mOptionClickListener) {
                        mOptionClickListener.onOptionDelClick(getLayoutPosition());
                    }
                }
            });
            RxViewUtil.clicks(mIvOptionImg).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (null != mOptionClickListener) {
                        mOptionClickListener.onOptionPicClick(getLayoutPosition());
                    }
                }
            });

        }

        public void bind(final PostVote.Option option) {
            // The first two rows hide their delete button. INVISIBLE keeps the space, so their
            // layout matches the deletable rows.
            if (getLayoutPosition() == 0 || getLayoutPosition() == 1) {
                mIvDel.setVisibility(View.INVISIBLE);
            } else {
                mIvDel.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(option.thumbnailPic)) {
                mIvOptionImg.setImageResource(R.drawable.ic_camera);
            } else {
                // thumbnailPic is treated as a local file path and loaded as a file URI, requested
                // at 256 by 256.
                ImageLoader.displayImage(mContext, "file://" + option.thumbnailPic, mIvOptionImg, 256, 256);
            }

            // The view's tag holds the watcher from the previous bind. It is removed before
            // setText. Otherwise, on a reused row, setting the new option's text would be written
            // into the previously bound option.
            if (mEtOptionTitle.getTag() instanceof TextWatcher) {
                mEtOptionTitle.removeTextChangedListener((TextWatcher) mEtOptionTitle.getTag());
            }
            mEtOptionTitle.setText(option.optionName);
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit overwrites the bound option's name, so the list always holds the
                    // latest typed text.
                    option.optionName = s.toString();
                }
            };
            mEtOptionTitle.addTextChangedListener(textWatcher);
            // The watcher is stored so the next bind of this row can detach it.
            mEtOptionTitle.setTag(textWatcher);
        }

        public void setOptionClickListener(OnVoteOptionClickListener optionClickListener) {
            mOptionClickListener = optionClickListener;
        }
    }

    public interface OnVoteOptionClickListener {
        void onOptionPicClick(int position);

        void onOptionDelClick(int position);
    }

}
