package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the task file screen.
 */
public interface INewTaskFilePresenter extends IPresenter {

    void setTaskId(String taskId);

    void getUserRootExist(String nodeId);
}
