/*
 * Displays a list of template controls, one holder per control. Whether control names are shown is
 * fixed at construction and passed to every holder.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetStageRowShowFiledViewHolder;

import java.util.ArrayList;

public class WorkSheetStageRowShowFiledAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this initial list, so a null argument leaves it null.
     */
    public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private final boolean mShowControlName;

    public WorkSheetStageRowShowFiledAdapter(ArrayList<WorksheetTemplateControl> dataList, boolean showControlName) {
        mDataList = dataList;
        mShowControlName = showControlName;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The flag is final, so every holder this adapter creates shows names the same way.
        return new WorkSheetStageRowShowFiledViewHolder(viewGroup, mShowControlName);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetStageRowShowFiledViewHolder) {
            ((WorkSheetStageRowShowFiledViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder never reads from it.
        return mDataList == null ? 0 : mDataList.size();
    }
}
