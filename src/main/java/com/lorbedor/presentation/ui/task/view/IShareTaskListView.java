/*
 * Declares the screen that lists tasks a shared item can be attached to: it selects a task, learns
 * when an append succeeded, and listens on EventBus for new tasks and file dispatches.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;

import org.greenrobot.eventbus.Subscribe;

/**
 * View contract for the share task list screen.
 */
public interface IShareTaskListView extends IBaseLoadMoreView {

    @Subscribe
    void onEventTaskCreated(EventTaskCreated event);

    void selectTask(Task task);

    @Subscribe
    void onEventFileDispatch(EventFileDispatch eventFileDispatch);

    /**
     * Only the id of the task the post was appended to comes back.
     */
    void appendPostToTaskSuccess(String task_id);
}
