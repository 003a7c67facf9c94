/*
 * Renders a task's sub tasks with header, add and label rows mixed in. Every row position is
 * computed from sub_count, completed_num, mCanAddSubTask and mShowFinishedTask, so getItemCount,
 * getItemViewType and getItem must agree on the same arithmetic. setTask must come before any row
 * is bound, and notifyDataSetChange refreshes the counts and sort order from the task's own sub
 * task list.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.task.viewholder.SubTaskAddViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.SubTaskCountViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.SubTaskFinishLabelViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.SubTaskViewHolder;

import java.util.Collections;

public class SubTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_COUNT = 0;
    private static final int TYPE_ADD = 1;
    private static final int TYPE_FINISH_LABEL = 2;
    private static final int TYPE_NORMAL = 3;
    private static final int TYPE_OTHER_TASK = 4;

    private Task mTask;
    private boolean mIsMotherTaskCharger = false;
    private SubTaskViewHolder.OnSubTaskActionListener mOnSubTaskActionListener;
    private String mCurrentCountId;



    /**
     * False by default, so finished sub tasks stay hidden behind the label row until it is tapped.
     */
    private boolean mShowFinishedTask;
    private boolean mAddSuccess;
    private SubTaskAddViewHolder.OnAddTaskItemClickListener mOnAddTaskItemClickListener;

    private boolean mCanAddSubTask;

    public SubTaskAdapter(boolean isMotherTaskCharger, String currentCountId) {
        mIsMotherTaskCharger = isMotherTaskCharger;
        mCurrentCountId = currentCountId;
    }


    /**
     * Stores the task without redrawing; until it is set getItemCount returns 0, and
     * getItemViewType and getItem read its fields directly.
     */
    public void setTask(Task task) {
        mTask = task;
    }

    public void setMotherTaskCharger(boolean motherTaskCharger) {
        mIsMotherTaskCharger = motherTaskCharger;
    }


    public void setCanAddSubTask(boolean canAddSubTask) {
        mCanAddSubTask = canAddSubTask;
    }

    public void setOnAddTaskItemClickListener(SubTaskAddViewHolder.OnAddTaskItemClickListener onAddTaskItemClickListener) {
        mOnAddTaskItemClickListener = onAddTaskItemClickListener;
    }

    public void setOnSubTaskActionListener(SubTaskViewHolder.OnSubTaskActionListener onSubTaskActionListener) {
        mOnSubTaskActionListener = onSubTaskActionListener;
    }

    /**
     * Flips the finished section between shown and hidden, resets the add-success flag and redraws
     * all rows, because the row count changes.
     */
    private void revertFinishedExpand() {
        mShowFinishedTask = !mShowFinishedTask;
        mAddSuccess = false;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_COUNT:
                holder = new SubTaskCountViewHolder(parent);
                break;
            case TYPE_ADD:
                holder = new SubTaskAddViewHolder(parent, mOnAddTaskItemClickListener);
                break;
            case TYPE_FINISH_LABEL:
                holder = new SubTaskFinishLabelViewHolder(parent, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        revertFinishedExpand();
                    }
                });
                break;
            case TYPE_NORMAL:
                holder = new SubTaskViewHolder(parent, true, mOnSubTaskActionListener);
                break;
            case TYPE_OTHER_TASK:
                holder = new SubTaskViewHolder(parent, false, mOnSubTaskActionListener);
                break;
        }
        return holder;
    }

    /**
     * Only stores the flag; the add row shows it on its next bind, so a redraw must follow.
     */
    public void setAddSuccess(boolean success) {
        mAddSuccess = success;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_COUNT:
                ((SubTaskCountViewHolder)holder).bind(mTask);
                break;
            case TYPE_ADD:
                ((SubTaskAddViewHolder)holder).bind(position == getItemCount() - 1 ? false : true, mAddSuccess);
                break;
            case TYPE_FINISH_LABEL:
                ((SubTaskFinishLabelViewHolder)holder).bind(mShowFinishedTask);
                break;
            case TYPE_NORMAL:
            case TYPE_OTHER_TASK:
                ((SubTaskViewHolder)holder).bind(getItem(position), position == getItemCount() - 1 ? false : true);
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Layout: count header, unfinished sub tasks, optional add row, finished label, finished sub tasks
        int addViewCount = mCanAddSubTask ? 2 : 1;
        int type = TYPE_COUNT;

        // Example with sub_count 5, completed_num 2 and the add row enabled: position 0 is the
        // header, 1 to 3 are unfinished, 4 (5-2+1) is the add row, 5 (5-2+2) is the label and 6 to
        // 7 are finished.
        if (position == 0) {
            type =  TYPE_COUNT;
        } else if (position == (mTask.sub_count - mTask.completed_num + 1) && mCanAddSubTask) {
            type =  TYPE_ADD;
        } else if (mTask.completed_num > 0 && position == (mTask.sub_count - mTask.completed_num + addViewCount)) {
            type =  TYPE_FINISH_LABEL;
        } else {
            type = TYPE_NORMAL;
        }

        return type;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (mTask != null) {
            int addViewCount = mCanAddSubTask ? 2 : 1;
            // With no sub tasks, only the header and optional add row exist. For 5 sub tasks with
            // 2 finished and the add row: 5 + 2 + 1 label - 2 hidden = 6 rows while collapsed, and
            // 8 once expanded.
            count = mTask.sub_count == 0 ? addViewCount : (mTask.sub_count + addViewCount + (mTask.completed_num == 0 ? 0 : 1) - (mShowFinishedTask ? 0 : mTask.completed_num));
        }
        return count;
    }

    public Task getItem(int position) {
        int addViewCount = mCanAddSubTask ? 2 : 1;
        // Rows before the add row or label map to sub_tasks index position - 1; later rows skip
        // addViewCount extra rows, so in the 5/2 example position 6 reads index 3 and position 7
        // reads index 4. This assumes the unfinished sub tasks come first in sub_tasks.
        return mTask.completed_num == 0 ? mTask.sub_tasks.get(position - 1) : (position < (mTask.sub_count - mTask.completed_num + addViewCount) ? mTask.sub_tasks.get(position - 1) : mTask.sub_tasks.get(position - addViewCount - 1));
    }

    /**
     * Recomputes both counts from the sub task list, sorts the list by Task's natural order, then
     * redraws; call this after sub tasks change so the row arithmetic matches the list.
     */
    public void notifyDataSetChange() {
        mTask.sub_count = mTask.getSubTaskCount();
        mTask.completed_num = mTask.getFinishedSubTaskCount();
        Collections.sort(mTask.sub_tasks);
        notifyDataSetChanged();
    }
}
