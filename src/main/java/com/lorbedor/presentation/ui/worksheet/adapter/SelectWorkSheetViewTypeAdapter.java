/*
 * Feeds a list of WorkSheetView entries to a RecyclerView, one SelectWorkSheetViewTypeViewHolder
 * per entry, and hands each holder the click listener that is current when the holder is created.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetViewTypeViewHolder;

import java.util.ArrayList;

public class SelectWorkSheetViewTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<WorkSheetView> mDataList = new ArrayList<>();

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    /**
     * Keeps the caller's list itself rather than a copy, so changes the caller makes show up once
     * the adapter is notified; a null list yields zero rows.
     */
    public SelectWorkSheetViewTypeAdapter(ArrayList<WorkSheetView> dataList){
        mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new SelectWorkSheetViewTypeViewHolder(viewGroup,mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder instanceof SelectWorkSheetViewTypeViewHolder){
            ((SelectWorkSheetViewTypeViewHolder)viewHolder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0: mDataList.size();
    }

    /**
     * Call this before the RecyclerView first lays out rows, because onCreateViewHolder passes the
     * listener into each new holder and holders made earlier keep the old value.
     */
    public void setOnRecyclerViewClickListener(OnRecyclerItemClickListener onRecyclerViewClickListener){
        mOnRecyclerItemClickListener = onRecyclerViewClickListener;
    }

}
