/*
 * A RecyclerView card holder for one ApkApplication, showing its name, a solid background color
 * and an icon loaded asynchronously through Glide. The constructor inflates the card, binds its
 * view fields and forwards clicks on the card to the listener with the holder's current layout
 * position. bind records the application it shows. A load that finishes after the holder has been
 * rebound therefore leaves the newer icon untouched.
 */
package com.lorbedor.presentation.ui.apk.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class ApkAppListCardViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_app_icon)
    ImageView mIvAppIcon;

    @BindView(R.id.tv_app_name)
    TextView mTvAppName;

    @BindView(R.id.iv_background)
    LinearLayout mIvBackground;

    private final Context mContext;

    /**
     * The application last passed to bind. Callbacks compare it by reference, so rebinding with an
     * equal but distinct object still discards results from the earlier bind.
     */
    private ApkApplication mBoundApp;

    public ApkAppListCardViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apk_app_list_card, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        // The listener is checked for null at click time, so with no listener clicks are ignored.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    // getLayoutPosition is read when the click happens, so it reflects the item
                    // the holder shows then, not the one it was created for.
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(ApkApplication apkApplication) {
        mTvAppName.setText(apkApplication.appName);
        mBoundApp = apkApplication;
        // Resetting to the default before loading hides the previous item's icon while this one
        // loads.
        mIvAppIcon.setImageResource(R.drawable.ic_default);
        ImageLoader.displayImageWithGlide(mContext, apkApplication.iconUrl, R.drawable.ic_default, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // Reference comparison: a callback from an earlier bind finds a different
                // mBoundApp and returns without touching the view.
                if (mBoundApp != apkApplication) {
                    return;
                }
                mIvAppIcon.setImageBitmap(bitmap);
                ImageUtil.changeImageColor(mIvAppIcon, Color.WHITE);
            }

            @Override
            public void onFailed() {
                // A failure from a stale binding is ignored, so it cannot replace the icon of the
                // application shown now.
                if (mBoundApp == apkApplication) {
                    mIvAppIcon.setImageResource(R.drawable.ic_default);
                }
            }
        });
        // A malformed iconColor makes parseColor throw out of bind, since there is no catch here;
        // by then the name is set and the load has started.
        mIvBackground.setBackgroundColor(Color.parseColor(apkApplication.iconColor));
    }
}
