// Stand-in for Tencent Bugly's Bugly entry point (com.tencent.bugly:crashreport). The served AAR
// reaches its maker's hosts on init, which no run may do; this plain stand-in sends nothing: init
// only hands the app id and strategy to CrashReport, which logs caught exceptions locally.
package com.tencent.bugly;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

public class Bugly {

    public static void init(Context context, String appId, boolean debug, CrashReport.UserStrategy strategy) {
        CrashReport.init(context, appId, debug, strategy);
    }
}
