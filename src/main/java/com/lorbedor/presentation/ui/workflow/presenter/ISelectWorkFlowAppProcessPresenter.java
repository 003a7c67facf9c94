package com.lorbedor.presentation.ui.workflow.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for choosing the processes of an app in the workflow filter.
 */
public interface ISelectWorkFlowAppProcessPresenter extends IPresenter {

    void getProcessList(String projectId, String appId);
}
