package com.lorbedor.presentation.ui.home.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter of the home apps tab: loads the apps and the app setting, saves the sort order and
 * creates apps.
 */
public interface IMyHomeAppsPresenter extends IPresenter {
    void getHomeApps();

    void updateSort(String appIds, String sortType, String projectId);

    void createApp(String projectId, String name);

    void getAppSetting();

    void getAppCompanies();
}
