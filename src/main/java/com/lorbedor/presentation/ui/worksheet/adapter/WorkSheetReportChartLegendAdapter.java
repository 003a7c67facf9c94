/*
 * Lists chart legend entries, binding each entry together with its index. The list is replaced
 * through setDataList.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.report.ReportLegend;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetReportChartLegendViewHolder;

import java.util.ArrayList;

public class WorkSheetReportChartLegendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ReportLegend> mDataList = new ArrayList<>();

    /**
     * Stores the list by reference and triggers a full rebind. A null list shows nothing.
     */
    public void setDataList(ArrayList<ReportLegend> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new WorkSheetReportChartLegendViewHolder(viewGroup);
    }

    /**
     * The index i is passed through so each legend row can pick its look by position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof WorkSheetReportChartLegendViewHolder) {
            ((WorkSheetReportChartLegendViewHolder) viewHolder).bind(mDataList.get(i),i);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
