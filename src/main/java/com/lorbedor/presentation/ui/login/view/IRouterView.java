package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View contract for the screen that opens links (login, shared files, app library) from outside.
 */
public interface IRouterView extends IBaseView {

    /**
     * Opens the login page filled with a login link's account and encrypted password.
     */
    void gotoLoginPage(String account, String encryptPassword);

    void gotoHomePage();

    void gotoPreviewPage(Node node);

    void showLibraryDialog(AppLibrary appLibrary);

    void showInstallAppDialog(List<Company> companies, AppLibrary appLibrary);

    void installAppResult(boolean success, HomeApp homeApp);
}
