/*
 * Declares the operations behind the app detail screen: loading app info by id, an app apply
 * request, looking up a company to show in a dialog, copying an app and updating a worksheet's
 * status.
 */
package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IAppDetailPresenter extends IPresenter {

    void getAppInfo(String appId);

    void addAppApply(String appId);

    void getCompanyByIdAndShowDialog(String companyId);

    void copyApp(AppDetailData appDetailData);

    void updateWorkSheetStatus(String id, AppWorkSheet appWorkSheet);
}
