/*
 * Shows one associated-control row with the entry's name and an image. The image is the circular
 * avatar, or a check image when the entry is selected. It is the form item's layout without the
 * ext1 and ext2 text.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.task.vm.AssociatedControlsVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class AssociatedControlsNormalItem extends BaseAdapterItem<AssociatedControlsVM> {
    @BindView(R.id.tv_value)
    public TextView mTvValue;
    @BindView(R.id.image)
    public ImageView mImage;

    @Override
    public void setViews() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_associated_controls;
    }

    @Override
    public void bind(List<AssociatedControlsVM> data, AssociatedControlsVM value, int position) {

        // A null getData() would throw here before any image is set.
        mTvValue.setText(value.getData().name);

        // Each branch sets the image, so a recycled row does not keep a stale avatar or check
        // mark.
        if(!value.isSelected()) {
            ImageLoader.displayCircleImage(mView.getContext(), value.getData().avatar, R.drawable.default_avatar, mImage);
        } else {
            mImage.setImageResource(R.drawable.ic_choose_svg);
        }

    }

}
