/*
 * Callbacks for the app library list. It has the same install-result and worksheet-count callbacks
 * as the detail view, plus a list render, a refresh stop, and a row position on
 * showInstallAppDialog.
 */
package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * View of the app library list.
 */
public interface IAppLibraryListView extends IBaseView {

    void hiderRefresh();

    void renderLibraries(ArrayList<AppLibrary> appLibraries);

    void showInstallAppDialog(List<Company> companies, int clickPostion);

    void installAppResult(boolean result, HomeApp homeApp, Throwable throwable, String projectId);

    void showWorkSheetNumDialog(Company company);
}
