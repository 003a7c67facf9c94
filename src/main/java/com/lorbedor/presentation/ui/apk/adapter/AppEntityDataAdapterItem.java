/*
 * Binds one app entity into a recycled item view: its name, a rounded background in the entity's
 * colour, and an icon that loads asynchronously and is then tinted white. The bound entity is
 * stored in mBoundData so that a load finishing after the view has been reused for another entity
 * is ignored.
 */
package com.lorbedor.presentation.ui.apk.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.AppEntityData;
import com.lorbedor.domain.viewdata.apk.vm.AppEntityDataVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;

import java.util.List;

public class AppEntityDataAdapterItem extends BaseAdapterItem<AppEntityDataVM> {

    @BindView(R.id.iv_round_bg)
    RoundedImageView mIvRoundBg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;

    /**
     * Holds the entity most recently bound, which the image callback compares against to detect
     * reuse of this view.
     */
    private AppEntityData mBoundData;

    @Override
    public int getLayoutResId() {
        return R.layout.item_app_entities_work_sheet;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void bind(List<AppEntityDataVM> list, AppEntityDataVM item, int adapterPosition) {
        AppEntityData appEntityData = item.getData();
        // An empty name or colour clears the value from the previous binding, since recycled views
        // are reused.
        if(!TextUtils.isEmpty(appEntityData.displayName)){
            mTvName.setText(appEntityData.displayName);
        } else {
            mTvName.setText("");
        }
        if(!TextUtils.isEmpty(appEntityData.iconColor)){
            // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for text it cannot parse.
            mIvRoundBg.setBackground(new ColorDrawable(Color.parseColor(appEntityData.iconColor)));
        } else {
            mIvRoundBg.setBackground(null);
        }
        // This is set before the load begins, so the callback can compare its own entity with
        // whatever is bound when the load completes.
        mBoundData = appEntityData;
        // Shows the default icon right away, so a reused view does not keep the previous entity's
        // icon while the new one loads.
        mIvIcon.setImageResource(R.drawable.ic_default);
        ImageLoader.displayImageWithGlide(mIvIcon.getContext(), appEntityData.icon, R.drawable.ic_default, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap resource) {
                // When the view was rebound to another entity while loading, this result belongs
                // to the old entity and is discarded.
                if (mBoundData != appEntityData) {
                    return;
                }
                mIvIcon.setImageBitmap(resource);
                // Tints the loaded icon white so that it shows against the coloured background.
                ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
            }

            @Override
            public void onFailed() {

            }
        });
    }
}
