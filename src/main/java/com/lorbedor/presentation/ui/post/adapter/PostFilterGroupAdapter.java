/*
 * Shows a selectable list of PostGroupVM filter groups, where each row displays an avatar, a name
 * and a tick, and a tap reports that row's view model to an OnFilterGroupItemClickListener. The
 * adapter passes its listener to each holder when the holder is created. The holder's bind sets
 * the row's look from the view model's type and its selected flag.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class PostFilterGroupAdapter extends RecyclerView.Adapter<PostFilterGroupAdapter.PostGroupViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Caller's list reference, read directly for the count and for binding; it must not be null,
     * since getItemCount calls size on it.
     */
    private List<PostGroupVM> mPostGroupVMs;

    private OnFilterGroupItemClickListener mFilterGroupItemClickListener;

    public PostFilterGroupAdapter(Context context, List<PostGroupVM> postGroupVMs) {
        mContext = context;
        mPostGroupVMs = postGroupVMs;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public PostGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PostGroupViewHolder postGroupViewHolder = new PostGroupViewHolder(mInflater.inflate(R.layout.item_post_filter_group, parent, false));
        postGroupViewHolder.setFilterGroupItemClickListener(mFilterGroupItemClickListener);
        return postGroupViewHolder;
    }

    @Override
    public void onBindViewHolder(PostGroupViewHolder holder, int position) {
        holder.bind(mPostGroupVMs.get(position));
    }

    @Override
    public int getItemCount() {
        return mPostGroupVMs.size();
    }

    /**
     * Must be set before rows are created, because holders receive the listener only in
     * onCreateViewHolder.
     */
    public void setFilterGroupItemClickListener(OnFilterGroupItemClickListener filterGroupItemClickListener) {
        this.mFilterGroupItemClickListener = filterGroupItemClickListener;
    }

    public interface OnFilterGroupItemClickListener {

        void onFilterGroupClick(PostGroupVM filterGroupVM);

    }

    public static class PostGroupViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.riv_group_avatar)
        RoundedImageView mRivGroupAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_select_tick)
        ImageView mIvSelectTick;

        private OnFilterGroupItemClickListener mFilterGroupItemClickListener;
        private Context mContext;

        public PostGroupViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from the item view; this must run before bind
            // touches them.
            ButterKnife.bind(this, itemView);
            mContext = itemView.getContext();
        }

        public void bind(final PostGroupVM postGroupVM) {
            // Each bind subscribes a new click handler that captures this call's view model; the
            // listener is read at click time, so a null listener just ignores taps.
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mFilterGroupItemClickListener != null)
                        mFilterGroupItemClickListener.onFilterGroupClick(postGroupVM);
                }
            });
            // only type 0 shows the group avatar
            if (postGroupVM.getType() != 0) {
                // INVISIBLE keeps the avatar's layout space, unlike GONE.
                mRivGroupAvatar.setVisibility(View.INVISIBLE);
            } else {
                mRivGroupAvatar.setVisibility(View.VISIBLE);
                ImageLoader.displayAvatar(itemView.getContext(), postGroupVM.getAvatar(), mRivGroupAvatar);
            }
            // Types 0, 2 and 3 show the group's own name and type 1 shows the "all" string; any
            // other type sets no text, so the row keeps whatever text it last had.
            switch (postGroupVM.getType()) {
                case 0:
                case 2:
                case 3:
                    mTvName.setText(postGroupVM.getName());
                    break;
                case 1:
                    mTvName.setText(mContext.getString(R.string.all));
                    break;
            }

            // Selected rows get the blue text and a visible tick; unselected rows use the dark
            // text and take the tick out of the layout with GONE.
            if (postGroupVM.isSelected()) {
                mTvName.setTextColor(mContext.getResources().getColor(R.color.blue_lorbedor));
                mIvSelectTick.setVisibility(View.VISIBLE);
            } else {
                mTvName.setTextColor(mContext.getResources().getColor(R.color.text_dark));
                mIvSelectTick.setVisibility(View.GONE);
            }
        }

        public void setFilterGroupItemClickListener(OnFilterGroupItemClickListener filterGroupItemClickListener) {
            this.mFilterGroupItemClickListener = filterGroupItemClickListener;
        }
    }

}
