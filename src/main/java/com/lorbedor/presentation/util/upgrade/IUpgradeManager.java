package com.lorbedor.presentation.util.upgrade;

import android.app.Activity;

import com.lorbedor.presentation.ui.mine.PushDescrptionActivity;

import rx.Observable;

/**
 * Checks for a newer version of the app, shows the upgrade dialog and downloads the package.
 */
public interface IUpgradeManager {

    Observable<VersionInfo> checkUpgrade();

    Observable<VersionInfo> getVersionDetail(int versionCode, String channel);

    void upgradeSilent();

    void showUpgradeDialog(Activity activity, VersionInfo versionInfo);

    void showDownloadDialog(PushDescrptionActivity activity, VersionInfo versionInfo);

    long getMaxForceUpdateTime();
}
