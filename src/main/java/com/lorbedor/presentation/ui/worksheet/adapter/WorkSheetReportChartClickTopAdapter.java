/*
 * Feeds report chart data into the row shown above a chart after a click. Each holder gets its
 * item together with its position.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.report.ReportChartData;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetReportChartClickTopViewHolder;

import java.util.ArrayList;

public class WorkSheetReportChartClickTopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ReportChartData> mDataList = new ArrayList<>();

    /**
     * Keeps the caller's list by reference and redraws everything. Passing null empties the view,
     * because getItemCount returns 0.
     */
    public void setDataList(ArrayList<ReportChartData> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new WorkSheetReportChartClickTopViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Passes the adapter position i so the holder can vary its look by index.
        if (viewHolder instanceof WorkSheetReportChartClickTopViewHolder) {
            ((WorkSheetReportChartClickTopViewHolder) viewHolder).bind(mDataList.get(i),i);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
