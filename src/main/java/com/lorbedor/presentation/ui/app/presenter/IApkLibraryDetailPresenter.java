package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for the detail page of an app in the app library.
 */
public interface IApkLibraryDetailPresenter extends IPresenter {

    void getApkLibraryDetail(String libraId);

    void getCompanies();

    void installApp(String appLibraryId, String projectId);

    void getCompanyByIdAndShowDialog(String companyId);
}
