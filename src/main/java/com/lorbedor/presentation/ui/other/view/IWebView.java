/*
 * Callbacks the web view presenter uses after it resolves an in-app link. They open worksheets,
 * rows, knowledge nodes and folders, show app library and install dialogs, and report missing
 * permission.
 */
package com.lorbedor.presentation.ui.other.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppDetailDataWorksheetData;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View of the web view screen.
 */
public interface IWebView extends IBaseView {

    /**
     * Receives the worksheet data together with the app, worksheet and view ids it was requested
     * for.
     */
    void createWorkSheet(AppDetailDataWorksheetData appDetailDataWorksheetData, String appId, String workSheetId, String viewId);

    void showLibraryDialog(AppLibrary appLibrary);

    void showInstallAppDialog(List<Company> companies, AppLibrary appLibrary);

    /**
     * Reports both outcomes of an install: the success flag, the installed HomeApp, the error and
     * the project id used.
     */
    void installAppResult(boolean success, HomeApp homeApp, Throwable e, String finalProjectId);

    void showWorkSheetNumDialog(Company company);

    void jumpToWorkSheetListActivity(String shareId, String appId, String viewId);

    void jumpToRowDetailActivity(WorkSheetShareIds workSheetShareIds);

    void jumpToNodeDetail(Node node);

    void getUserRootExist(boolean isExist, Node node);

    void openNodeFolder(Node node);

    void getDetailBuUrl(Node node);

    void noPermission();
}
