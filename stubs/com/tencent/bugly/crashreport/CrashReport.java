// Stand-in for Tencent Bugly's CrashReport (com.tencent.bugly:crashreport). The served AAR reaches
// its maker's hosts, which no run may do; this plain stand-in uploads nothing: it keeps the user id
// and user data and writes caught exceptions to the log with them.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class CrashReport {

    private static final String TAG = "CrashReport";

    private static String sAppId;
    private static UserStrategy sStrategy;
    private static String sUserId;
    private static final Map<String, String> sUserData = new HashMap<>();

    public static class UserStrategy {
        private String mAppChannel;
        private String mAppVersion;

        public UserStrategy(Context context) {
        }

        public void setAppChannel(String appChannel) {
            mAppChannel = appChannel;
        }

        public void setAppVersion(String appVersion) {
            mAppVersion = appVersion;
        }
    }

    public static synchronized void init(Context context, String appId, boolean debug, UserStrategy strategy) {
        sAppId = appId;
        sStrategy = strategy;
    }

    public static synchronized void setUserId(String userId) {
        sUserId = userId;
    }

    public static synchronized void removeUserData(Context context, String key) {
        sUserData.remove(key);
    }

    public static synchronized void postCatchedException(Throwable throwable) {
        StringBuilder info = new StringBuilder("caught exception");
        if (sAppId != null) {
            info.append(" app=").append(sAppId);
        }
        if (sStrategy != null) {
            info.append(" channel=").append(sStrategy.mAppChannel)
                    .append(" version=").append(sStrategy.mAppVersion);
        }
        info.append(" user=").append(sUserId).append(" data=").append(sUserData);
        Log.w(TAG, info.toString(), throwable);
    }
}
