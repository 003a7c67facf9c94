/*
 * Feeds a RecyclerView one row per WorkFlowProcess. Every row is bound with its own process plus
 * the single HomeApp chosen at construction, so all rows see the same selected app. The click
 * listener from setOnRecyclerClickListener is passed to each holder when the holder is created.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.WorkFlowProcess;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.SelectWorkFlowAppProcessViewHolder;

import java.util.ArrayList;

public class SelectWorkFlowAppProcessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<WorkFlowProcess> mDataList;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    /**
     * Final with no setter, so showing a different selected app takes a new adapter.
     */
    private final HomeApp mSelectApp;

    public SelectWorkFlowAppProcessAdapter(ArrayList<WorkFlowProcess> dataList, HomeApp selectedApp) {
        mDataList = dataList;
        mSelectApp = selectedApp;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is captured at creation time, so set it before the list first lays out
        // rows.
        return new SelectWorkFlowAppProcessViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectWorkFlowAppProcessViewHolder) {
            ((SelectWorkFlowAppProcessViewHolder) holder).bind(mDataList.get(position), mSelectApp);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        mOnRecyclerItemClickListener = onRecyclerClickListener;
    }
}
