/*
 * Shows records found by a multi-level search in a RecyclerView, binding each
 * WorksheetRecordListEntity together with the keywords of the search that produced it. setDataList
 * swaps the list and keywords in one step and redraws every row, so rows are bound against the
 * keywords passed with their list, and a null list shows no rows.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.worksheet.viewholder.MultipleLevelSearchDataViewHolder;

import java.util.ArrayList;

public class MultipleLevelSearchDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    public ArrayList<WorksheetRecordListEntity> mDataList = new ArrayList<>();
    private String mKeywords;

    public MultipleLevelSearchDataAdapter() {
    }

    /**
     * Keeps the caller's list reference, not a copy.
     */
    public void setDataList(final ArrayList<WorksheetRecordListEntity> dataList,String keywords) {
        this.mDataList = dataList;
        mKeywords=keywords;
        notifyDataSetChanged();
    }

    /**
     * Holders receive the listener when they are created, so holders that already exist keep the
     * earlier value.
     */
    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        mOnRecyclerItemClickListener = onRecyclerClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MultipleLevelSearchDataViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof MultipleLevelSearchDataViewHolder) {
            ((MultipleLevelSearchDataViewHolder) viewHolder).bind(mDataList.get(position),mKeywords);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
