/*
 * Callbacks that drive the system settings screen: confirm dialogs, cache size and clearing,
 * language and dev-mode dialogs, version dialogs, settings refresh, restart and push info.
 */
package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.model.net.passport.PassportSetting;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.util.upgrade.VersionInfo;

/**
 * View contract for the system settings.
 */
public interface ISystemSettingView extends IBaseView {

    void showDevModeDialog();

    void showClearCacheConfirmDialog();

    void showResetAddressBookConfirmDialog();

    void showChangeLanguageDialog();

    void refreshSetting(PassportSetting passportSetting);

    void renderCacheSize(String cacheSize);

    void restartApp();

    void finishClearCache();

    void showUpgradeDialog(VersionInfo versionInfo);

    void showCheckUpdateDialog(VersionInfo versionInfo);

    /**
     * Receives the same DebugInfoData type that the push settings and push self-test views
     * receive.
     */
    void rendetPushInfo(DebugInfoData debugInfoData);
}
