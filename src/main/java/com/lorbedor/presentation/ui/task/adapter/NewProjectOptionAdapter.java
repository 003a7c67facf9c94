/*
 * Shows a header row at position 0 followed by one row per folder option, so adapter position n
 * maps to data index n - 1. The header binds the task filter and the two-type counts and is bound
 * only once a filter is set, while option rows bind their TaskOptionsInFolder. Both row types
 * receive the same OnRecyclerItemClickListener when created.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskOptionsInFolder;
import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.task.viewholder.ProjectFilterHeadViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectOptionViewHolder;

import java.util.List;

public class NewProjectOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static int TYPE_HEAD = 1;
    private final static int TYPE_ITEM = 2;

    private List<TaskOptionsInFolder> mDataList;
    /**
     * Starts as an empty count object, so the header can bind before setCount is called.
     */
    private TwoTypeTaskCount mTwoTypeTaskCount = new TwoTypeTaskCount();

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private TaskFilter mTaskTilter;
    private final boolean mProjectOrStage;
    private final boolean mIsFromProjectList;

    /**
     * @param isFromProjectList 是否是我的项目列表启动
     */

    public NewProjectOptionAdapter(boolean productOrStage, boolean isFromProjectList) {
        this.mProjectOrStage = productOrStage;
        this.mIsFromProjectList = isFromProjectList;
        this.notifyDataSetChanged();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setDataList(List<TaskOptionsInFolder> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mProjectOrStage goes only to the header holder.
        return viewType == TYPE_HEAD ? new ProjectFilterHeadViewHolder(parent, mOnRecyclerItemClickListener, mProjectOrStage) :
                new ProjectOptionViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProjectFilterHeadViewHolder) {
            // Without a filter the header is not bound and keeps whatever it showed before.
            if (mTaskTilter != null) {
                ((ProjectFilterHeadViewHolder) holder).bind(mTaskTilter, mTwoTypeTaskCount, mIsFromProjectList);
            }
        } else if (holder instanceof ProjectOptionViewHolder) {
            ((ProjectOptionViewHolder) holder).bind(mDataList.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // The header row always exists, even with no data list: null gives 1 and three options
        // give 4.
        return mDataList == null ? 1 : mDataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header; every other position is an option row.
        return position == 0 ? TYPE_HEAD : TYPE_ITEM;
    }

    public void setHeaderFilter(TaskFilter taskFilter) {
        mTaskTilter = taskFilter;
        // Only the header row is redrawn, since it is the only row that uses the filter.
        notifyItemChanged(0);
    }

    public void setCount(TwoTypeTaskCount twoTypeTaskCount) {
        mTwoTypeTaskCount = twoTypeTaskCount;
        // The counts reach the header when it binds; this notify redraws every row.
        notifyDataSetChanged();
    }
}
