/*
 * Lists HomeApp rows in a RecyclerView and binds each one together with the currently selected
 * HomeApp. The selection starts as the app given to the constructor, and setSelectAppAndProcess
 * replaces it and rebinds all rows. The click listener reaches holders only at creation time, so
 * it must be set before the first layout.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.SelectWorkFlowToDoAppViewHolder;

import java.util.ArrayList;

public class SelectWorkFlowToDoAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<HomeApp> mDataList;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    /**
     * Not final, unlike the list, because setSelectAppAndProcess replaces it. It is null if the
     * constructor got null.
     */
    private HomeApp mSelectApp;

    public SelectWorkFlowToDoAppAdapter(ArrayList<HomeApp> dataList, HomeApp selectApp) {
        mDataList = dataList;
        mSelectApp = selectApp;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectWorkFlowToDoAppViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectWorkFlowToDoAppViewHolder) {
            ((SelectWorkFlowToDoAppViewHolder) holder).bind(mDataList.get(position), mSelectApp);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        mOnRecyclerItemClickListener = onRecyclerClickListener;
    }

    public void setSelectAppAndProcess(HomeApp clickHomeApp) {
        mSelectApp = clickHomeApp;
        // A full refresh, so every row is bound against the new selection.
        notifyDataSetChanged();
    }
}
