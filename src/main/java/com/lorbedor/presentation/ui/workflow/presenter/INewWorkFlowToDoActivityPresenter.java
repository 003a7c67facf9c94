package com.lorbedor.presentation.ui.workflow.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for the to-do page of the workflows: loads how many items wait in each list.
 */
public interface INewWorkFlowToDoActivityPresenter extends IPresenter {

    void getWorkFlowToDoCount();
}
