/*
 * Shows one app row in a list for choosing an app: its name, a remotely loaded icon tinted white
 * on a background tinted with the app's color, and, only for the currently selected app, the
 * chosen process name or an "all" label. The constructor inflates the row, binds the views through
 * ButterKnife and forwards clicks on the whole row to the listener with the current layout
 * position. bind is then called each time the holder is reused for a position. mIconUrl records
 * the icon requested by the latest bind, so image callbacks that arrive late from an earlier bind
 * can be discarded.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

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
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectWorkFlowToDoAppViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_app_icon)
    ImageView mIvAppIcon;
    @BindView(R.id.rl_app_icon)
    RelativeLayout mRlAppIcon;
    @BindView(R.id.tv_app_name)
    TextView mTvAppName;
    @BindView(R.id.tv_process_name)
    TextView mTvProcessName;

    private Context mContext;
    private String mIconUrl;

    public SelectWorkFlowToDoAppViewHolder(@NonNull ViewGroup parent,
                                           OnRecyclerItemClickListener onRecyclerItemClickListener) {
        // The row is inflated against parent so it gets layout params, but it is not attached,
        // because RecyclerView attaches item views itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_workflow_todo_app, parent, false));

        // The annotated view fields stay null until this call, so it must run before anything
        // touches them.
        ButterKnife.bind(this, itemView);

        mContext = parent.getContext();
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    // getLayoutPosition is read when the click happens rather than captured here,
                    // so the reported position follows the holder as it is recycled.
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(HomeApp homeApp, HomeApp selectApp) {
        mTvAppName.setText(homeApp.name);
        final String iconUrl = homeApp.iconUrl;
        mIconUrl = iconUrl;
        // Clearing the old image first keeps a recycled row from showing the previous app's icon
        // while the new one loads.
        mIvAppIcon.setImageDrawable(null);
        ImageLoader.displayImageWithGlide(mContext, iconUrl, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // If the holder was rebound to another app before this load finished, mIconUrl has
                // changed, and the stale bitmap is dropped.
                if (!TextUtils.equals(iconUrl, mIconUrl)) {
                    return;
                }
                mIvAppIcon.setImageBitmap(bitmap);
                ImageUtil.changeImageColor(mIvAppIcon, Color.WHITE);
            }

            @Override
            public void onFailed() {

            }
        });
        // iconColor must be a string that Color.parseColor accepts, such as "#RRGGBB"; any other
        // value makes this call throw.
        ImageUtil.changeDrawableColor(mRlAppIcon.getBackground(), Color.parseColor(homeApp.iconColor));

        // Only the row whose appId equals the selected app's appId shows the process label, and a
        // null selectApp hides it on every row. homeApp.appId must be non-null for the equals
        // call. A null mSelectedProcess shows the "all" text.
        if (selectApp != null && homeApp.appId.equals(selectApp.appId)) {
            mTvProcessName.setVisibility(View.VISIBLE);
            if (selectApp.mSelectedProcess == null) {
                mTvProcessName.setText(R.string.all);
            } else {
                mTvProcessName.setText(selectApp.mSelectedProcess.processName);
            }
        } else {
            mTvProcessName.setVisibility(View.GONE);
        }
    }
}
