/*
 * Holds one video page of the preview pager: its root view, the position it was created for and
 * the views bound from that root. ImagePreviewAdapter caches one holder per position and calls
 * bind each time the page is shown. When the item may be previewed, bind shows the cover image and
 * the play thumbnail; otherwise it shows an empty layout in their place. Taps on the play
 * thumbnail report onVideoPlayClick, and taps on the image or the empty layout report onClick,
 * each with the stored position.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class VideoPreviewViewHolder {
    @BindView(R.id.image)
    public ImageView mImage;
    @BindView(R.id.iv_video_thumb)
    public ImageView mIvVideoThumb;
    @BindView(R.id.image_empty)
    public ImageView mImageEmpty;
    @BindView(R.id.tv_empty)
    public TextView mTvEmpty;
    @BindView(R.id.layout_empty)
    public RelativeLayout mLayoutEmpty;
    @BindView(R.id.rl_video)
    public RelativeLayout mRlVideo;

    /**
     * Set once in the constructor and reported by every click. It stays correct because the
     * adapter caches holders by position and never binds a holder to another index.
     */
    private int mPosition;
    private View mViewRoot;
    private Context mContext;

    public VideoPreviewViewHolder(View view, int position) {
        mViewRoot = view;
        mPosition = position;
        // Fills the @BindView fields from the root view; they are null until this runs.
        ButterKnife.bind(this, mViewRoot);
        mContext = mViewRoot.getContext();
    }

    public void bind(PreviewImage previewImage, final ImagePreviewAdapter.OnPageAction pageAction) {
        if (previewImage.allowPreview()) {
            // A local file loads from its path. A remote video needs a non-empty video_pic, loaded
            // at videoWidth by videoHeight over a gray placeholder. If neither holds, the image
            // view is still made visible but no new image is loaded.
            if (previewImage.mIsLocalFile) {
                ImageLoader.displayImage(mContext, previewImage.getFilePath(), mImage);
            } else if (!TextUtils.isEmpty(previewImage.video_pic)) {
                ImageLoader.displayImageWithGlide(mContext, previewImage.video_pic, R.color.Gray, previewImage.videoWidth, previewImage.videoHeight, mImage);
            }
            mImage.setVisibility(View.VISIBLE);
            mIvVideoThumb.setVisibility(View.VISIBLE);
            mLayoutEmpty.setVisibility(View.GONE);
        } else {
            // When allowPreview is false, the empty layout replaces both the image and the play
            // thumbnail, and tapping it still reports onClick.
            mImage.setVisibility(View.GONE);
            mIvVideoThumb.setVisibility(View.GONE);
            mLayoutEmpty.setVisibility(View.VISIBLE);
        }

        // Each call subscribes to clicks again; the newest subscription's listener replaces the
        // earlier one on the view, so a rebound holder still reports one click.
        RxViewUtil.clicks(mIvVideoThumb)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A null pageAction turns all three taps into no-ops.
                        if (pageAction != null) {
                            pageAction.onVideoPlayClick(mPosition);
                        }
                    }
                });
        RxViewUtil.clicks(mImage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (pageAction != null) {
                            pageAction.onClick(mPosition);
                        }
                    }
                });
        RxViewUtil.clicks(mLayoutEmpty)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (pageAction != null) {
                            pageAction.onClick(mPosition);
                        }
                    }
                });
    }

    /**
     * The adapter adds this view to the pager, returns it as the page object and removes it in
     * destroyItem.
     */
    public View getRootView() {
        return mViewRoot;
    }
}
