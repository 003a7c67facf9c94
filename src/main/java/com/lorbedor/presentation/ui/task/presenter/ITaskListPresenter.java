/*
 * Declares the presenter calls of the task list. They refresh and page the list as a whole or per
 * classify, search, and read or replace the TaskFilter. They also toggle a task's status, cancel a
 * toggle, and move a task to another classify.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.util.SparseBooleanArray;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskClassify;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.model.TaskClassifyVM;

import java.util.List;

import rx.Observable;

/**
 * Presenter contract for the task list screen.
 */
public interface ITaskListPresenter extends IPresenter {

    void updateUnreadCount();

    void refreshData();

    void getMoreData();

    void getMoreDataByClassify(int classify);

    TaskFilter getTaskFilter();

    void setTaskFilter(TaskFilter taskFilter);

    boolean hasMoreData();

    void search(String keywords);

    /**
     * A SparseBooleanArray is an int-keyed map of flags, so has-more can be kept per classify
     * number, the same int that getMoreDataByClassify takes.
     */
    SparseBooleanArray getClassifyHasMoreDataArray();

    boolean isEmpty(List<TaskClassify> taskClassifys);

    void toggleTaskStatus(Task task);

    /**
     * Unlike toggleTaskStatus, the cancel returns an Observable, so the caller gets its Boolean
     * outcome by subscribing.
     */
    Observable<Boolean> cancelToggleTaskStatus(Task task);

    void updateTaskClassify(Task task, int classify);

    List<TaskClassifyVM> getDefaultTaskClassifyVMList();
}
