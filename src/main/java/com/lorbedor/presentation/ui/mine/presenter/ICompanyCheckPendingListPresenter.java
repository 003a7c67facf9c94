package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the list of users waiting to join a company.
 */
public interface ICompanyCheckPendingListPresenter extends IPresenter {

    void setProjectId(String projectId);

    void updateContactlist(String projectId);
}
