/*
 * Shows project templates one per row; the list and click listener are set after construction, and
 * each ProjectTemplateViewHolder gets the listener when created and a template when bound.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.presentation.ui.task.viewholder.ProjectTemplateViewHolder;

import java.util.List;

public class ProjectTemplateAdapter  extends RecyclerView.Adapter<ProjectTemplateViewHolder> {

    private List<ProjectTemplate> mDataList;

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    /**
     * Replaces the whole list and redraws every row; null is accepted and shows an empty list.
     */
    public void setDataList(List<ProjectTemplate> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Only holders created after this call get the new listener, so set it before the list is
     * first shown.
     */
    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public ProjectTemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProjectTemplateViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(ProjectTemplateViewHolder holder, int position) {
        holder.bind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
