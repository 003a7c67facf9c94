/*
 * Shows a rating table cell read-only, as either stars or a seek bar, chosen by the control's
 * mEnumDefault. Both widgets are made non-editable on every bind. The unused one is hidden, so a
 * recycled holder does not show the other mode.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;

public class WorkSheetTableGradeViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.seek_bar)
    CustomSeekBar mSeekBar;
    @BindView(R.id.starBar)
    StarBar mStarBar;
    @BindView(R.id.root_view)
    LinearLayout mRootView;
    private final Context mContext;

    public WorkSheetTableGradeViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_table_grade_type, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
    }

    public void bind(WorksheetTemplateControl control) {
        mStarBar.setCanEdit(false);
        mSeekBar.setCanEdit(false);
        //星星 1
        if (control.mEnumDefault == 1) {
            mStarBar.setVisibility(View.VISIBLE);
            mSeekBar.setVisibility(View.GONE);
            // The star mark keeps fractions: for example, "3.5" stays 3.5.
            mStarBar.setStarMark(TextUtils.isEmpty(control.value) ? 0 : Float.parseFloat(control.value));
        } else {
            mStarBar.setVisibility(View.GONE);
            mSeekBar.setVisibility(View.VISIBLE);
            float valTemp = Float.parseFloat(TextUtils.isEmpty(control.value) ? "0" : control.value);
            // The seek bar takes an int, so the value is truncated: "3.7" selects 3.
            mSeekBar.setSelect((int) valTemp);
        }
    }
}
