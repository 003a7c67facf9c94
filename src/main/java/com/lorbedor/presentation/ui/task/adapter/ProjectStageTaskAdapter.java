/*
 * Shows the tasks in mTasks, one ProjectStageTaskViewholder per task.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.task.viewholder.ProjectStageTaskViewholder;

import java.util.ArrayList;

public class ProjectStageTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and filled directly by callers; the adapter never notifies on its own, so callers
     * must call a notify method after changing it. A null list counts as no rows.
     */
    public ArrayList<Task> mTasks = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProjectStageTaskViewholder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProjectStageTaskViewholder) {
            ProjectStageTaskViewholder viewholder = (ProjectStageTaskViewholder) holder;
            viewholder.bind(mTasks.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mTasks == null ? 0 : mTasks.size();
    }
}
