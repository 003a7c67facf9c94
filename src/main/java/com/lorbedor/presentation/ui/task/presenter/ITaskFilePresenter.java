package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract.
 */
public interface ITaskFilePresenter extends IPresenter {

    void setTaskId(String taskId);
}
