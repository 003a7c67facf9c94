package com.lorbedor.presentation.ui.cooperation.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter of the extended apps screen: loads the company apps and opens an installed or web app.
 */
public interface IExtendAppsPresenter extends IPresenter {

    void initData();

    void getAppToken(String companyId, String appKey, String appPackage, String appActivity);

    void getAppCallbackUrl(String companyId, String appKey);
}
