/*
 * Shows one numbered line of a field-change log that names who acted, which field changed and its
 * new value, with the verb chosen by whether a previous value existed.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.workflow.WorkflowFiledLogEntity;

public class WorkflowProgressFiledViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_value) TextView mTvValue;

    public WorkflowProgressFiledViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        super(inflater.inflate(R.layout.item_workflow_progress_filed_log, viewGroup, false));

        ButterKnife.bind(this, itemView);
    }

    public void bind(String actionByOpAccountName, WorkflowFiledLogEntity workflowFiledLogEntity) {
        // The number is the layout position plus one, so the first row reads "1.". A null or empty
        // mFromValue selects the write string; otherwise the modify string is used.
        mTvValue.setText((getLayoutPosition() + 1) + "." + actionByOpAccountName + " " + mTvValue.getContext().getString(R.string.set) + workflowFiledLogEntity.mName + mTvValue.getContext().getString(TextUtils.isEmpty(workflowFiledLogEntity.mFromValue) ? R.string.write : R.string.modify) + workflowFiledLogEntity.mToValue);
    }
}
