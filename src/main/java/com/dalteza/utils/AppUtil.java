/*
 * Queries ActivityManager about process and task state: whether this app's process is in the
 * foreground, whether a process with a given name is running, and whether an Activity is at the
 * top of its own task. Each check returns false when the service or its lists are unavailable.
 */
package com.dalteza.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * Desc:应用进程与页面栈状态
 */
public class AppUtil {

    /** 应用进程是否在前台（有可见页面） */
    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) return false;
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only a process whose name equals the package name counts, so secondary processes
            // named with a suffix such as pkg:remote are ignored.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /** packageName 的进程是否还活着 */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Matches the exact process name; importance is not checked here.
            if (process.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /** activity 是否在它所在任务栈的顶部 */
    public static boolean isTopOfStack(Context context) {
        if (!(context instanceof Activity)) return false;
        Activity activity = (Activity) context;
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        for (ActivityManager.AppTask task : am.getAppTasks()) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            // Of the tasks returned by getAppTasks, only the one whose id matches the activity's
            // task is examined, and its top activity is compared by class name.
            if (info.id == activity.getTaskId()) {
                ComponentName top = info.topActivity;
                return top != null && top.getClassName().equals(activity.getClass().getName());
            }
        }
        return false;
    }
}
