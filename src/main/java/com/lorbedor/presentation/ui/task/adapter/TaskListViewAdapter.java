/*
 * Flattens a list of project boards into one scrolling list, and shows it in a RecyclerView with
 * rows indented by tree level. Each board contributes a header row followed by its task tree in
 * depth-first order. The full flattened tree is kept in allTasks, while data holds only the rows
 * that pass filterVisibleTasks. Every structural change rebuilds data from allTasks and then
 * notifies the view. Rows with an empty task_id are bound as board headers, and click, expand,
 * load-more and empty-board actions are forwarded to listeners set by the caller.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.viewholders.TaskViewHolder;
import com.lorbedor.app.viewholders.TextViewHolder;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class TaskListViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_BOARD = 1;
    /**
     * Every row of every board in depth-first order, header rows included, whatever their expand
     * state; the source from which data is rebuilt.
     */
    private List<Task> allTasks = new ArrayList<>();
    /**
     * The rows currently shown, a filtered subset of allTasks in the same order; positions given
     * to getItem and the notify calls refer to this list.
     */
    private List<Task> data = new ArrayList<>();
    /**
     * Receives taps on a non-leaf row's tree expand view, together with the row's layout position
     * at the moment of the tap.
     */
    private OnRecyclerItemClickListener onItemExpandClick;

    private Context context;

    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener onRecyclerItemLongClickListener;
    private OnCreateTaskListener mOnCreateTaskListener;
    private List<ProjectBoard> mBoards;
    /**
     * Tree depth up to which tasks are marked expanded when the list is built; root tasks of a
     * board are level 1.
     */
    private int defaultExpandLevel;
    private int maxExpandLevel;

    private OnStageLoadMoreViewClickListener onStageLoadMoreViewClickListenerListener;

    public TaskListViewAdapter(Context context, List<ProjectBoard> boards, int defaultExpandLevel, int maxExpandLevel) {
        this.context = context;
        this.mBoards = boards;
        this.defaultExpandLevel = defaultExpandLevel;
        this.maxExpandLevel = maxExpandLevel;
        // mBoards and defaultExpandLevel are assigned first because getSortedTask reads both, and
        // data is filled after allTasks because it is filtered from it.
        allTasks.addAll(getSortedTask());
        data.addAll(filterVisibleTasks(allTasks));
        // Pixel sizes used in onBindViewHolder to indent each row and to place its expand icon by
        // tree level.
        expandMarginSpace = ResUtil.getDimensionPixelOffset(R.dimen.md_item_margin_medium);
        expandImgWidth = ResUtil.getDimensionPixelOffset(R.dimen.md_item_padding_medium);
        smallPadding = ResUtil.getDimensionPixelOffset(R.dimen.md_item_padding_small);
    }

    /**
     * For each board, a new Task with only folder_stage set becomes the header row, and that
     * board's tasks from the static getSortedTask follow it; null or empty boards give an empty
     * list.
     */
    private List<Task> getSortedTask() {
        List<Task> result = new ArrayList<>();

        if (mBoards == null || mBoards.size() <= 0) {
            return result;
        }
        for (ProjectBoard board : mBoards) {
            Task boardRow = new Task();
            boardRow.folder_stage = board;
            result.add(boardRow);
            result.addAll(getSortedTask(board, defaultExpandLevel));
        }

        return result;
    }

    public List<Task> getData() {
        return data;
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        this.onRecyclerItemLongClickListener = onRecyclerItemLongClickListener;
    }

    public void setOnItemExpandClick(OnRecyclerItemClickListener onItemExpandClick) {
        this.onItemExpandClick = onItemExpandClick;
    }

    public void setOnStageLoadMoreViewClickListenerListener(OnStageLoadMoreViewClickListener onStageLoadMoreViewClickListenerListener) {
        this.onStageLoadMoreViewClickListenerListener = onStageLoadMoreViewClickListenerListener;
    }

    /**
     * Toggles one row's expand flag and refreshes data, ignoring a null row or a leaf. The
     * descendants shown or hidden lie right after position, which is what notifyDataSetChange
     * relies on.
     */
    public void expandOrCollapse(int position) {
        Task task = getItem(position);
        if (null == task || task.isLeaf()) {
            return;
        }

        task.setExpand(!task.isExpand());
        notifyDataSetChange(position);
    }

    /**
     * Task rows get a TaskViewHolder wired to the click and long-click listeners as they are at
     * creation time, so those setters should be called before holders are created; header rows get
     * a start-aligned TextViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_NORMAL: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_task, parent, false);
                holder = new TaskViewHolder(view, onRecyclerItemClickListener, onRecyclerItemLongClickListener);
                break;
            }
            case TYPE_BOARD: {
                View view = LayoutInflater.from(context).inflate(R.layout.layout_text_view, parent, false);
                holder = new TextViewHolder(view, Gravity.START, null, null);
                break;
            }
        }
        return holder;
    }

    public void setOnCreateTaskListener(OnCreateTaskListener onCreateTaskListener) {
        mOnCreateTaskListener = onCreateTaskListener;
    }

    /**
     * Returns -1 when the task has no subtasks, otherwise the collapse icon for an expanded task
     * or the expand icon for a collapsed one; onBindViewHolder treats -1 as no icon.
     */
    public static int getTaskExpandIcon(Task task) {
        int icon;
        if (task.sub_count == 0) {
            icon = -1;
        } else {
            if (task.isExpand()) {
                icon = R.drawable.stage_collapse;
            } else {
                icon = R.drawable.stage_expand;
            }
        }
        return icon;
    }

    private int expandMarginSpace;
    private int expandImgWidth;
    private int smallPadding;

    /**
     * Fills a row from its Task, setting each visibility and color in both branches because
     * holders are recycled and would otherwise keep the state of the row they showed before.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Task task = getItem(position);
        switch (getItemViewType(position)) {
            case TYPE_NORMAL: {
                final TaskViewHolder taskViewHolder = (TaskViewHolder) holder;
                ImageLoader.displayAvatar(context, task.charge_user.avatar, taskViewHolder.imgAvatar);
                taskViewHolder.tvTitle.setText(task.task_name);
                taskViewHolder.imgFavorite.setVisibility(task.is_favorite ? View.VISIBLE : View.GONE);
                String expire_date = task.dead_line;
                if (!TextUtils.isEmpty(expire_date)) {
                    String dateStr = TaskBiz.getTaskExpireDateDisplayStr(task).toString();
                }
                SpannableString endTimeText = TaskBiz.getTaskDuringTimeList(task);
                taskViewHolder.tvDate.setText(endTimeText);
                if (TextUtils.isEmpty(endTimeText)) {
                    taskViewHolder.tvDate.setVisibility(View.GONE);
                } else {
                    taskViewHolder.tvDate.setVisibility(View.VISIBLE);
                }
                taskViewHolder.vNew.setVisibility(task.is_new_task ? View.VISIBLE : View.GONE);
                // Subtask progress reads completed over total, e.g. 2 of 5 done shows 2/5; it is
                // hidden when there are no subtasks.
                if (task.sub_count > 0) {
                    taskViewHolder.imgSubTask.setVisibility(View.VISIBLE);
                    taskViewHolder.tvSubTask.setVisibility(View.VISIBLE);
                    taskViewHolder.tvSubTask.setText(task.completed_num + "/" + task.sub_count);
                } else {
                    taskViewHolder.imgSubTask.setVisibility(View.GONE);
                    taskViewHolder.tvSubTask.setVisibility(View.GONE);
                }
                if (task.totalItemCount > 0) {
                    taskViewHolder.tvCheckNum.setVisibility(View.VISIBLE);
                    taskViewHolder.tvCheckNum.setText(task.completedItemCount + "/" + task.totalItemCount);
                } else {
                    taskViewHolder.tvCheckNum.setVisibility(View.GONE);
                }
                // The unread badge is gray for rows with is_notice set and red otherwise.
                if (task.new_message_count > 0) {
                    taskViewHolder.bvNew.setVisibility(View.VISIBLE);
                    taskViewHolder.bvNew.setText(String.valueOf(task.new_message_count));
                    taskViewHolder.bvNew.setBackground(100, task.is_notice ? Color.parseColor("#888888") : Color.RED);
                } else {
                    taskViewHolder.bvNew.setVisibility(View.GONE);
                }
                // Any status other than 1 clears only the strike-through bit with a mask, so a
                // recycled view does not keep it and other paint flags stay as they are.
                if (task.task_status == 1) {//已完成
                    taskViewHolder.tvTitle.setTextColor(Color.parseColor("#999999"));
                    taskViewHolder.tvTitle.setPaintFlags(taskViewHolder.tvTitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    taskViewHolder.vFinishCover.setVisibility(View.VISIBLE);
                } else {
                    taskViewHolder.tvTitle.setTextColor(Color.BLACK);
                    taskViewHolder.tvTitle.setPaintFlags(taskViewHolder.tvTitle.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    taskViewHolder.vFinishCover.setVisibility(View.GONE);
                }
                if (position == getItemCount() - 1) {
                    taskViewHolder.divider.setVisibility(View.GONE);
                } else {
                    taskViewHolder.divider.setVisibility(View.VISIBLE);
                }

                taskViewHolder.imgExpandIcon.setVisibility(View.VISIBLE);
                taskViewHolder.treeExpandView.setVisibility(View.VISIBLE);
                // Expanded rows and all non-root rows get a light gray background, so an open
                // subtree reads as one block; collapsed roots stay white.
                if (task.isExpand() || !task.isRoot()) {
                    taskViewHolder.rlContainer.setBackgroundColor(Color.parseColor("#f3f5f6"));
                } else {
                    taskViewHolder.rlContainer.setBackgroundColor(ResUtil.getColorRes(R.color.bg_white));
                }

                taskViewHolder.treeExpandView.setTask(task);
                // For a task without subtasks, a root row makes the icon invisible, which still
                // keeps its space so titles line up, while a child row shows a white circle marker
                // instead of an image.
                int icon = getTaskExpandIcon(task);
                if (icon == -1) {
                    if (TextUtils.isEmpty(task.parent_task_id)) {
                        taskViewHolder.imgExpandIcon.setVisibility(View.INVISIBLE);
                    } else {
                        taskViewHolder.imgExpandIcon.setVisibility(View.VISIBLE);
                        taskViewHolder.imgExpandIcon.setBackground(ResUtil.getDrawableRes(R.drawable.shape_white_circle));
                        taskViewHolder.imgExpandIcon.setImageResource(-1);
                    }
                } else {
                    taskViewHolder.imgExpandIcon.setVisibility(View.VISIBLE);
                    taskViewHolder.imgExpandIcon.setImageResource(icon);
                    taskViewHolder.imgExpandIcon.setBackground(new ColorDrawable());
                }
                // This overrides the divider visibility set above, so only the last row of each
                // stage hides its divider.
                if (task.isLastOfStage()) {
                    taskViewHolder.divider.setVisibility(View.GONE);
                } else {
                    taskViewHolder.divider.setVisibility(View.VISIBLE);
                }


                //显示标签信息
                List<Integer> mColorList = task.getColorTags();
                if (mColorList.size() == 0) {
                    taskViewHolder.mTlColorTag.setVisibility(View.GONE);
                } else {
                    taskViewHolder.mTlColorTag.setVisibility(View.VISIBLE);
                    taskViewHolder.mTlColorTag.setColorList(mColorList);
                }

                // Indents the content by level: with, say, a 16px margin space and 4px small
                // padding, a level-2 row gets 16*2 + 4*4 = 48px on the left.
                RelativeLayout.LayoutParams treeExpandViewLp = (RelativeLayout.LayoutParams) taskViewHolder.rlContent.getLayoutParams();
                treeExpandViewLp.setMargins(expandMarginSpace * task.getLevel() + smallPadding * 4, 0, 0, 0);

                // Puts the icon's center at the next level's indent plus the small padding: with a
                // 16px margin space, an 8px icon width and 4px padding, a level-1 row gets 16*2 -
                // 8/2 + 4 = 32px.
                RelativeLayout.LayoutParams imgExpandIcon = (RelativeLayout.LayoutParams) taskViewHolder.imgExpandIcon.getLayoutParams();
                imgExpandIcon.setMargins(expandMarginSpace * (task.getLevel() + 1) - expandImgWidth / 2 + smallPadding, 0, 0, 0);
                // The position is read with getLayoutPosition when the tap happens rather than
                // captured at bind time, so it stays right after rows above it were inserted or
                // removed.
                if (!task.isLeaf()) {
                    RxViewUtil.clicks(taskViewHolder.treeExpandView).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (onItemExpandClick != null) {
                                onItemExpandClick.onItemClick(taskViewHolder.treeExpandView, taskViewHolder.getLayoutPosition());
                            }
                        }
                    });
                }

                //bind board
                final ProjectBoard board = task.folder_stage;
                // The load-more view appears only under the last row of a stage whose board
                // reports more tasks; the board is captured so the click reports the stage this
                // row belongs to.
                if (task.isLastOfStage() && board.hasMore) {
                    taskViewHolder.vLoadMore.setVisibility(View.VISIBLE);
                    taskViewHolder.vLoadMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onStageLoadMoreViewClickListenerListener != null) {
                                onStageLoadMoreViewClickListenerListener.onLoadMoreViewClick(board);
                            }
                        }
                    });
                } else {
                    taskViewHolder.vLoadMore.setVisibility(View.GONE);
                }
                break;
            }
            // Header rows show the stage name with its task count in parentheses; a board without
            // tasks shows a tip whose tap calls onEmptyBoardClick with that board.
            case TYPE_BOARD: {
                TextViewHolder textViewHolder = (TextViewHolder) holder;
                textViewHolder.itemView.setBackgroundColor(ResUtil.getColorRes(R.color.white));
                textViewHolder.tv.setText(task.folder_stage.stage_name + "\uFF08" + task.folder_stage.taskCount + "\uFF09");
                if (task.folder_stage.tasks == null || task.folder_stage.tasks.size() == 0) {
                    textViewHolder.tvTips.setVisibility(View.VISIBLE);
                    RxViewUtil.clicks(textViewHolder.tvTips).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (mOnCreateTaskListener != null) {
                                mOnCreateTaskListener.onEmptyBoardClick(task.folder_stage);
                            }
                        }
                    });
                } else {
                    textViewHolder.tvTips.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        Task task = getItem(position);
        return TextUtils.isEmpty(task.task_id) ? TYPE_BOARD : TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public Task getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Rebuilds data from allTasks and reports the change; with position -1 everything is redrawn.
     * Otherwise the whole size difference is reported as one block right after position, which
     * fits toggling a single row whose descendants follow it. For example, expanding row 3 when 10
     * rows become 12 inserts 2 rows at 4, and equal counts report a removal of 0. The toggled row
     * is rebound too, so its icon and background update.
     */
    public void notifyDataSetChange(int position) {
        int oldCount = data.size();
        data.clear();
        data.addAll(filterVisibleTasks(allTasks));
        int newCount = data.size();

        if (position != -1) {
            if (oldCount < newCount) {
                notifyItemRangeInserted(position + 1, newCount - oldCount);
            } else {
                notifyItemRangeRemoved(position + 1, oldCount - newCount);
            }
            notifyItemChanged(position);
        } else {
            super.notifyDataSetChanged();
        }
    }

    /**
     * Attaches subTasks to parentTask and inserts them into allTasks right after the parent; the
     * last row whose task_id matches wins, and with no match they go in at index 1. data is not
     * rebuilt here, so a notifyDataSetChange call must follow for them to appear.
     */
    public void addSubTasks(Task parentTask, List<Task> subTasks) {
        int position = 0;
        for (int i = 0; i < allTasks.size(); i++) {
            if (parentTask.task_id.equals(allTasks.get(i).task_id)) {
                position = i;
            }
        }
        parentTask.sub_tasks = subTasks;
        parentTask.sub_count = subTasks.size();
        for (Task task : subTasks) {
            task.parent_task = parentTask;
            task.parent_task_id = parentTask.task_id;
        }
        allTasks.addAll(position + 1, subTasks);
    }

    /**
     * Rebuilds allTasks from the current board objects, so changes made to them are picked up,
     * then redraws everything; tasks within defaultExpandLevel are marked expanded again.
     */
    public void refreshTaskList() {
        allTasks.clear();
        allTasks.addAll(getSortedTask());
        notifyDataSetChange(-1);
    }

    public int getMaxExpandLevel() {
        return maxExpandLevel;
    }

    /**
     * Flattens one board's root tasks and their descendants depth-first, starting at level 1; a
     * null board or a null task list gives an empty list.
     */
    public static List<Task> getSortedTask(ProjectBoard board, int defaultExpandLevel) {
        List<Task> result = new ArrayList<>();
        if (board == null) {
            return result;
        }
        List<Task> rootTasks = board.tasks;
        if (rootTasks == null) {
            return result;
        }
        for (Task task : rootTasks) {
            int currentLevel = 1;
            addTask(result, task, defaultExpandLevel, currentLevel);
        }
        return result;
    }

    /**
     * Adds the task, then its subtasks one level deeper. Tasks at or above defaultExpandLevel are
     * set expanded, e.g. a default of 1 expands roots only and 0 expands none, while deeper tasks
     * keep whatever expand state they already had. Leaves and tasks with no loaded subtasks stop
     * the recursion.
     */
    private static void addTask(List<Task> result, Task task, int defaultExpandLevel, int currentLevel) {
        result.add(task);
        if (defaultExpandLevel >= currentLevel) {
            task.setExpand(true);
        }
        if (!task.isLeaf() && task.sub_tasks != null && task.sub_tasks.size() > 0) {
            for (Task n : task.sub_tasks) {
                addTask(result, n, defaultExpandLevel, currentLevel + 1);
            }
        }

    }

    /**
     * Keeps, in their original order, the rows that are roots or whose parent is expanded, as Task
     * reports them.
     */
    public static List<Task> filterVisibleTasks(List<Task> tasks) {
        List<Task> result = new ArrayList<>();
        for (Task task : tasks) {
            if (task.isRoot() || task.isParentExpand()) {
                result.add(task);
            }
        }
        return result;
    }

    /**
     * Called when the empty-board tip of a header row is tapped.
     */
    public interface OnCreateTaskListener {
        void onEmptyBoardClick(ProjectBoard board);
    }

    /**
     * Called when the load-more view under a stage's last row is tapped.
     */
    public interface OnStageLoadMoreViewClickListener {
        void onLoadMoreViewClick(ProjectBoard board);
    }
}
