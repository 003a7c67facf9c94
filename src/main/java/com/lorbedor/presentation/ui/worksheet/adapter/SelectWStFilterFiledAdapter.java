/*
 * Lists worksheet template controls as filter-field rows through SelectWStFilterFiledViewHolder.
 * No data is given at construction: the list starts empty and is replaced through setDataList,
 * which refreshes every row. A null list shows no rows.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWStFilterFiledViewHolder;

import java.util.ArrayList;

public class SelectWStFilterFiledAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    /**
     * Replaces the list by reference, shared with the caller and not copied, and redraws every
     * row.
     */
    public void setDataList(ArrayList<WorksheetTemplateControl> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectWStFilterFiledViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof SelectWStFilterFiledViewHolder){
            ((SelectWStFilterFiledViewHolder)holder).bind(mDataList.get(position));
        }
    }

    /**
     * Holders take the listener when created, and an empty list creates none, so setting the
     * listener before the first setDataList call lets every row receive it.
     */
    public void setOnItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        mOnRecyclerItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
