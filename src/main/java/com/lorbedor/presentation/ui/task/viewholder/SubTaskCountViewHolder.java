/*
 * Shows a sub-task progress line by formatting the sub_task_count string with a task's completed
 * and total sub-task numbers.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;

public class SubTaskCountViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_count)
    TextView mTvCount;

    private final Context mContext;

    public SubTaskCountViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_task_count, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
    }

    public void bind(Task task) {
        // completed_num and sub_count are the first and second format arguments, so a task with 3
        // of 5 sub-tasks done passes 3 then 5.
        mTvCount.setText(mContext.getString(R.string.sub_task_count, task.completed_num, task.sub_count));
    }

}
