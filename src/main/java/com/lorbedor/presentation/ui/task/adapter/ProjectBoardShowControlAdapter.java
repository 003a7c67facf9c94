/*
 * Shows TaskCustomControl entries in a RecyclerView from a list the adapter owns. setDataList
 * refills that list and redraws, and each ProjectBoardShowControlViewHolder is bound to the
 * control at its position.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.ui.task.viewholder.ProjectBoardShowControlViewHolder;

import java.util.ArrayList;

public class ProjectBoardShowControlAdapter extends RecyclerView.Adapter<ProjectBoardShowControlViewHolder>{
    /**
     * Created in the constructor and never reassigned, so getItemCount needs no null check.
     */
    private ArrayList<TaskCustomControl> mShowControls;
    public ProjectBoardShowControlAdapter() {
        mShowControls = new ArrayList<>();
    }
    /**
     * Copies the given items into the owned list in place of the old ones, then redraws every row.
     * Later edits to the caller's list do not reach the adapter.
     */
    public void setDataList(ArrayList<TaskCustomControl> taskCustomControls){
        mShowControls.clear();
        mShowControls.addAll(taskCustomControls);
        notifyDataSetChanged();
    }
    @Override
    public ProjectBoardShowControlViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProjectBoardShowControlViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ProjectBoardShowControlViewHolder holder, int position) {
        holder.bind(mShowControls.get(position));
    }

    @Override
    public int getItemCount() {
        return mShowControls.size();
    }
}
