/*
 * Requests for the app library list. getCompanies takes a row position, the same kind of int that
 * IAppLibraryListView.showInstallAppDialog receives.
 */
package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for the app library list.
 */
public interface IAppLibraryListPresenter extends IPresenter {

    void getAppLibraries(String categoryId);

    void getCompanies(int clickPostion);

    void installApp(String appLibraryId, String projectId);

    void getCompanyByIdAndShowDialog(String companyId);
}
