package com.lorbedor.presentation.ui.workflow.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for choosing the app in the workflow filter.
 */
public interface ISelectWorkFlowFilterAppPresenter extends IPresenter {

    void getApps();
}
