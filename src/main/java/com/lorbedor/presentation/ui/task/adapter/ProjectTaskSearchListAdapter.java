/*
 * Fills task rows for the base load-more adapter, which owns the items; this subclass creates a
 * SearchTaskViewHolder per row and binds it to the task returned by getItem at that position.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.ui.search.viewholder.ActionListener;
import com.lorbedor.presentation.ui.search.viewholder.SearchTaskViewHolder;

public class ProjectTaskSearchListAdapter extends BaseLoadMoreRecyclerViewAdapter<Task, SearchTaskViewHolder> {

    private ActionListener mActionListener;

    public ProjectTaskSearchListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(SearchTaskViewHolder holder, int position) {
        Task task = getItem(position);
        holder.bind(task);
    }

    @Override
    protected SearchTaskViewHolder createHolder(ViewGroup parent, int viewType) {
        return new SearchTaskViewHolder(parent, mActionListener);
    }

    /**
     * Holders receive the listener when they are created, so set it before the list first lays
     * out; holders made earlier keep the old value.
     */
    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }
}
