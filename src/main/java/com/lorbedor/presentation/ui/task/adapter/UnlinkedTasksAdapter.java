/*
 * Lists tasks in a RecyclerView from a list the adapter owns. setData replaces its contents and
 * addData appends to them, and both then refresh every row. Every row is a TaskViewHolder, bound
 * with the task at its position.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.task.viewholder.TaskViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UnlinkedTasksAdapter extends RecyclerView.Adapter<TaskViewHolder> {
    /**
     * Final, and filled by copying from the callers' lists, so later changes to those lists do not
     * reach the adapter.
     */
    private final List<Task> data = new ArrayList<>();

    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    public UnlinkedTasksAdapter(Context context) {
         mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<Task> unlinkedTasks) {
        data.clear();
        data.addAll(unlinkedTasks);
        notifyDataSetChanged();
    }

    public void addData(List<Task> unlinkedTasks) {
        data.addAll(unlinkedTasks);
        // Appends without checking for duplicates. notifyDataSetChanged redraws all rows, not only
        // the new ones.
        notifyDataSetChanged();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The click listener is read when each holder is created, so holders made before
        // setOnRecyclerItemClickListener keep the earlier value.
        return new TaskViewHolder(parent, mLayoutInflater, onRecyclerItemClickListener, null);
    }

    @Override
    public void onBindViewHolder(TaskViewHolder holder, int position) {
        holder.bind(getItem(position), false);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data == null ? 0 : data.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size-1.
     */
    public Task getItem(int position) {
        return data.get(position);
    }
}
