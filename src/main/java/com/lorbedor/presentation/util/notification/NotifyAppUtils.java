/*
 * Reports whether the home activity is on top, by asking the activity manager for only the most
 * recent running task and comparing its top component's class name with a fixed name.
 */
package com.lorbedor.presentation.util.notification;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public class NotifyAppUtils {

    public static boolean isAppOnNewHomeActivity(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfos = am.getRunningTasks(1);
        if (null != taskInfos && !taskInfos.isEmpty()) {
            ComponentName topActivity = taskInfos.get(0).topActivity;
            String homeClassName = "com.lorbedor.presentation.ui.home.NewHomeActivity";
            // A missing top activity, or any other class, gives false.
            if (null != topActivity && topActivity.getClassName().equals(homeClassName)) {
                return true;
            }
        }
        return false;
    }
}
