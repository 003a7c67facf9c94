/*
 * Binds a list of WorksheetTemplateControl entries to WorkSheetBtnRelevanceViewHolder rows and
 * gives each new row the item-click listener that was set at its creation time.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetBtnRelevanceViewHolder;

import java.util.ArrayList;

public class WorkSheetBtnRelevanceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();

    private OnRecyclerItemClickListener mItemClickListener;

    /**
     * The list is shared with the caller, not copied; passing null is allowed and shows zero rows,
     * since getItemCount checks for it.
     */
    public WorkSheetBtnRelevanceListAdapter(ArrayList<WorksheetTemplateControl> dataList){
        mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new WorkSheetBtnRelevanceViewHolder(viewGroup, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder instanceof WorkSheetBtnRelevanceViewHolder){
            ((WorkSheetBtnRelevanceViewHolder) viewHolder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0: mDataList.size();
    }

    /**
     * The listener is captured when each holder is created, so set it before the list is first
     * displayed for every row to report clicks.
     */
    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener){
        mItemClickListener = onRecyclerItemClickListener;
    }
}
