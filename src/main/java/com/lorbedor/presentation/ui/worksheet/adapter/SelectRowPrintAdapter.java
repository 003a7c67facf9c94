/*
 * Binds each WorkSheetPrintModel in mDataList to a SelectRowPrintViewHolder, one row per model
 * with one row type. Holders receive the click listener as they are created, so it must be set
 * before the list is first laid out for every row to carry it.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectRowPrintViewHolder;

import java.util.ArrayList;

public class SelectRowPrintAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Overwritten by the constructor with the caller's list, which the adapter then shares without
     * copying.
     */
    public ArrayList<WorkSheetPrintModel> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerClickListener;

    public SelectRowPrintAdapter(ArrayList<WorkSheetPrintModel> dataList) {
        mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SelectRowPrintViewHolder(viewGroup, mOnRecyclerClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof SelectRowPrintViewHolder) {
            ((SelectRowPrintViewHolder) viewHolder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        mOnRecyclerClickListener = onRecyclerClickListener;
    }

}
