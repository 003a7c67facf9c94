/*
 * Shows one library entry in a RecyclerView: a coloured icon tile, a name, an intro, an install
 * button, and a video button that appears only when a video file URL exists. The constructor
 * inflates and binds the row. It then sends taps on the install button, the video button and the
 * whole row to three separate listener callbacks, each given only this holder's layout position.
 * bind paints the tile background from the entry's colour and loads the icon through Glide. It
 * uses mIconUrl as shared state, so a callback for a URL this row no longer shows does nothing.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.presentation.ui.app.adapter.AppLibraryListAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import rx.functions.Action1;

public class AppLibraryListViewHolder extends RecyclerView.ViewHolder {

    private final Context mContext;
    /**
     * This is the icon URL most recently requested by bind, and it is null before the first bind.
     */
    private String mIconUrl;
    @BindView(R.id.iv_icon)
    ImageView           mIvIcon;
    @BindView(R.id.rl_bg)
    RelativeLayout      mRlBg;
    @BindView(R.id.tv_name)
    TextView            mTvName;
    @BindView(R.id.tv_intro)
    TextView            mTvIntro;
    @BindView(R.id.tv_install)
    TextView            mTvInstall;
    @BindView(R.id.tv_video)
    DrawableBoundsTextView mTvVideo;

    public AppLibraryListViewHolder(@NonNull ViewGroup parent, AppLibraryListAdapter.OnAppLibraryClickListener onAppLibraryClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_library, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(mTvInstall).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onAppLibraryClickListener != null) {
                    onAppLibraryClickListener.onInstallClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mTvVideo).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onAppLibraryClickListener != null) {
                    onAppLibraryClickListener.onVideoClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onAppLibraryClickListener != null) {
                    onAppLibraryClickListener.onLibraryClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(AppLibrary appLibrary, boolean hideLine) {
        // iconColor must parse with Color.parseColor. An unknown string throws
        // IllegalArgumentException before anything else in the row is set.
        ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(appLibrary.iconColor));
        // The glyph is always tinted white so it stands out against the coloured background. If
        // loading fails, the icon stays empty.
        final String iconUrl = appLibrary.iconUrl;
        mIconUrl = iconUrl;
        // This clears the previous entry's glyph so a recycled row does not show the old icon
        // while the new one loads.
        mIvIcon.setImageDrawable(null);
        ImageLoader.displayImageWithGlide(mContext, appLibrary.iconUrl,
            new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // This compares by value, not identity, and TextUtils.equals treats two nulls
                    // as equal. If two entries share a URL, a late result from the first entry
                    // still shows for the second, and it is the same image.
                    if (!TextUtils.equals(iconUrl, mIconUrl)) {
                        return;
                    }
                    mIvIcon.setImageBitmap(bitmap);
                    ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
                }

                @Override
                public void onFailed() {
                }
            });
        mTvName.setText(appLibrary.name);
        mTvIntro.setText(appLibrary.intro);
        // For example, a video object whose fileUrl is null or empty hides the button, the same as
        // having no video at all.
        if (appLibrary.video != null && !TextUtils.isEmpty(appLibrary.video.fileUrl)) {
            mTvVideo.setVisibility(View.VISIBLE);
        } else {
            mTvVideo.setVisibility(View.GONE);
        }
    }
}
