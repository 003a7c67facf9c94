/*
 * A RecyclerView holder that shows one app icon on a tinted background, or a fixed "more" cell.
 * bind records the icon URL, shows a default drawable, tints the background from a color string
 * and starts an asynchronous Glide load. A load result is applied only if the holder still shows
 * that URL. bindMore clears the recorded URL, so a load still pending from an earlier bind is
 * dropped when it completes.
 */
package com.lorbedor.presentation.ui.apk.adapter.viewholder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.dalteza.assist.L;

/**
 * 应用图标
 */
public class APKIconViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_background)
    ImageView mIvBackground;
    @BindView(R.id.iv_app_icon)
    ImageView mIvAppIcon;

    /**
     * URL of the icon this holder currently shows, or null after bindMore; load callbacks compare
     * against it to ignore results meant for a previous binding.
     */
    private String mBoundIconUrl;

    public APKIconViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_apk_icon, parent, false));
        // The view fields are filled right after inflation, before any bind or bindMore call reads
        // them.
        ButterKnife.bind(this, itemView);
    }

    public void bind(String iconUrl, String iconColor) {
        // Recorded before the load starts, so a callback from this load will find its own URL here
        // unless the holder is rebound first.
        mBoundIconUrl = iconUrl;
        mIvAppIcon.setImageResource(R.drawable.ic_default);
        // A malformed color string makes Color.parseColor throw IllegalArgumentException; the
        // catch logs it, and because the load call comes after, no icon load starts and the
        // default drawable stays.
        try {
            ImageUtil.changeDrawableColor(mIvBackground.getBackground(), Color.parseColor(iconColor));
            ImageLoader.displayImageWithGlide(mIvAppIcon.getContext(), iconUrl, R.drawable.ic_default, new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // Example: bound to URL A, then rebound to B before A finishes; A's callback
                    // sees B here and returns, so B's icon is not overwritten. TextUtils.equals
                    // also counts two null URLs as equal.
                    if (!TextUtils.equals(iconUrl, mBoundIconUrl)) {
                        return;
                    }
                    mIvAppIcon.setImageBitmap(bitmap);
                    ImageUtil.changeImageColor(mIvAppIcon, Color.WHITE);
                }

                // On failure nothing changes, so the default drawable set before the load stays in
                // place.
                @Override
                public void onFailed() {

                }
            });
        } catch (Exception e) {
            L.e(e);
        }
    }

    public void bindMore() {
        mBoundIconUrl = null;
        // Uses a fixed color and drawable, so no load is started here.
        ImageUtil.changeDrawableColor(mIvBackground.getBackground(), Color.parseColor("#E0E0E0"));
        mIvAppIcon.setImageResource(R.drawable.ic_horizontal_more_gray);
        ImageUtil.changeImageColor(mIvAppIcon, Color.WHITE);
    }
}
