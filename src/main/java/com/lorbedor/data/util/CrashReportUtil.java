package com.lorbedor.data.util;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * Sends exceptions that were caught, and so did not crash the app, to the crash report service.
 */
public class CrashReportUtil {

    private CrashReportUtil() {}

    public static void postCatchedException(Throwable throwable) {
        try {
            CrashReport.postCatchedException(throwable);
        } catch (Throwable ignored) {
            // reporting must never break the caller
        }
    }
}
