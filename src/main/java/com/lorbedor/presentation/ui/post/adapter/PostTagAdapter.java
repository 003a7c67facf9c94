/*
 * Shows a list of post tags, one row per list entry, and builds each row's text from a format
 * string and the tag name. The adapter creates the holders and passes them its click listener when
 * they are created; a tapped row reports its current layout position and its tag back through that
 * listener.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.post.PostTag;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class PostTagAdapter extends RecyclerView.Adapter<PostTagAdapter.PostTagViewHolder> {

    /**
     * The caller's list is stored by reference, not copied; later changes to it show only after
     * the RecyclerView is notified, and a null list makes getItemCount throw.
     */
    private List<PostTag> mPostTagList;

    private Context mContext;

    private LayoutInflater mInflater;

    private OnPostTagItemClickListener mPostTagItemClickListener;

    public PostTagAdapter(Context context, List<PostTag> postTagList) {
        mContext = context;
        mPostTagList = postTagList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public PostTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PostTagViewHolder viewHolder = new PostTagViewHolder(mInflater.inflate(R.layout.item_post_tag, parent, false));
        // The listener is copied into the holder here, so setPostTagItemClickListener must be
        // called before rows are first created; holders made earlier keep the value they got.
        viewHolder.setPostTagItemClickListener(mPostTagItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PostTagViewHolder holder, int position) {
        holder.bind(mPostTagList.get(position));
    }

    @Override
    public int getItemCount() {
        return mPostTagList.size();
    }

    public static class PostTagViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag_name)
        TextView mTvTagName;

        private Context mContext;

        private OnPostTagItemClickListener mPostTagItemClickListener;

        public PostTagViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mContext = itemView.getContext();
        }

        public void bind(final PostTag postTag) {
            mTvTagName.setText(mContext.getString(R.string.post_tag_format, postTag.mName));

            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mPostTagItemClickListener != null) {
                        // getLayoutPosition is read at tap time, so the reported position is where
                        // the row sits now rather than where it was bound.
                        mPostTagItemClickListener.onTagItemClick(getLayoutPosition(), postTag);
                    }
                }
            });
        }

        public void setPostTagItemClickListener(OnPostTagItemClickListener postTagItemClickListener) {
            mPostTagItemClickListener = postTagItemClickListener;
        }
    }

    public interface OnPostTagItemClickListener {
        void onTagItemClick(int position, PostTag postTag);
    }

    public void setPostTagItemClickListener(OnPostTagItemClickListener postTagItemClickListener) {
        mPostTagItemClickListener = postTagItemClickListener;
    }
}
