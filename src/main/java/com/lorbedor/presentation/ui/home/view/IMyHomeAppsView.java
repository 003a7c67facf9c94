package com.lorbedor.presentation.ui.home.view;

import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * The home apps tab: the user's apps by company, their sort order and the app creation.
 */
public interface IMyHomeAppsView extends IBaseView {
    void showCreateAppNumberOverDialog(String projectId);

    void renderAppSetting(AppSettingWithCompanies appSetting);

    void refreshFailed();

    void renderData(HomeAppsData homeAppsData);

    void updateSortFailed();

    void createAppSuccess(String gid, CreateApp data, String appName, String iconColor);
}
