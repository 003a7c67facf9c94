package com.lorbedor.presentation.ui.apk.event;

/**
 * Asks for the APK with the given id to be fetched from the server.
 */
public class EventFindApkFromService {
    public String mApkId;

    public EventFindApkFromService(String apkId) {
        mApkId = apkId;
    }
}
