package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the list of tasks that can become the parent of a task.
 */
public interface ITaskParentListPresenter extends IPresenter {

    void setTask(Task task);

    void search(String keywords);
}
