/*
 * Renders one control in the record filter or sort list: the control's name, with a summary line
 * beneath it that updateState shows or hides. The constructor applies the initial state, and
 * updateState can be called again on a recycled holder when the selection changes. bind fills the
 * summary with a selected-count string for filtering, while bindSort fills it with one of the
 * control's two filter strings.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class WorksheetRecordFilterViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_selected)
    TextView mTvSelected;
    @BindView(R.id.ll_root)
    RelativeLayout mLlRoot;

    public WorksheetRecordFilterViewHolder(ViewGroup parent, boolean hasSelected) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_filter, parent, false));
        ButterKnife.bind(this, itemView);
        updateState(hasSelected);
    }

    /**
     * addRule only adds, so each branch clears the other branch's rule before adding its own,
     * letting the holder toggle between the centered and top-aligned layouts.
     */
    public void updateState(boolean hasSelected) {
        // The title's existing params are changed in place and reassigned below, so the new rules
        // take effect in the next layout pass.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvTitle.getLayoutParams();
        if (!hasSelected) {
            mTvSelected.setVisibility(View.GONE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            mTvSelected.setVisibility(View.VISIBLE);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }
        mTvTitle.setLayoutParams(layoutParams);
    }

    public void bind(WorksheetTemplateControl control) {
        mTvTitle.setText(control.mControlName);
        mTvSelected.setText(itemView.getContext().getString(R.string.select_x, control.selectedCount));
    }

    public void bindSort(WorksheetTemplateControl control) {
        mTvTitle.setText(control.mControlName);
        // The filter strings are indexed 0 for ascending and 1 otherwise, so mIsAsc true picks the
        // first.
        mTvSelected.setText(control.getFilterSting(itemView.getContext())[control.mIsAsc ? 0 : 1]);
    }
}
