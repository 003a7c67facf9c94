/*
 * Wraps one page view of a media preview. The constructor binds its views and records the page
 * position. bind loads the item string into the image, shows the play overlay, hides the empty
 * layout and sends taps to a page-action callback with that fixed position.
 */
package com.lorbedor.presentation.ui.camera2.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.preview.adapter.ImagePreviewAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class Camera2VideoPreviewViewHolder {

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

    private Context mContext;
    private View mViewRoot;
    /**
     * Set once in the constructor and reported by every tap callback, so a holder reused for
     * another page still reports its first position.
     */
    private int mPosition;

    public Camera2VideoPreviewViewHolder(View itemView, int position) {
        this.mViewRoot = itemView;
        this.mPosition = position;
        // Binding has to come first, because bind and the click subscriptions dereference these
        // fields.
        ButterKnife.bind(this, mViewRoot);

        mContext = mViewRoot.getContext();
    }

    public void bind(final String item, final ImagePreviewAdapter.OnPageAction action) {
        ImageLoader.displayImage(mContext, item, mImage);
        mImage.setVisibility(View.VISIBLE);
        mIvVideoThumb.setVisibility(View.VISIBLE);
        mLayoutEmpty.setVisibility(View.GONE);

        // Taps on the thumbnail overlay ask for playback, while taps on the image or the empty
        // layout both go to the plain click. A null action makes every tap do nothing.
        RxViewUtil.clicks(mIvVideoThumb).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (action != null) {
                    action.onVideoPlayClick(mPosition);
                }
            }
        });

        RxViewUtil.clicks(mImage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (action != null) {
                    action.onClick(mPosition);
                }
            }
        });

        RxViewUtil.clicks(mLayoutEmpty).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (action != null) {
                    action.onClick(mPosition);
                }
            }
        });
    }

    public View getRootView() {
        return mViewRoot;
    }
}
