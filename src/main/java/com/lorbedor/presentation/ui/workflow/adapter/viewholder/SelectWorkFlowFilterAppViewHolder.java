/*
 * Shows one HomeApp as a selectable row with a tinted icon. bind marks the row when the app's
 * appId equals the selected id, sets the name, and starts an asynchronous icon load. It then
 * recolours the icon's background from the app's colour string. A click passes the bound app
 * itself, not a position, to the listener, so a click before any bind passes null.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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
import com.lorbedor.presentation.ui.workflow.adapter.SelectWorkFlowFilterOutCompanyAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectWorkFlowFilterAppViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_app_icon)
    ImageView mIvAppIcon;
    @BindView(R.id.rl_app_icon)
    RelativeLayout mRlAppIcon;
    @BindView(R.id.tv_apk_name)
    TextView mTvApkName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    private String mSelectId;
    /**
     * This is the app from the latest bind. Clicks report it, and the icon callback compares
     * against it to spot that the holder was rebound.
     */
    private HomeApp mApp;
    private final Context mContext;

    public SelectWorkFlowFilterAppViewHolder(@NonNull ViewGroup parent, final SelectWorkFlowFilterOutCompanyAdapter.OnAppSelectClickListener onAppSelectClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_workflow_app, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onAppSelectClickListener != null)
                    onAppSelectClickListener.onAppClick(mApp);
            }
        });
    }

    public void bind(HomeApp app, String selectId) {
        this.mSelectId = selectId;
        this.mApp = app;
        // equals is called on the app's id, so a null selectId just leaves the icon hidden.
        mIvSelected.setVisibility(app.appId.equals(mSelectId) ? View.VISIBLE : View.GONE);
        mTvApkName.setText(app.name);
        // The bitmap arrives asynchronously; if this holder is recycled first, the older icon is
        // dropped so it does not land on the newer row.
        final HomeApp boundApp = app;
        // Clearing the image first stops a recycled row from showing the previous app's icon while
        // the new icon loads. It also leaves the icon empty if the load fails, since onFailed does
        // nothing.
        mIvAppIcon.setImageDrawable(null);
        ImageLoader.displayImageWithGlide(mContext, app.iconUrl, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (mApp != boundApp) {
                    return;
                }
                mIvAppIcon.setImageBitmap(bitmap);
                // The bitmap is tinted white so it stands out on the coloured background set
                // below.
                ImageUtil.changeImageColor(mIvAppIcon, Color.WHITE);
            }

            @Override
            public void onFailed() {

            }
        });
        // iconColor must be a string Color.parseColor accepts, such as "#RRGGBB"; any other value
        // throws IllegalArgumentException.
        ImageUtil.changeDrawableColor(mRlAppIcon.getBackground(), Color.parseColor(app.iconColor));
    }
}
