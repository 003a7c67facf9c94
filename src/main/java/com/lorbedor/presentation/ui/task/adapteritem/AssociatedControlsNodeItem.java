/*
 * Shows one associated file row: a label made of name followed by ext1, a circular avatar, and a
 * file-type icon that FileUtil picks from ext1. Unlike the other associated-control items, it has
 * no selected state, so the avatar is loaded on every bind.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.task.vm.AssociatedControlsVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.utils.FileUtil;

import java.util.List;

public class AssociatedControlsNodeItem extends BaseAdapterItem<AssociatedControlsVM> {
    @BindView(R.id.tv_value)
    public TextView mTvValue;
    @BindView(R.id.image)
    public ImageView mImage;
    @BindView(R.id.image_avatar)
    public ImageView mImageAvatar;

    @Override
    public void setViews() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_associated_controls_file;
    }

    @Override
    public void bind(List<AssociatedControlsVM> data, AssociatedControlsVM value, int position) {

        // The two strings are joined with no separator. A null ext1 would add the text "null" to
        // the label.
        mTvValue.setText(value.getData().name + value.getData().ext1);

        // default_avatar is the fallback image handed to ImageLoader along with the avatar.
        ImageLoader.displayCircleImage(mView.getContext(), value.getData().avatar, R.drawable.default_avatar, mImageAvatar);

        // With an empty ext1 the icon is cleared, so a recycled row does not keep the previous
        // file's icon.
        if(!TextUtils.isEmpty(value.getData().ext1)) {
            // TextUtils.isEmpty treats both null and "" as empty, so only a non-empty ext1 reaches
            // FileUtil.
            mImage.setImageResource(FileUtil.getFileTypeImgRes(value.getData().ext1));
        } else {
            mImage.setImageDrawable(null);
        }

    }
}
