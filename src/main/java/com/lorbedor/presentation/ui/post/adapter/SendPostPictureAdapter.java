/*
 * Shows the pictures and videos attached to a post as RecyclerView tiles, followed by one trailing
 * add tile. Positions below the list size are picture tiles, each bound from the matching
 * PostUploadPicInfo, and the single position after them is the add tile. An empty list yields no
 * tiles at all. Each holder receives the adapter's current listener when it is created, so the
 * listener must be set before holders exist. Picture tiles show upload progress on a square bar,
 * load a thumbnail chosen by source and kind, and label videos with their duration.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.halcyon.squareprogressbar.SquareProgressBar;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.post.model.PostUploadPicInfo;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DateUtil;

import java.util.List;

import rx.functions.Action1;

public class SendPostPictureAdapter extends RecyclerView.Adapter {

    /**
     * View type values returned by getItemViewType.
     */
    private final static int ITEM_TYPE_PIC = 0;
    private final static int ITEM_TYPE_ADD = 1;

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Held by reference, so changes to the caller's list show here once the adapter is notified.
     */
    private List<PostUploadPicInfo> mUploadPicInfoList;
    private OnPictureItemClickListener mPictureItemClickListener;

    public SendPostPictureAdapter(Context context, List<PostUploadPicInfo> uploadPicInfoList) {
        mContext = context;
        mUploadPicInfoList = uploadPicInfoList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // The default branch means any view type other than ITEM_TYPE_ADD is built as a
        // PictureViewHolder.
        switch (viewType) {
            case ITEM_TYPE_ADD:
                AddPictureViewHolder addPictureViewHolder = new AddPictureViewHolder(mInflater.inflate(R.layout.item_add_picture, parent, false));
                // The listener is copied into the holder now, and later
                // setPictureItemClickListener calls do not reach existing holders.
                addPictureViewHolder.setItemClickListener(mPictureItemClickListener);
                viewHolder = addPictureViewHolder;
                break;
            default:
                PictureViewHolder pictureViewHolder = new PictureViewHolder(mInflater.inflate(R.layout.item_send_picture, parent, false));
                pictureViewHolder.setItemClickListener(mPictureItemClickListener);
                viewHolder = pictureViewHolder;
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int itemType = getItemViewType(position);
        switch (itemType) {
            // The add tile has nothing to bind because its click handler is attached once in its
            // constructor.
            case ITEM_TYPE_ADD:
                break;
            default:
                if (holder instanceof PictureViewHolder) {
                    ((PictureViewHolder) holder).bind(mUploadPicInfoList.get(position));
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With three pictures, positions 0 to 2 are ITEM_TYPE_PIC and position 3 is ITEM_TYPE_ADD.
        return position < mUploadPicInfoList.size() ? ITEM_TYPE_PIC : ITEM_TYPE_ADD;
    }

    @Override
    public int getItemCount() {
        // The add tile is counted only when there is at least one picture. Three pictures give 4
        // items, and an empty list gives 0, so not even the add tile shows.
        return mUploadPicInfoList.size() > 0 ? mUploadPicInfoList.size() + 1 : 0;
    }

    public void setPictureItemClickListener(OnPictureItemClickListener pictureItemClickListener) {
        this.mPictureItemClickListener = pictureItemClickListener;
    }

    public static class PictureViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.spb_pic)
        SquareProgressBar mSpbPic;
        @BindView(R.id.iv_del)
        ImageView mIvDel;
        @BindView(R.id.tv_video_duration)
        DrawableBoundsTextView mTvDureation;
        private Context mContext;
        private OnPictureItemClickListener mItemClickListener;

        public PictureViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            ButterKnife.bind(this, itemView);
            // The bar's stroke width and progress display are set once per holder, not on every
            // bind.
            mSpbPic.setWidth(2);
            mSpbPic.showProgress(true);
        }

        public void setItemClickListener(OnPictureItemClickListener itemClickListener) {
            this.mItemClickListener = itemClickListener;
        }

        void bind(final PostUploadPicInfo picInfo) {
            RxViewUtil.clicks(mSpbPic).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mItemClickListener != null) {
                        // The position comes from getLayoutPosition at tap time, while picInfo is
                        // the entry captured when this tile was bound.
                        mItemClickListener.onPictureItemClick(getLayoutPosition(), picInfo);
                    }
                }
            });
            RxViewUtil.clicks(mIvDel).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onDelClick(getLayoutPosition());
                    }
                }
            });

            // Status 1 forces a full bar, and any other status sets the bar to the percent times
            // 100.
            if (1 == picInfo.status) {
                mSpbPic.setProgress(100);
            } else {
                mSpbPic.setProgress(picInfo.percent * 100);
            }

            // Local items are loaded by kind. Videos use their thumbnail when one is set and fall
            // back to the file path, original files load without the loader's cache, and all
            // others load through Glide.
            if (!picInfo.isKnowledge()) {//非网络照片
                if (picInfo.isVideo) {
                    ImageLoader.displayImageWithGlide(mContext, TextUtils.isEmpty(picInfo.videoThumb) ? picInfo.filePath : picInfo.videoThumb, mSpbPic.getImageView());
                } else if (picInfo.isOriginFile) {
                    ImageLoader.displayImageWithoutCache(mContext, picInfo.filePath, mSpbPic.getImageView());
                } else {
                    ImageLoader.displayImageWithGlide(mContext, picInfo.filePath, mSpbPic.getImageView());
                }
            } else {//网络图片
                // For remote items, videos always load from videoThumb and pictures from filePath,
                // both through Glide.
                if (picInfo.isVideo) {
                    ImageLoader.displayImageWithGlide(mContext, picInfo.videoThumb, mSpbPic.getImageView());
                } else {
                    ImageLoader.displayImageWithGlide(mContext, picInfo.filePath, mSpbPic.getImageView());
                }
            }

            // The duration label is shown only for videos, formatted from mDuration by DateUtil.
            // Otherwise it is hidden, so a recycled tile does not keep an earlier video's label.
            if (picInfo.isVideo) {
                mTvDureation.setVisibility(View.VISIBLE);
                mTvDureation.setText(DateUtil.durationToTime(picInfo.mDuration));
            } else {
                mTvDureation.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The trailing add tile binds no data and only forwards taps as onAddPictureClick.
     */
    public static class AddPictureViewHolder extends RecyclerView.ViewHolder {

        private OnPictureItemClickListener mItemClickListener;

        public AddPictureViewHolder(View itemView) {
            super(itemView);
            // Subscribed once per holder. The listener field is read at tap time, so it reaches
            // whatever setItemClickListener stored last.
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onAddPictureClick();
                    }
                }
            });
        }

        public void setItemClickListener(OnPictureItemClickListener itemClickListener) {
            this.mItemClickListener = itemClickListener;
        }
    }

    /**
     * Position arguments come from getLayoutPosition, and onPictureItemClick also passes the entry
     * the tile was bound to.
     */
    public interface OnPictureItemClickListener {
        void onAddPictureClick();
        void onPictureItemClick(int position, PostUploadPicInfo picInfo);
        void onDelClick(int position);
    }
}
