/*
 * Lists Task items as rows of TaskStructureSubTaskViewHolder and passes each row the current
 * editing flag. The listener is given to each holder when it is created. setData, clearData and
 * setEditing each trigger a full redraw.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.task.viewholder.TaskStructureSubTaskViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TaskStructureSubTaskAdapter extends RecyclerView.Adapter<TaskStructureSubTaskViewHolder> {
    /**
     * This is passed only when a holder is created, so it should be set before the list first lays
     * out its rows.
     */
    private OnTaskStructureSubTaskActionListener mListener;

    private List<Task> mDataList = new ArrayList<>();
    private boolean mIsEditing;

    /**
     * The items are copied into the adapter's own list, so the caller's list can change without
     * affecting rows. Passing null makes addAll throw.
     */
    public void setData(List<Task> datalist) {
        mDataList.clear();
        mDataList.addAll(datalist);
        notifyDataSetChanged();
    }

    @Override
    public TaskStructureSubTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaskStructureSubTaskViewHolder(parent, mListener);
    }

    @Override
    public void onBindViewHolder(TaskStructureSubTaskViewHolder holder, int position) {
        holder.bind(mDataList.get(position), mIsEditing);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * A full redraw rebinds every row with the new editing flag.
     */
    public void setEditing(boolean isEditing) {
        mIsEditing = isEditing;
        notifyDataSetChanged();
    }

    /**
     * The list empties and the adapter reports zero rows.
     */
    public void clearData() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public void setOnTaskStructuresSubTaskActionListener(OnTaskStructureSubTaskActionListener listener) {
        mListener = listener;
    }

    public interface OnTaskStructureSubTaskActionListener {
        void onItemClick(int position);

        void onItemDelete(int position);
    }

}
