package com.lorbedor.presentation.ui.apk.event;

/**
 * Tells that the APK with the given id was deleted.
 */
public class EventUpdateDeletedStatus {
    public String mAPKId;

    public EventUpdateDeletedStatus(String apkId) {
        mAPKId = apkId;
    }
}
