/*
 * Shows a set of WorksheetRecordListEntity records, one SelectedOcrRelevanceRowViewHolder each,
 * from a list the adapter owns and refills through setDataList.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectedOcrRelevanceRowViewHolder;

import java.util.ArrayList;

public class SelectedOcrRelevanceRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so the adapter shows no rows until setDataList is called.
     */
    ArrayList<WorksheetRecordListEntity> mSelectedRecords = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new SelectedOcrRelevanceRowViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder instanceof SelectedOcrRelevanceRowViewHolder){
            ((SelectedOcrRelevanceRowViewHolder)viewHolder).bind(mSelectedRecords.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mSelectedRecords == null ? 0: mSelectedRecords.size();
    }

    /**
     * Copies the given records into the adapter's own list, so the caller may reuse or change its
     * list afterward; a null argument throws from addAll, and notifyDataSetChanged redraws every
     * row.
     */
    public void setDataList(ArrayList<WorksheetRecordListEntity> dataList) {
        mSelectedRecords.clear();
        mSelectedRecords.addAll(dataList);
        notifyDataSetChanged();
    }
}
