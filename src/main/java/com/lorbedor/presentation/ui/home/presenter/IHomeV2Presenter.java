package com.lorbedor.presentation.ui.home.presenter;

/**
 * Presenter of the current home screen: adds the unread counts of the other modules, the
 * workflow to-dos and the sync of the contacts to the old home's work.
 */
public interface IHomeV2Presenter extends IHomePresenter {

    void refreshUnReadCount();

    void refreshWorkflowCount();

    void updateContacts();
}
