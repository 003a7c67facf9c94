/*
 * Contract for a paged task list: getUnlinkedTask loads with a filter and a keyword, getTasks
 * exposes what was loaded, and initPage and getHasMore control paging.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public interface IUnlinkedTasksPresenter extends IPresenter {
    /**
     * Filter and keyword are passed separately, so a caller can change either one without building
     * the other.
     */
    void getUnlinkedTask(TaskFilter filter,String keyWord);

    List<Task> getTasks();

    void initPage();

    boolean getHasMore();

}
