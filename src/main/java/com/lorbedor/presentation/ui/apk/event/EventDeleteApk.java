package com.lorbedor.presentation.ui.apk.event;

/**
 * Asks for the APK with the given id to be dropped and loaded again.
 */
public class EventDeleteApk {
    public String mApkId;

    public EventDeleteApk(String apkId) {
        mApkId = apkId;
    }
}
