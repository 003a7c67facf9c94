/*
 * Shows one control in the record sort list with its name and current sort value. The constructor
 * decides the layout once from hasSelected. Without a selection the value line is hidden and the
 * title is centered; with one the value shows, and the title moves to the top and takes the
 * blue_lorbedor color. bind only sets the two texts, so the layout and color stay as they were
 * chosen when the holder was created.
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

public class WorksheetRecordSortViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_selected)
    TextView mTvSelected;
    @BindView(R.id.ll_root)
    RelativeLayout mLlRoot;

    public WorksheetRecordSortViewHolder(ViewGroup parent, boolean hasSelected) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_filter, parent, false));
        ButterKnife.bind(this, itemView);


        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvTitle.getLayoutParams();
        if (!hasSelected) {
            mTvSelected.setVisibility(View.GONE);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            mTvSelected.setVisibility(View.VISIBLE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            mTvTitle.setTextColor(itemView.getContext().getResources().getColor(R.color.blue_lorbedor));
        }
        mTvTitle.setLayoutParams(layoutParams);
    }

    public void bind(WorksheetTemplateControl control) {
        mTvTitle.setText(control.mControlName);
        mTvSelected.setText(control.mSortValue);
    }
}
