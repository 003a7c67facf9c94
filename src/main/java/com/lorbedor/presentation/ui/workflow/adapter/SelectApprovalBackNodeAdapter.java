/*
 * Feeds a RecyclerView one SelectApprovalBackNodeViewHolder row per WorkflowFlowNodeEntity in the
 * list given to the constructor. setOnRecyclerClickListener stores the click listener, and each
 * holder receives it when the holder is created. onBindViewHolder gives each holder the entity at
 * its position.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.SelectApprovalBackNodeViewHolder;

import java.util.ArrayList;

public class SelectApprovalBackNodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<WorkflowFlowNodeEntity> mDataList;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectApprovalBackNodeAdapter(ArrayList<WorkflowFlowNodeEntity> dataList) {
        mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is read only here, so it must be set before the RecyclerView creates its
        // rows. A holder made earlier keeps whatever value it got, possibly null.
        return new SelectApprovalBackNodeViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectApprovalBackNodeViewHolder) {
            ((SelectApprovalBackNodeViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }


    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        mOnRecyclerItemClickListener = onRecyclerClickListener;
    }

}
