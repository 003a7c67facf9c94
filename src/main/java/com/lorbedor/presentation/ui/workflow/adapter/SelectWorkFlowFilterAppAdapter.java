/*
 * Lists HomeApp rows in a RecyclerView and passes one selected id to every row on bind. Clicks go
 * to the OnAppSelectClickListener declared in SelectWorkFlowFilterOutCompanyAdapter, which is
 * fixed at construction so every holder gets it. setSelectId redraws all rows, while setDataList
 * only swaps the list.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.SelectWorkFlowFilterAppViewHolder;

import java.util.ArrayList;

public class SelectWorkFlowFilterAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<HomeApp> mDataList;
    private final SelectWorkFlowFilterOutCompanyAdapter.OnAppSelectClickListener mOnAppSelectClickListener;
    /**
     * Stays null until setSelectId is called, and bind receives null in that case.
     */
    private String mSelectId;

    public SelectWorkFlowFilterAppAdapter(ArrayList<HomeApp> homeApps, SelectWorkFlowFilterOutCompanyAdapter.OnAppSelectClickListener onAppSelectClickListener) {
        mDataList = homeApps;
        mOnAppSelectClickListener = onAppSelectClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectWorkFlowFilterAppViewHolder(parent, mOnAppSelectClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectWorkFlowFilterAppViewHolder) {
            ((SelectWorkFlowFilterAppViewHolder) holder).bind(mDataList.get(position), mSelectId);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setSelectId(String selectId) {
        mSelectId = selectId;
        // Rebinds every row so each holder sees the new id.
        notifyDataSetChanged();
    }

    public void setDataList(ArrayList<HomeApp> data) {
        // There is no notify here, so the new rows appear only after a later refresh, such as
        // setSelectId.
        mDataList = data;
    }
}
