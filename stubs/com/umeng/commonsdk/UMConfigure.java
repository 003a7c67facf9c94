// Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common). The served jar's classes carry no valid
// stack map frames, so a JVM (and so Robolectric) refuses to load them. Analytics stay off here:
// init only keeps the app key, channel and device type it was given.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    static String sAppKey;
    static String sChannel;
    static int sDeviceType;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sAppKey = appKey;
        sChannel = channel;
        sDeviceType = deviceType;
    }
}
