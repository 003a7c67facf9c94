/*
 * Shows one field of a worksheet record inside a row list item. It uses either a name-above-value
 * block or a single name-and-value line, chosen from the card show mode and the view type. bind
 * first fixes the root's top margin and the item's right padding, then hands off to
 * setTopBottomData or setOneLineOne. Each of those makes its own container visible and hides the
 * other, so a recycled holder never shows both.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

public class WorkSheetRowItemShowControlsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_value)
    RecordListItemView mTvValue;
    @BindView(R.id.ll_top_bottom)
    LinearLayout mLlTopBottom;
    @BindView(R.id.tv_control_name_one_one)
    TextView mTvControlNameOneOne;
    @BindView(R.id.record_view)
    RecordListItemView mRecordView;
    @BindView(R.id.rl_one_line_one)
    RelativeLayout mRlOneLineOne;
    /**
     * Public so code outside this holder can reach the root layout whose margins bind adjusts.
     */
    @BindView(R.id.rl_root_view)
    public RelativeLayout mRlRootView;

    public WorkSheetRowItemShowControlsViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_row_show_controls, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Mode strings follow the comment below. Example: mode "2" at itemPosition 3 gets an 8dp top
     * margin, while itemPosition 1, or any other mode, resets the margin to 0; the reset is needed
     * because holders are reused.
     */
    public void bind(WorksheetTemplateControl control, String appCardShowMode, WorkSheetView workSheetView,int itemPosition) {
        /*    0   卡片
        *     1   精简版
        *     2   列表
        * */
        if (!TextUtils.isEmpty(appCardShowMode) && appCardShowMode.equals("2") && itemPosition >= 2){
            ViewGroup.MarginLayoutParams childLp = (ViewGroup.MarginLayoutParams) mRlRootView.getLayoutParams();
            childLp.setMargins(0, DisplayUtil.dp2Px(8), 0, 0);
            mRlRootView.setLayoutParams(childLp);
        }else {
            ViewGroup.MarginLayoutParams childLp = (ViewGroup.MarginLayoutParams) mRlRootView.getLayoutParams();
            childLp.setMargins(0, 0, 0, 0);
            mRlRootView.setLayoutParams(childLp);
        }

        // A null view or a table or stage view picks its layout from the mode, and a gallery view
        // always uses top-bottom with no padding. Any other view type leaves padding and
        // visibility as the previous bind set them.
        if (workSheetView == null || workSheetView.isTable() || workSheetView.isStage()) {
            // An empty or "0" mode falls through to the card branch; a non-empty mode other than
            // "0", "1" or "2" changes neither padding nor layout.
            if (!TextUtils.isEmpty(appCardShowMode) && !appCardShowMode.equals("0")) {
                if (appCardShowMode.equals("2")) {
                    // The item at layout position 2 gets no right padding; every other position
                    // gets 10dp.
                    itemView.setPadding(0, 0, getLayoutPosition() != 2 ? DisplayUtil.dp2Px(10) : 0, 0);
                    setTopBottomData(control, workSheetView);
                } else if (appCardShowMode.equals("1")) {
                    itemView.setPadding(0, 0, getLayoutPosition() != 2 ? DisplayUtil.dp2Px(10) : 0, 0);
                    setOneLineOne(control, workSheetView);
                }
            } else {//卡片模式
                itemView.setPadding(0, 0, getLayoutPosition() != 2 ? DisplayUtil.dp2Px(10) : 0, 0);
                setTopBottomData(control, workSheetView);
            }
        } else if (workSheetView.isGallery()) {
            itemView.setPadding(0, 0, 0, 0);
            setTopBottomData(control,workSheetView);
        }
    }

    private void setOneLineOne(WorksheetTemplateControl control, WorkSheetView workSheetView) {
        mLlTopBottom.setVisibility(View.GONE);
        mRlOneLineOne.setVisibility(View.VISIBLE);

        if (control != null) {
            // System fields show a name looked up by control id instead of the control's own name.
            if (control.checkIsSystemFiled()) {
                mTvControlNameOneOne.setText(WorkSheetControlUtils.getSystemNameById(control.mControlId));
            } else {
                mTvControlNameOneOne.setText(control.mControlName);
            }
            mRecordView.setValue(control);
        }
        // With no view the name is always shown; otherwise the view's showControlName flag
        // decides.
        if (workSheetView != null) {
            mTvControlNameOneOne.setVisibility(workSheetView.showControlName ? View.VISIBLE : View.GONE);
        } else {
            mTvControlNameOneOne.setVisibility(View.VISIBLE);
        }
    }

    private void setTopBottomData(WorksheetTemplateControl control, WorkSheetView workSheetView) {
        mLlTopBottom.setVisibility(View.VISIBLE);
        mRlOneLineOne.setVisibility(View.GONE);
        if (control != null) {
            if (control.checkIsSystemFiled()) {
                mTvControlName.setText(WorkSheetControlUtils.getSystemNameById(control.mControlId));
            } else {
                mTvControlName.setText(control.mControlName);
            }
        }

        //设置数据
        mTvValue.setValue(control);
        // Only gallery views get an 8dp top padding and follow showControlName; every other case
        // shows the name with no padding, resetting what a recycled holder may have set.
        if (workSheetView != null && workSheetView.isGallery()) {
            mLlTopBottom.setPadding(0,DisplayUtil.dp2Px(8),0,0);
            mTvControlName.setVisibility(workSheetView.showControlName ? View.VISIBLE : View.GONE);
        } else {
            mLlTopBottom.setPadding(0,0,0,0);
            mTvControlName.setVisibility(View.VISIBLE);
        }

    }
}
