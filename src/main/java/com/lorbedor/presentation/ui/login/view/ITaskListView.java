/*
 * Declares what the task list screen offers its presenter: rendering or extending the task list
 * flat or by classify, the empty view, completion messages, status and move updates for a single
 * task, the filter type, the drop menu and item menu, and handlers for task created, modified and
 * deleted events.
 */
package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskClassify;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * View contract for the task list, flat or grouped by classify.
 */
public interface ITaskListView extends IBaseView {

    void renderTaskList(List<Task> taskList);

    void addTaskList(List<Task> taskList);

    void renderTaskClassifyList(List<TaskClassify> taskClassifyList);

    void addTaskClassifyList(int sort, List<Task> taskList);

    void resetRecyclerView();

    boolean isRefreshing();

    void showEmptyView();

    void hideEmptyView();

    void showCompleteMsg(int resId);

    void showCompleteMsg(String msg);

    /**
     * Carries both the old and the new classify so the view can take the task out of one group and
     * put it into another.
     */
    void moveTask(Task task, int oldClassify, int newClassify);

    void taskStatusUpdateSuccess(Task task);

    void refreshTask(Task task);

    void setTaskFilterType(int filterType);

    boolean closeDropMenu();

    void showItemBottomMenu(int position);

    @Subscribe
    void onEventTaskCreated(EventTaskCreated event);

    @Subscribe
    void onEventTaskModified(EventTaskModified event);

    @Subscribe
    void onEventTaskDeleted(EventTaskDeleted event);
}
