/*
 * Declares the presenter calls of the task structure screen: loading a task's detail with an
 * isFirst flag, adding a subtask by name under a task, and deleting a task.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the task structure screen.
 */
public interface ITaskStructurePresenter extends IPresenter {

    void getTaskDetail(Task mTask, boolean isFirst);

    void addSubTask(String subtaskName, Task mTask);

    void deleteTask(Task mTask);
}
