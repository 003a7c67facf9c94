package com.lorbedor.presentation.ui.apk.event;

/**
 * Tells that one application of the APK with the given id was deleted.
 */
public class EventUpdateApplicationDeletedStatus {
    public String mAPKId;
    public String mAppId;

    public EventUpdateApplicationDeletedStatus(String apkId, String appId) {
        mAPKId = apkId;
        mAppId = appId;
    }
}
