/*
 * Operations on one app's worksheet screen, each keyed by an app id or by an AppDetailData.
 * IAppGuidePresenter extends this interface without adding methods, so the bottom navigation
 * screen is driven through the same set of calls.
 */
package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter for the worksheets of an app.
 */
public interface IAppWorksheetListPresenter extends IPresenter {

    void updateWorkSheetStatus(String appId, AppWorkSheet appWorkSheet);

    void addAppApply(String appId);

    void getAppDetail(String appId);

    void addWorkSheet(String appId, String sectionId, String name);

    void markApp(AppDetailData appDetailData);

    void quitApp(AppDetailData appDetailData);

    void getCompanyByIdAndShowDialog(String sourceCompanyId);

    void copyApp(AppDetailData appDetailData);

    void deleteApp(String appId, String companyId);
}
