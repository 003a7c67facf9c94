package com.lorbedor.presentation.ui.workflow.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.workflow.WorkflowTodoEntity;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkflowTodoViewHolder;

/**
 * Rows of the workflow to-do list. The node type of each item picks its icon and label, and
 * isCompleted tells the finished list from the pending one.
 */
public class WorkflowTodoAdapter extends BaseLoadMoreRecyclerViewAdapter<WorkflowTodoEntity, WorkflowTodoViewHolder> {

    private final boolean mIsCompleted;

    public WorkflowTodoAdapter(Context context, boolean isCompleted) {
        super(context);
        mIsCompleted = isCompleted;
    }

    @Override
    protected WorkflowTodoViewHolder createHolder(ViewGroup parent, int viewType) {
        return new WorkflowTodoViewHolder(layoutInflater, parent);
    }

    @Override
    protected void bindView(WorkflowTodoViewHolder holder, int position) {
        WorkflowTodoEntity entity = getItem(position);
        holder.bind(entity, entity.mFlowNodeType, mIsCompleted);
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }
}
