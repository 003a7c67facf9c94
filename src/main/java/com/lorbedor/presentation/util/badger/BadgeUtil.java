package com.lorbedor.presentation.util.badger;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Sets the unread count on the launcher icon. Launchers take it in different ways: MIUI from the
 * notification itself, EMUI through its badge provider, Samsung and others from a broadcast.
 * Launchers that support none of them show no count.
 */
public class BadgeUtil {

    private BadgeUtil() {
    }

    /**
     * Puts count on the icon together with the notification; on MIUI, messageCount is the number
     * the notification itself stands for.
     */
    public static void sendBadgeNotification(Notification notification, int notificationId, Context context,
                                             int count, int messageCount) {
        if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
            setXiaomiBadge(notification, messageCount);
        } else {
            setBadgeCount(context, count);
        }
    }

    public static void resetBadgeCount(Context context) {
        setBadgeCount(context, 0);
    }

    private static void setBadgeCount(Context context, int count) {
        ComponentName launcher = getLauncherComponent(context);
        if (launcher == null) {
            return;
        }
        int badge = Math.max(0, count);
        if (Build.MANUFACTURER.equalsIgnoreCase("Huawei") || Build.MANUFACTURER.equalsIgnoreCase("Honor")) {
            try {
                Bundle extra = new Bundle();
                extra.putString("package", context.getPackageName());
                extra.putString("class", launcher.getClassName());
                extra.putInt("badgenumber", badge);
                context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                        "change_badge", null, extra);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", badge);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcher.getClassName());
        context.sendBroadcast(intent);
    }

    private static void setXiaomiBadge(Notification notification, int count) {
        try {
            Field field = notification.getClass().getDeclaredField("extraNotification");
            Object extraNotification = field.get(notification);
            Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
            method.invoke(extraNotification, count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static ComponentName getLauncherComponent(Context context) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return launchIntent != null ? launchIntent.getComponent() : null;
    }
}
