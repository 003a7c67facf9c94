/*
 * Callbacks for an app's worksheet screen. The bottom navigation view extends this interface
 * without adding methods. renderNewCreateWorkSheet takes a section id and a name, the same pair
 * that addWorkSheet takes. changeMode takes the navigation style as an int, and errors arrive
 * through showErrorView, showCopyFailed and the dialog methods.
 */
package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.app.NewCreateWorkSheet;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View of an app's worksheets.
 */
public interface IAppWorksheetListView extends IBaseView {

    void updateAppWorksheetStatusSuccess(AppWorkSheet appWorkSheet);

    void setApplyDisabled();

    void hideRefresh();

    void showErrorView(Throwable e);

    void renderAppDetail(AppDetailData appDetailData);

    void showNumErrorDialog();

    void showCompanyExpiredDialog();

    void renderNewCreateWorkSheet(String sectionId, NewCreateWorkSheet newCreateWorkSheet, String name);

    void markAppSuccess();

    void showDepartQuitError();

    void showWorkSheetNumDialog(Company company);

    void showCopyFailed(APIException e);

    void copyAppResult(String newAppId);

    void changeMode(int showMode);
}
