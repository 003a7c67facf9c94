/*
 * Declares the presenter calls of a project's task list. init is the only call that takes the
 * project and company ids, while getTasks and getSubTasks take none of them. The TaskFilter can be
 * read or replaced through onEventProjectFilter.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the project task list screen.
 */
public interface IProjectTaskListPresenter extends IPresenter {

    TaskFilter getTaskFilter();

    void getSubTasks(Task task, int position);

    void getTasks();

    void init(String projectId, String companyId);

    void onEventProjectFilter(TaskFilter refreshProjectTaskListByFilter);

    void applyToFolderMember();
}
