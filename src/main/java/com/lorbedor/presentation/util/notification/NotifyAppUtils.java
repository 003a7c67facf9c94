package com.lorbedor.presentation.util.notification;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public class NotifyAppUtils {

    /**
     * True only when the top activity of the most recent task is NewHomeActivity, matched by its
     * full class name.
     */
    public static boolean isAppOnNewHomeActivity(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for just one task, the most recently active one.
        List<ActivityManager.RunningTaskInfo> taskInfos_1 = am.getRunningTasks(1);
        if (null != taskInfos_1 && !taskInfos_1.isEmpty()) {
            ComponentName componentName_1 = taskInfos_1.get(0).topActivity;
            String homePackageName = "com.lorbedor.presentation.ui.home.NewHomeActivity";
            if (null != componentName_1 && componentName_1.getClassName().equals(homePackageName)) {
                return true;
            }
        }
        return false;
    }
}
