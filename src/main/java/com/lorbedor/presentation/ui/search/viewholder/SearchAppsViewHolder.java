/*
 * A RecyclerView row for an app search result. The constructor inflates item_search_app, keeps the
 * parent's Context, binds the views and forwards row clicks with the current layout position. bind
 * shows the app's name and project name, tints the background from the app's colour, and loads the
 * icon asynchronously. mBoundApp records which app the holder currently shows, so that a late
 * image callback for an earlier app is dropped.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SearchAppsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;

    private final Context mContext;

    /**
     * The HomeApp most recently passed to bind. The image callback compares it by reference, so a
     * load started before the holder was rebound to another app cannot replace the newer icon.
     */
    private HomeApp mBoundApp;

    public SearchAppsViewHolder(@NonNull ViewGroup parent, final ActionListener actionListenerImpl) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_app, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (actionListenerImpl != null) {
                    actionListenerImpl.onItemClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(final HomeApp homeApp) {
        mBoundApp = homeApp;
        // homeApp must be non-null, because its fields are read directly without a check.
        mTvName.setText(homeApp.name);
        // The default icon is shown until the success callback sets the loaded icon.
        mIvIcon.setImageResource(R.drawable.ic_default);
        // The icon is loaded with ic_default as the placeholder. onFailed does nothing, so on
        // failure the default icon set just above stays.
        ImageLoader.displayImageWithGlide(mContext, homeApp.iconUrl, R.drawable.ic_default, new ImageLoadGlideCallBack() {
            @Override
            public void onFailed() {

            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                // While scrolling fast, the same holder can be rebound before this load finishes.
                // The reference check drops results for any app other than the one bound last.
                if (mBoundApp != homeApp) {
                    return;
                }
                mIvIcon.setImageBitmap(bitmap);
                // Only the loaded bitmap is tinted white; the default icon set before the load is
                // left untinted.
                ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
            }
        });
        // iconColor goes to Color.parseColor, which throws IllegalArgumentException for text it
        // cannot parse, such as "#zz0000". A null or empty value uses the fixed fallback colour
        // instead.
        if (!TextUtils.isEmpty(homeApp.iconColor)) {
            ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(homeApp.iconColor));
        } else {
            ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor("#f5f5f5"));
        }
        mTvProjectName.setText(homeApp.projectName);
    }

}
