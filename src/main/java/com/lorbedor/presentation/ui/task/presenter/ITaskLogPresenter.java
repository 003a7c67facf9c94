package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the task log screen.
 */
public interface ITaskLogPresenter extends IPresenter {

    void setTaskId(String taskId);
}
