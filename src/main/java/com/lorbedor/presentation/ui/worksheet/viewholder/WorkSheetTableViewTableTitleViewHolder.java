/*
 * Column-title cell that inflates item_worksheet_table_control_name and shows the control's name
 * on each bind. It also restyles the cell from three flags: isRowDetailSunRow picks the height,
 * text weight and text size, and isSelectMode together with isSunRowTitleTitle picks the left
 * padding.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class WorkSheetTableViewTableTitleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.root_view)
    LinearLayout mRootView;

    public WorkSheetTableViewTableTitleViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_table_control_name, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(WorksheetTemplateControl mControl, boolean isSunRowTitleTitle, boolean isSelectMode, boolean isRowDetailSunRow) {
        mTvControlName.setText(mControl.mControlName);
        ViewGroup.LayoutParams lp = mRootView.getLayoutParams();
        // Detail sub-row titles get a 44dp row with bold 12sp text, and all others get 24dp with
        // normal 14sp text. Both branches set every one of these properties, so a recycled holder
        // never keeps the other style.
        if (isRowDetailSunRow) {
            mTvControlName.setTypeface(Typeface.create(mTvControlName.getTypeface(), Typeface.BOLD), Typeface.BOLD);
            mTvControlName.invalidate();
            lp.height = DisplayUtil.dp2Px(44);
            mTvControlName.setTextSize(12);
        } else {
            mTvControlName.setTypeface(Typeface.create(mTvControlName.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
            mTvControlName.invalidate();
            lp.height = DisplayUtil.dp2Px(24);
            mTvControlName.setTextSize(14);
        }
        // Only a sub-row title shown in select mode gets a 32dp left inset; any other combination
        // of the two flags falls back to 6dp.
        if (isSelectMode && isSunRowTitleTitle) {
            mTvControlName.setPadding(DisplayUtil.dp2Px(32), 0, 0, 0);
        } else {
            mTvControlName.setPadding(DisplayUtil.dp2Px(6), 0, 0, 0);
        }
    }
}
