package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the task filter screen.
 */
public interface ITaskFilterPresenter extends IPresenter {

    void initCompanyData();

    void getTaskUnStartFinishCount(boolean isStartTask);
}
