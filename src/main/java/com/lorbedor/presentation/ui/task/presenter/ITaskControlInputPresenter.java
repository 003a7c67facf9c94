package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the task control input screen.
 */
public interface ITaskControlInputPresenter extends IPresenter {

    void updateInputControlValue(String taskId, TaskCustomControl control, String mTaskControlValue);
}
