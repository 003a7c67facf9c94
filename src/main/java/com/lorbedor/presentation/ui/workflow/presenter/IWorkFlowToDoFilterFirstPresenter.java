package com.lorbedor.presentation.ui.workflow.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for the first page of the workflow to-do filter.
 */
public interface IWorkFlowToDoFilterFirstPresenter extends IPresenter {

    void getAppAndProcess();
}
