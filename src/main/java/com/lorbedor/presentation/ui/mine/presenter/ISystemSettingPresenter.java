package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract for the system settings.
 */
public interface ISystemSettingPresenter extends IPresenter {

    void loadSetting();

    /**
     * type is the language picked in the dialog.
     */
    void changeLanguage(int type);

    void calcCacheSize();

    void clearCache();

    void checkUpdate();

    void resetAddressBook();

    void getDevicePushInfo();
}
