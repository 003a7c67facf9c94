/*
 * Decides once, when the class loads, whether the host app is a debuggable build: it reflectively
 * asks ActivityThread for the current Application and tests FLAG_DEBUGGABLE, and L reads DEBUG to
 * gate logging.
 */
package com.dalteza.assist;

import android.app.Application;
import android.content.pm.ApplicationInfo;

/**
 * Desc:库内读取宿主应用的调试标志（库没有宿主的 BuildConfig）
 */
public class BuildConfigHelper {

    /** 宿主应用是否为可调试构建 */
    public static final boolean DEBUG = isDebuggable();

    private static boolean isDebuggable() {
        try {
            Application application = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return application != null
                    && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            // Any reflection failure counts as a non-debug build.
            return false;
        }
    }
}
