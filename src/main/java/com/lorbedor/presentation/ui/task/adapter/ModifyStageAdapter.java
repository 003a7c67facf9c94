/*
 * RecyclerView adapter over a list of ProjectBoardVM. onCreateViewHolder builds each
 * ModifyStageViewHolder with the current click listener, and onBindViewHolder hands it the item at
 * that position.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.domain.viewdata.task.vm.ProjectBoardVM;
import com.lorbedor.presentation.ui.task.viewholder.ModifyStageViewHolder;

import java.util.List;

/**
 * Lists the stages of a task's project, one ModifyStageViewHolder per stage with a tick on the
 * selected one.
 */
public class ModifyStageAdapter extends RecyclerView.Adapter<ModifyStageViewHolder> {

    /**
     * Null until setData runs. getItemCount then reports 0, so onBindViewHolder is never reached
     * with no list.
     */
    private List<ProjectBoardVM> mDataList;

    /**
     * Read only in onCreateViewHolder, so set it before the list first lays out its rows.
     */
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    /**
     * Keeps the caller's list itself rather than a copy, then redraws every row. Passing null
     * empties the list.
     */
    public void setData(List<ProjectBoardVM> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ModifyStageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModifyStageViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(ModifyStageViewHolder holder, int position) {
        holder.bind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
