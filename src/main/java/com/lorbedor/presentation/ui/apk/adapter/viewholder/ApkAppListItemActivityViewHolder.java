/*
 * A RecyclerView row holder for one ApkApplication, showing its name, an asynchronously loaded
 * icon and a background drawable tinted with the application's color. The constructor inflates the
 * row, binds its view fields and forwards clicks to the listener with the current layout position.
 * bind records the bound application so that late Glide results for a previous binding are
 * dropped. The root layout is exposed as a public field.
 */
package com.lorbedor.presentation.ui.apk.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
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

public class ApkAppListItemActivityViewHolder extends RecyclerView.ViewHolder {

    /**
     * Public so other code can reach the row's root layout; it holds a view only between the
     * constructor's binding and an unbind.
     */
    @BindView(R.id.cl_root)
    public ConstraintLayout mConstraintLayout;

    @BindView(R.id.iv_background)
    ImageView mIvBackground;

    @BindView(R.id.iv_app_icon)
    ImageView mIvAppIcon;

    @BindView(R.id.tv_app_name)
    TextView mTvAppName;

    private final Context mContext;

    private ApkApplication mBoundApp;

    public ApkAppListItemActivityViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apk_app_activity_list_item, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        // The listener is read for null on each click, so a null listener simply means clicks do
        // nothing.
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
        // Recorded before the load starts so the callback's reference check sees this binding.
        mBoundApp = apkApplication;
        mIvAppIcon.setImageResource(R.drawable.ic_default);
        ImageLoader.displayImageWithGlide(mContext, apkApplication.iconUrl, R.drawable.ic_default, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // Example: bound to app X, then rebound to Y before X's icon arrives; mBoundApp is
                // Y, so X's bitmap is discarded.
                if (mBoundApp != apkApplication) {
                    return;
                }
                mIvAppIcon.setImageBitmap(bitmap);
                ImageUtil.changeImageColor(mIvAppIcon, Color.WHITE);
            }

            // On failure the default drawable set just before the load remains.
            @Override
            public void onFailed() {

            }
        });
        // Tints the existing background drawable instead of replacing it; a malformed iconColor
        // makes parseColor throw out of bind after the name and load are already set up.
        ImageUtil.changeDrawableColor(mIvBackground.getBackground(), Color.parseColor(apkApplication.iconColor));
    }
}
