/*
 * Shows a list of TaskOptionsInFolder entries, one ProjectOptionViewHolder per entry, each holder
 * getting the shared click listener when it is created.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskOptionsInFolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectOptionViewHolder;

import java.util.List;

public class ProjectOptionAdapter extends RecyclerView.Adapter<ProjectOptionViewHolder> {

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    private List<TaskOptionsInFolder> mDataList;

    /**
     * Must be set before holders are created; holders made earlier keep the old listener.
     */
    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    /**
     * Keeps the given list object itself and redraws; a null list shows no rows.
     */
    public void setDataList(List<TaskOptionsInFolder> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ProjectOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProjectOptionViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(ProjectOptionViewHolder holder, int position) {

        holder.bind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
