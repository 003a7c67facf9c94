/*
 * Callback contract for an app detail screen, extending the base view so a caller can push results
 * onto it: rendering detail data, ending a refresh, reporting worksheet status and copy outcomes,
 * and raising error, expiry, quota and department-quit dialogs.
 */
package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IAppDetailView extends IBaseView {
    void updateAppWorksheetStatusSuccess(AppWorkSheet appWorkSheet);

    void markAppSuccess();

    void renderAppDetailData(AppDetailData appDetailData);

    void hideRefresh();

    void showErrorView(Throwable throwable);

    void showCompanyExpiredDialog();

    void showNumErrorDialog();

    void copyAppResult(String appId);

    void showCopyFailed(APIException e);

    void showWorkSheetNumDialog(Company company);

    void showDepartQuitError();
}
