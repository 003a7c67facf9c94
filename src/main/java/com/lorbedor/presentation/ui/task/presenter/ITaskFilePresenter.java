package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the file list of one task.
 */
public interface ITaskFilePresenter extends IPresenter {

    void setTaskId(String taskId);
}
