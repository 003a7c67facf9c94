/*
 * Declares what the extended apps screen shows: the company apps split into supported and
 * unsupported lists, and the ways an app is opened.
 */
package com.lorbedor.presentation.ui.cooperation.view;

import com.lorbedor.data.model.net.app.CompanyApps;
import com.lorbedor.data.model.net.app.ExtendedApp;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View of the extended apps screen.
 */
public interface IExtendAppsView extends IBaseView {

    void renderApps(List<CompanyApps> supportApps, List<CompanyApps> unSupportApps);

    /**
     * Its package and activity parameters mirror those passed to IExtendAppsPresenter.getAppToken.
     */
    void openInstalledApp(String accessToken, String androidPackage, String androidActivity);

    void openWebApp(String callbackUrl);

    void openAppStore();

    void showAppActionDialog(String companyId, ExtendedApp app);

    void requestCallbackUrl(String companyId, ExtendedApp app);

    void requestToken(String companyId, ExtendedApp app);
}
