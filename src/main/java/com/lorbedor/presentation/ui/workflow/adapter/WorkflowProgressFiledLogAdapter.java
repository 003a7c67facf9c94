/*
 * Shows WorkflowFiledLogEntity entries as WorkflowProgressFiledViewHolder rows, binding each entry
 * together with the same account name given at construction. The LayoutInflater is obtained once
 * from the context in the constructor and reused for every holder created.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.workflow.WorkflowFiledLogEntity;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkflowProgressFiledViewHolder;

import java.util.ArrayList;

public class WorkflowProgressFiledLogAdapter extends BaseRecyclerViewAdapter<WorkflowProgressFiledViewHolder> {

    private ArrayList<WorkflowFiledLogEntity> mWorkflowFiledLogEntities;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Shared by every row. There is no setter, so a different name takes a new adapter.
     */
    private String mAccountName;

    public WorkflowProgressFiledLogAdapter(Context context, ArrayList<WorkflowFiledLogEntity> workflowFiledLogEntities, String accountName) {
        mContext = context;
        mWorkflowFiledLogEntities = workflowFiledLogEntities;
        mAccountName = accountName;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public WorkflowProgressFiledViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkflowProgressFiledViewHolder(mInflater, parent);
    }

    @Override
    public void onBindViewHolder(WorkflowProgressFiledViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bind(mAccountName, mWorkflowFiledLogEntities.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mWorkflowFiledLogEntities != null ? mWorkflowFiledLogEntities.size() : 0;
    }
}
