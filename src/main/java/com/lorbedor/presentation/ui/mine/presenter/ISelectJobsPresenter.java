package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for picking a job of a company.
 */
public interface ISelectJobsPresenter extends IPresenter {

    void setProjectId(String projectId);
}
