/*
 * Declares the presenter calls of the star task list: reading and replacing its TaskFilter,
 * searching by keyword, and toggling the status of a task given as a TaskVM.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the star task list screen.
 */
public interface IStarTaskListPresenter extends IPresenter {

    TaskFilter getTaskFilter();

    void setTaskFilter(TaskFilter taskFilter);

    void search(String keywords);

    void toggleTaskStatus(TaskVM taskVM);
}
