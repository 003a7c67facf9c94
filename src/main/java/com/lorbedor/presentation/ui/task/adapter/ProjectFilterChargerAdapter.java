/*
 * Shows TaskMember entries in a RecyclerView, creating one ProjectFilterChargerViewholder per row
 * with the current click listener and binding each one to the member at its position.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.presentation.ui.task.viewholder.ProjectFilterChargerViewholder;

import java.util.ArrayList;

public class ProjectFilterChargerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must not be null, because getItemCount reads its size without a check.
     */
    private ArrayList<TaskMember> mDataList;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    /**
     * Swaps in the caller's list by reference and redraws every row; the constructor, by contrast,
     * does not notify.
     */
    public void setDataList(ArrayList<TaskMember> dataList)
    {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public ProjectFilterChargerAdapter(ArrayList<TaskMember> dataList)
    {
        mDataList = dataList;
    }

    /**
     * Passed to holders at creation, so set it before rows are built.
     */
    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener)
    {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProjectFilterChargerViewholder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates ProjectFilterChargerViewholder, so this check passes for
        // every row here.
        if(holder instanceof ProjectFilterChargerViewholder)
        {
            ((ProjectFilterChargerViewholder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
