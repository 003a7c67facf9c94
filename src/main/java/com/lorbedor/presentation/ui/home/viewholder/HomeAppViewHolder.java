/*
 * Displays one app in the user's home app grid: its name, a white-tinted icon over a coloured
 * background, and a badge that marks the app as expired or new. The constructor wires a tap to the
 * listener's onAppClick and a long press to starting a drag with the given ItemTouchHelper; both
 * handlers read mHomeApp when the event happens. bind sets mHomeApp and refreshes all four bound
 * views, so a recycled holder shows only the current app.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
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
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.presentation.ui.home.adapter.MyHomeAppOutAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class HomeAppViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_new)
    TextView mTvNew;

    /**
     * Holds the app from the latest bind. The tap handler passes it on, and the icon callback
     * compares against it, so it must be set before the image load starts.
     */
    private HomeApp mHomeApp;
    private final Context mContext;


    public HomeAppViewHolder(@NonNull ViewGroup parent, final ItemTouchHelper itemSortHelper, final MyHomeAppOutAdapter.OnHomeAppActionListener onHomeAppActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_home_app, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Either collaborator may be null: a null listener ignores taps, and a null helper
                // disables drag sorting.
                if (onHomeAppActionListener != null) {
                    onHomeAppActionListener.onAppClick(mHomeApp);
                }
            }
        });

        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (itemSortHelper != null) {
                    // Hands this holder to the helper, which then lets the user drag it to a new
                    // position in the list.
                    itemSortHelper.startDrag(HomeAppViewHolder.this);
                }
            }
        });
    }

    public void bind(HomeApp data) {
        mHomeApp = data;
        mTvName.setText(data.name);
        // The icon loads asynchronously; a result is applied only if this holder is still bound
        // to the same app.
        final HomeApp boundApp = data;
        // The old icon is cleared first so that the previous app's image is not shown while the
        // new one loads.
        mIvIcon.setImageDrawable(null);
        ImageLoader.displayImageWithGlide(mContext, data.iconUrl, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // Reference comparison. Example: bind(A) runs, then bind(B); when A's bitmap
                // arrives, mHomeApp is B while boundApp is A, so the bitmap is dropped.
                if (mHomeApp != boundApp) {
                    return;
                }
                mIvIcon.setImageBitmap(bitmap);
                // The bitmap is recoloured white so the icon stands out against the tinted
                // background.
                ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
            }

            @Override
            public void onFailed() {

            }
        });


        // A null or empty iconColor falls back to grey #f5f5f5. A non-empty value must be a string
        // that Color.parseColor accepts, such as #RRGGBB, or parseColor throws.
        if (!TextUtils.isEmpty(data.iconColor)) {
            ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(data.iconColor));
        } else {
            ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor("#f5f5f5"));
        }


        // The expired badge takes priority: an app that is both out of goods status and new shows
        // the expire text. Only an app with isGoodsStatus true and isNew false shows no badge.
        if (!data.isGoodsStatus) {
            mTvNew.setVisibility(View.VISIBLE);
            mTvNew.setBackground(mContext.getResources().getDrawable(R.drawable.shape_app_expire));
            mTvNew.setText(R.string.app_expire);
        } else if (data.isNew) {
            mTvNew.setVisibility(View.VISIBLE);
            mTvNew.setBackground(mContext.getResources().getDrawable(R.drawable.shape_app_new));
            mTvNew.setText(R.string.new_app_tip);
        } else {
            mTvNew.setVisibility(View.GONE);
        }
    }
}
