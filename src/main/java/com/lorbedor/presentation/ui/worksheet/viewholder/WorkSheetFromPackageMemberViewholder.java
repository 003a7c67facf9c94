/*
 * Inflates a member row with an avatar and a name and connects both views. It sets no content, so
 * code in this package has to fill the package-visible mIvAvatar and mTvName after construction.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

/**
 * 应用包内的用户
 */

public class WorkSheetFromPackageMemberViewholder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;

    public WorkSheetFromPackageMemberViewholder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_member_from_apppackage, parent, false));
        ButterKnife.bind(this, itemView);
    }

}
