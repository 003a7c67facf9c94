/*
 * Drives an expandable list in which each TaskClassifyVM is a parent row, its tasks are the child
 * rows, and each parent has a load-more footer. Callers load whole snapshots with setData and
 * append pages with addTasks. Single tasks are edited by calling findItem and then replace,
 * remove, add or move. Each mutation changes the shared view-model list first and then sends the
 * matching child and parent notifications. mHasMoreDataClassifyArray, which the caller supplies,
 * sets each parent's footer state.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lighters.library.expanddrag.Adapter.ExpandDragRecyclerAdapter;
import com.lighters.library.expanddrag.Model.LoadMoreStatus;
import com.lighters.library.expanddrag.Model.ParentListItem;
import com.lighters.library.expanddrag.ViewHolder.LoadMoreViewHolder;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskClassify;
import com.lorbedor.presentation.ui.task.model.TaskClassifyVM;
import com.lorbedor.presentation.ui.task.viewholder.TaskClassifyViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskViewHolder;

import java.util.List;

public class TaskClassifyAdapter extends ExpandDragRecyclerAdapter<TaskClassifyViewHolder, TaskViewHolder, LoadMoreViewHolder> {

    private final Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Per-classify flag keyed by the classify value. A missing key reads as true, so a classify
     * counts as having more data until the caller stores false.
     */
    private final SparseBooleanArray mHasMoreDataClassifyArray;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;
    private final List<TaskClassifyVM> mTaskClassifyVMList;

    public TaskClassifyAdapter(Context context, List<TaskClassifyVM> taskClassifyVMList, SparseBooleanArray hasMoreDataClassifyArray) {
        super(taskClassifyVMList);
        mContext = context;
        this.mHasMoreDataClassifyArray = hasMoreDataClassifyArray;
        this.mTaskClassifyVMList = taskClassifyVMList;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        this.mOnRecyclerItemLongClickListener = onRecyclerItemLongClickListener;
    }

    /**
     * Rebuilds every parent from a snapshot in two notified steps. First its existing children are
     * cleared and reported removed, then the entry with the matching classify is copied in and
     * reported inserted. Example: a parent holding 3 tasks that receives 5 reports removal of 0..2
     * and then insertion of 0..4. A parent with no matching entry ends empty and reports an
     * insertion of 0 items. These notifications take the classify value as their parent argument.
     */
    public void setData(List<TaskClassify> taskClassifyList) {
        for (TaskClassifyVM data : mTaskClassifyVMList) {
            int oldCount = data.mTaskClassify.getCount();
            if (oldCount > 0) {
                data.mTaskClassify.clear();
                notifyChildItemRangeRemoved(data.mTaskClassify.classify, 0, oldCount);
                notifyParentItemChanged(data.mTaskClassify.classify);
            }
            for (TaskClassify taskClassify : taskClassifyList) {
                if (data.mTaskClassify.classify == taskClassify.classify) {
                    data.mTaskClassify.clear();
                    data.mTaskClassify.addAll(taskClassify.tasks);
                    data.mTaskClassify.taskCount = taskClassify.taskCount;
                }
            }
            // A missing key defaults to true, which gives INIT rather than FINISH.
            data.setLoadMoreStatus(mHasMoreDataClassifyArray.get(data.mTaskClassify.classify, true) ? LoadMoreStatus.INIT : LoadMoreStatus.FINISH);
            notifyChildItemRangeInserted(data.mTaskClassify.classify, 0, data.mTaskClassify.getCount());
            notifyParentItemChanged(data.mTaskClassify.classify);
        }
    }

    /**
     * Scans in order and returns {parentIndex, childIndex} of the first task equal to the
     * argument, or {-1, -1} when none matches. The -1 checks in the edit methods accept this
     * result directly.
     */
    public int[] findItem(Task task) {
        final int[] position = new int[]{-1, -1};
        for (int i = 0; i < mTaskClassifyVMList.size(); i++) {
            TaskClassifyVM taskClassifyVM = mTaskClassifyVMList.get(i);
            for (int j = 0; j < taskClassifyVM.getData().getCount(); j++) {
                if (taskClassifyVM.getData().tasks.get(j).equals(task)) {
                    position[0] = i;
                    position[1] = j;
                    return position;
                }
            }
        }
        return position;
    }

    /**
     * Appends a page to one parent. The size before appending is the start of the inserted range:
     * for example, 10 existing tasks plus 5 new ones reports insertion at 10..14. The footer
     * status is read again so the last page can switch to FINISH. taskCount is left as it is here.
     */
    public void addTasks(int parentPosition, List<Task> list) {
        TaskClassifyVM taskClassifyVM = mTaskClassifyVMList.get(parentPosition);
        // raw count for diff child item range
        int count = taskClassifyVM.mTaskClassify.tasks.size();
        taskClassifyVM.mTaskClassify.tasks.addAll(list);
        taskClassifyVM.setLoadMoreStatus(mHasMoreDataClassifyArray.get(taskClassifyVM.mTaskClassify.classify, true) ? LoadMoreStatus.INIT : LoadMoreStatus.FINISH);
        notifyChildItemRangeInserted(parentPosition, count, list.size());
        notifyParentItemChanged(parentPosition);
    }

    /**
     * Swaps a task at the same index. taskCount stays the same because the number of tasks does
     * not change.
     */
    public void replace(int indexParent, int indexChild, Task task) {
        if (indexParent == -1 || indexChild == -1) {
            return;
        }
        TaskClassifyVM taskClassifyVM = mTaskClassifyVMList.get(indexParent);
        taskClassifyVM.getData().tasks.set(indexChild, task);
        notifyChildItemChanged(indexParent, indexChild);
    }

    /**
     * Moves a task to the top of another parent. Removal from the old parent is applied and
     * notified before insertion at index 0 of the new one, and taskCount goes down by one and up
     * by one to match. The old index comes from indexOf, so the task must be found in the old
     * parent's list by equals.
     */
    public void move(Task task, int indexOldParent, int indexNewParent) {
        if (indexOldParent == -1 || indexNewParent == -1) {
            return;
        }
        TaskClassifyVM oldParentVM = mTaskClassifyVMList.get(indexOldParent);
        TaskClassifyVM newParentVM = mTaskClassifyVMList.get(indexNewParent);
        // delete old task
        int indexChild = oldParentVM.mTaskClassify.tasks.indexOf(task);
        oldParentVM.mTaskClassify.tasks.remove(indexChild);
        oldParentVM.mTaskClassify.taskCount--;
        notifyChildItemRemoved(indexOldParent, indexChild);
        notifyParentItemChanged(indexOldParent);
        // add new task
        newParentVM.mTaskClassify.tasks.add(0, task);
        newParentVM.mTaskClassify.taskCount++;
        notifyChildItemInserted(indexNewParent, 0);
        notifyParentItemChanged(indexNewParent);
    }

    /**
     * Removes one child and lowers taskCount by one. The parent row is refreshed too, since it is
     * bound from the same view model.
     */
    public void remove(int indexParent, int indexChild) {
        if (indexParent == -1 || indexChild == -1) {
            return;
        }
        TaskClassifyVM taskClassifyVM = mTaskClassifyVMList.get(indexParent);
        taskClassifyVM.mTaskClassify.tasks.remove(indexChild);
        taskClassifyVM.mTaskClassify.taskCount--;
        notifyChildItemRemoved(indexParent, indexChild);
        notifyParentItemChanged(indexParent);
    }

    public void add(Task task, int indexParent, int indexChild) {
        if (indexParent == -1 || indexChild == -1) {
            return;
        }
        TaskClassifyVM taskClassifyVM = mTaskClassifyVMList.get(indexParent);
        taskClassifyVM.mTaskClassify.tasks.add(indexChild, task);
        taskClassifyVM.mTaskClassify.taskCount++;
        notifyChildItemInserted(indexParent, indexChild);
        notifyParentItemChanged(indexParent);
    }

    @Override
    public TaskClassifyViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        return new TaskClassifyViewHolder(mContext, parentViewGroup);
    }

    @Override
    public TaskViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        return new TaskViewHolder(childViewGroup, mLayoutInflater, mOnRecyclerItemClickListener, mOnRecyclerItemLongClickListener);
    }

    @Override
    public void onBindParentViewHolder(TaskClassifyViewHolder parentViewHolder, int parentPosition, ParentListItem parentListItem) {
        TaskClassifyVM taskClassify = (TaskClassifyVM) parentListItem;
        parentViewHolder.bind(taskClassify);
    }

    @Override
    public void onBindChildViewHolder(TaskViewHolder holder, int childPosition, Object childListItem) {
        Task task = (Task) childListItem;
        holder.bind(task, false);
    }

    public Task getItem(int parentIndex, int childIndex) {
        TaskClassifyVM data = mTaskClassifyVMList.get(parentIndex);
        return data.mTaskClassify.tasks.get(childIndex);
    }

    @Override
    public LoadMoreViewHolder onCreateLoadMoreViewHolder(ViewGroup viewGroup) {
        return new TaskClassifyLoadMoreViewHolder(mContext, viewGroup);
    }

    @Override
    public void onBindLoadMoreViewHolder(LoadMoreViewHolder loadMoreViewHolder, int position, int childAdapterPosition, Object childListItem) {
    }

    /**
     * Turns a flat adapter position into a child index by subtracting the owning parent's row
     * position, plus one for the parent row itself. Example: a parent at position 4 and an item at
     * 7 give child index 2.
     */
    public int getChildIndex(int position) {
        int parentIndex = getParentIndex(position);
        return position - getParentPositionByIndex(parentIndex) - 1;
    }
}
