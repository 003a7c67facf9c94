/*
 * Shows one associated-control row in form style: the entry's name, ext1 and ext2 as text, plus an
 * image. The image is the entry's circular avatar, or a check image when the entry is selected.
 * The @BindView fields must be bound before bind is called; otherwise it fails with a
 * NullPointerException.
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

public class AssociatedControlsFormItem extends BaseAdapterItem<AssociatedControlsVM> {
    @BindView(R.id.tv_value)
    public TextView mTvValue;
    @BindView(R.id.image)
    public ImageView mImage;
    @BindView(R.id.tv_code)
    public TextView mTvCode;
    @BindView(R.id.tv_time)
    public TextView mTvTime;

    @Override
    public void setViews() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_associated_controls_form;
    }

    @Override
    public void bind(List<AssociatedControlsVM> data, AssociatedControlsVM value, int position) {

        // getData() is read for each field, so a null data object makes this line throw.
        mTvValue.setText(value.getData().name);
        mTvCode.setText(value.getData().ext1);
        mTvTime.setText(value.getData().ext2);

        // Selected rows show ic_choose_svg in place of the avatar. Both branches set the image, so
        // a recycled row never keeps the previous row's picture.
        if(!value.isSelected()) {
            ImageLoader.displayCircleImage(mView.getContext(), value.getData().avatar, R.drawable.default_avatar, mImage);
        } else {
            mImage.setImageResource(R.drawable.ic_choose_svg);
        }

    }

}
