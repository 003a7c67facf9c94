/*
 * Shows one selected department as a row whose height depends on the surrounding view. The
 * constructor inflates the item and binds its views. bind sets the department name, passes the
 * background drawable and a fixed colour to ImageUtil.changeDrawableColor, and resizes the
 * background container.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class WorkSheetSelectedDepartmentViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.tv_value)
  TextView  mTvValue;
  @BindView(R.id.rl_bg)
  RelativeLayout mRlBg;

  public WorkSheetSelectedDepartmentViewHolder(@NonNull ViewGroup parent) {
    super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_selected_department, parent, false));
    ButterKnife.bind(this, itemView);
  }

  public void bind(SelectDepartment selectDepartment, boolean isTableView) {
    mTvValue.setText(selectDepartment.departmentName);
    ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor("#e9e9e9"));
    ViewGroup.LayoutParams layoutParams = mRlBg.getLayoutParams();

    // Table view gets a 24dp row and any other view a 32dp row. The setLayoutParams call below is
    // what applies the new height, so it has to come after the change.
    if (isTableView) {
      layoutParams.height = DisplayUtil.dp2Px(24f);
    } else {
      layoutParams.height = DisplayUtil.dp2Px(32f);
    }

    mRlBg.setLayoutParams(layoutParams);
  }

}
