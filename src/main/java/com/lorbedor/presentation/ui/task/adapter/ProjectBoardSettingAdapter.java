/*
 * Feeds a RecyclerView with ProjectBoard rows. Each ProjectBoardSettingViewHolder is created with
 * the click listener held at that moment, then filled through bind with the board at its position.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.presentation.ui.task.viewholder.ProjectBoardSettingViewHolder;

import java.util.ArrayList;

public class ProjectBoardSettingAdapter extends RecyclerView.Adapter<ProjectBoardSettingViewHolder>{
    private ArrayList<ProjectBoard> mDataList;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    /**
     * Keeps the caller's list by reference, so later edits to it show only after a notify call. A
     * null list yields zero rows through getItemCount.
     */
    public ProjectBoardSettingAdapter(ArrayList<ProjectBoard> dataList)
    {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * The listener is handed to each holder in onCreateViewHolder, so set it before rows are
     * built; holders already created keep the old one.
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerItemClickListener onRecyclerViewItemClickListener)
    {
        mOnRecyclerItemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public ProjectBoardSettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProjectBoardSettingViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(ProjectBoardSettingViewHolder holder, int position) {
        holder.bind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
