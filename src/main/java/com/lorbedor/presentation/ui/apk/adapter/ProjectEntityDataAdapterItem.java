/*
 * Renders one AppEntityDataVM as a list row with a name, a fixed background color and a
 * white-tinted project icon. getLayoutResId names the row layout, and the annotated fields must
 * already hold that layout's views before bind dereferences them. Each bind call writes every
 * visible property, so a reused row keeps nothing from its previous item.
 */
package com.lorbedor.presentation.ui.apk.adapter;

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
import com.lorbedor.presentation.util.imageloader.ImageUtil;

import java.util.List;

public class ProjectEntityDataAdapterItem extends BaseAdapterItem<AppEntityDataVM> {

    @BindView(R.id.iv_round_bg)
    RoundedImageView mIvRoundBg;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;

    @Override
    public int getLayoutResId() {
        return R.layout.item_app_entities_work_sheet;
    }

    /**
     * Left empty: there is no one-time view setup, and all view state is written in bind.
     */
    @Override
    public void setViews() {

    }

    @Override
    public void bind(List<AppEntityDataVM> items, AppEntityDataVM itemDatas, int position) {
        // The view model must carry non-null data, since its displayName is read directly without
        // a check.
        AppEntityData appEntityData = itemDatas.getData();
        // A null or empty displayName clears the text view.
        if (!TextUtils.isEmpty(appEntityData.displayName)) {
            mTvName.setText(appEntityData.displayName);
        } else {
            mTvName.setText("");
        }

        // Background and icon are reset on every bind, not only the name, so a reused row shows
        // the same look for each item.
        mIvRoundBg.setBackground(new ColorDrawable(Color.parseColor("#607D8B")));

        mIvIcon.setImageResource(R.drawable.ic_project);
        // The tint comes after setImageResource so it applies to the project drawable just set
        // rather than the one shown before.
        ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
    }

}
