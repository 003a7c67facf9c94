/*
 * Declares the starred task list screen: query errors, completion and error messages, removing or
 * redrawing one TaskVM, and EventBus handlers for modified or deleted tasks.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;

import org.greenrobot.eventbus.Subscribe;

/**
 * View contract for the star task list screen.
 */
public interface IStarTaskListView extends IBaseLoadMoreView {

    /**
     * Besides the message it gets whether a refresh was running and an int classify, so the error
     * can be matched to the load that failed.
     */
    void showQueryingError(String errorMsg, boolean isRefresh, int classify);

    /**
     * Overloaded with a String version below, so callers pass either a resource id or ready text.
     */
    void showCompleteMsg(int resId);

    void showCompleteMsg(String msg);

    void showErrorMsg(Throwable e, int resId);

    /**
     * Works on one TaskVM, so the list can change one entry without reloading.
     */
    void removeTask(TaskVM taskVM);

    void refreshTask(TaskVM taskVM);

    @Subscribe
    void onEventTaskModified(EventTaskModified eventTaskModified);

    @Subscribe
    void onEventTaskDeleted(EventTaskDeleted eventTaskDeleted);
}
