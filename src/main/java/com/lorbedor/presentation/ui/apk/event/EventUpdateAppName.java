package com.lorbedor.presentation.ui.apk.event;

/**
 * Carries a new name for one application of the APK with the given id.
 */
public class EventUpdateAppName {
    public String mApkId;
    public String mAppId;
    public String mAppName;

    public EventUpdateAppName(String apkId, String appId, String appName) {
        mApkId = apkId;
        mAppId = appId;
        mAppName = appName;
    }
}
