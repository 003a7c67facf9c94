/*
 * Declares the project task list screen: sub tasks added under a parent, project detail loaded, no
 * permission, missing task or closing the host activity.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View contract for the project task list screen.
 */
public interface IProjectTaskListView extends IBaseView {

    /**
     * Carries the parent task, its sub tasks and position together, so the sub tasks can be placed
     * in the list next to their parent.
     */
    void addSubTasks(Task parentTask, List<Task> subTasks, int position);

    void finishParentActivity();

    void loadData(ProjectDetail projectDetail);

    void showNoPermission();

    /**
     * Receives the Throwable itself instead of a message, so the view decides what to show.
     */
    void showTaskNotExist(Throwable throwable);
}
