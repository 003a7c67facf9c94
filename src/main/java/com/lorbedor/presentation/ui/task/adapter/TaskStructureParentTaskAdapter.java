/*
 * Lists Task items as rows of TaskStructureParentTaskViewHolder. Each row is told whether it is
 * the last one and whether editing mode is on. The listener is handed to each holder when it is
 * created. setData, clearData and setEditing each redraw the whole list.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.task.viewholder.TaskStructureParentTaskViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TaskStructureParentTaskAdapter extends RecyclerView.Adapter<TaskStructureParentTaskViewHolder> {
    /**
     * This is read only in onCreateViewHolder, so a listener set after holders exist does not
     * reach those holders.
     */
    private OnTaskStructureParentTaskActionListener mListener;

    private List<Task> mDataList = new ArrayList<>();
    private boolean mIsEditing;

    /**
     * The elements are copied into this adapter's own list, so later changes to the caller's list
     * do not show. A null list makes addAll throw.
     */
    public void setData(List<Task> datalist) {
        mDataList.clear();
        mDataList.addAll(datalist);
        notifyDataSetChanged();
    }

    @Override
    public TaskStructureParentTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaskStructureParentTaskViewHolder(parent, mListener);
    }

    @Override
    public void onBindViewHolder(TaskStructureParentTaskViewHolder holder, int position) {
        // The second argument is true only for the final row. With three tasks, only position 2
        // gets true.
        holder.bind(mDataList.get(position), position == mDataList.size() - 1, mIsEditing);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * All rows are rebound so that each one picks up the new mode.
     */
    public void setEditing(boolean isEditing) {
        mIsEditing = isEditing;
        notifyDataSetChanged();
    }

    public void setOnTaskStructureParentTaskActionListener(OnTaskStructureParentTaskActionListener listener) {
        mListener = listener;
    }

    public void clearData() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public interface OnTaskStructureParentTaskActionListener {
        void onItemClick(int position);

        void onLinkParentTask();
    }

}
