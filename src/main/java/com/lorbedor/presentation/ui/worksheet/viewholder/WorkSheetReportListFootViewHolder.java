/*
 * Holds a footer row for the report list; the constructor only inflates item_report_list_foot
 * without attaching it, and no data is bound.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;

public class WorkSheetReportListFootViewHolder extends RecyclerView.ViewHolder {

    public WorkSheetReportListFootViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_list_foot, parent, false));
    }

}
