/*
 * Shows album thumbnails for images and videos in a RecyclerView and reports each tap to an
 * OnAlbumAction with the tapped item and its position. getItemViewType picks the type from each
 * item's isVideo flag. onCreateViewHolder builds a holder that hides the duration label for images
 * and subscribes to its clicks once. onBindViewHolder then loads either the video cover and its
 * duration or the image thumbnail. The list is held by reference, so a caller that changes it has
 * to notify the adapter.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DateUtil;

import java.util.List;

import rx.functions.Action1;

public class ImageAlbumAdapter extends RecyclerView.Adapter<ImageAlbumAdapter.ImageViewHolder> {
    private List<PreviewImage> mImages;
    protected OnAlbumAction mAction;

    private final int TYPE_IMAGE = 0;
    private final int TYPE_VIDEO = 1;

    public interface OnAlbumAction {
        void onClick(PreviewImage image, int position);
    }

    public ImageAlbumAdapter(List<PreviewImage> images) {
        mImages = images;
    }

    public void setAlbumAction(OnAlbumAction action) {
        mAction = action;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_IMAGE is treated as video. RecyclerView reuses a holder
        // only for the same view type, so the duration visibility set once here stays correct
        // across rebinds.
        final ImageViewHolder holder = new ImageViewHolder(parent, viewType != TYPE_IMAGE);
        RxViewUtil.clicks(holder.itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The position is read at click time, not captured at creation, because the holder
                // is rebound to other items. NO_POSITION means the item was removed or a layout is
                // pending, so the click is dropped.
                int position = holder.getAdapterPosition();
                if (mAction != null && position != RecyclerView.NO_POSITION) {
                    mAction.onClick(mImages.get(position), position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        holder.bind(mImages.get(position), getItemViewType(position) == TYPE_VIDEO);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items, so the methods that index mImages are never asked for a
        // position.
        return mImages != null ? mImages.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return mImages.get(position).isVideo ? TYPE_VIDEO : TYPE_IMAGE;
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView mIvImg;
        @BindView(R.id.tv_duration)
        DrawableBoundsTextView mTvDuration;
        private Context mContext;

        public ImageViewHolder(ViewGroup viewGroup, boolean isVideo) {
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image_album, viewGroup, false));
            mContext = viewGroup.getContext();
            ButterKnife.bind(this, itemView);
            if (!isVideo) {
                mTvDuration.setVisibility(View.GONE);
            }
        }

        public void bind(PreviewImage image, boolean isVideo) {
            if (isVideo) {
                // durationToTime formats image.duration for the label, and the cover comes from
                // video_pic; plain images instead load a thumbnail of getOrigin().
                mTvDuration.setText(DateUtil.durationToTime(image.duration));
                ImageLoader.displayImageWithGlide(mContext, image.video_pic, mIvImg);
            } else {
                ImageLoader.displayThumbnail(mContext, image.getOrigin(), mIvImg);
            }
        }
    }
}
