// Stand-in for Umeng's MobclickAgent (com.umeng.umsdk:analytics), whose served jar a JVM can't load
// (see UMConfigure). Sends no analytics: it only tracks which screen is in the foreground.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    private static Context sResumed;

    public static void onResume(Context context) {
        sResumed = context;
    }

    public static void onPause(Context context) {
        if (sResumed == context) {
            sResumed = null;
        }
    }

    public static void setCatchUncaughtExceptions(boolean catchUncaughtExceptions) {
    }

    public static void setDebugMode(boolean debugMode) {
    }
}
