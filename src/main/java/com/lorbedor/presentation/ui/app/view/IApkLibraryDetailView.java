/*
 * Callbacks for the app library detail screen. installAppResult carries the success flag, the
 * HomeApp, the Throwable and a project id in one call, so a single method reports both outcomes of
 * an install.
 */
package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View of an app library entry's detail page.
 */
public interface IApkLibraryDetailView extends IBaseView {

    void renderLibraryDetail(AppLibrary appLibrary);

    void showInstallAppDialog(List<Company> companies);

    void installAppResult(boolean success, HomeApp homeApp, Throwable e, String projectId);

    void showWorkSheetNumDialog(Company company);
}
