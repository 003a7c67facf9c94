/*
 * A RecyclerView row holder for one ApkApplication, showing its name, an icon loaded
 * asynchronously through Glide and a tinted background drawable. The constructor inflates the row,
 * binds its view fields and forwards clicks to the listener with the current layout position.
 * Unlike the card holders, stale load results are detected by comparing icon URLs, not application
 * objects.
 */
package com.lorbedor.presentation.ui.apk.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ApkAppListItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_background)
    ImageView mIvBackground;

    @BindView(R.id.iv_app_icon)
    ImageView mIvAppIcon;

    @BindView(R.id.tv_app_name)
    TextView mTvAppName;

    private final Context mContext;

    /**
     * URL of the icon last bound. Two applications with the same URL count as the same binding, so
     * a late result for that URL is still applied after rebinding to another application that has
     * it.
     */
    private String mBoundIconUrl;

    public ApkAppListItemViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apk_app_list_item, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        // The listener is checked when each click arrives, so a null listener leaves clicks
        // without effect.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(ApkApplication apkApplication) {
        mTvAppName.setText(apkApplication.appName);
        // Captured in a final local so the callback compares the URL of this bind, not the field's
        // value at callback time.
        final String iconUrl = apkApplication.iconUrl;
        mBoundIconUrl = iconUrl;
        mIvAppIcon.setImageResource(R.drawable.ic_default);
        ImageLoader.displayImageWithGlide(mContext, iconUrl, R.drawable.ic_default, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // Example: bound to URL A, then rebound to B; A's result arrives, A differs from
                // B, and the callback returns. TextUtils.equals treats two null URLs as equal.
                if (!TextUtils.equals(iconUrl, mBoundIconUrl)) {
                    return;
                }
                mIvAppIcon.setImageBitmap(bitmap);
                ImageUtil.changeImageColor(mIvAppIcon, Color.WHITE);
            }

            // Nothing is done on failure, so the default drawable set before the load stays.
            @Override
            public void onFailed() {

            }
        });
        // The existing background drawable is tinted in place; a malformed iconColor makes
        // parseColor throw out of bind, which has no catch.
        ImageUtil.changeDrawableColor(mIvBackground.getBackground(), Color.parseColor(apkApplication.iconColor));
    }
}
