package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the task control input screen.
 */
public interface ITaskControlInputView extends IBaseView {

    void updateTaskControlSuccess(String value);
}
