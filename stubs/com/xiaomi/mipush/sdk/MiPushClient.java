// Stand-in for Xiaomi push's MiPushClient (com.xiaomi.mipush.sdk), which no reachable registry serves.
// A plain stand-in: there is no Xiaomi push service to reach, so registering answers the app's
// PushMessageReceiver at once with a failed "register" command, and no regid is ever given.
package com.xiaomi.mipush.sdk;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class MiPushClient {

    /** Result code of a command that could not reach the push service. */
    public static final long ERROR_SERVICE_UNAVAILABLE = 70000001L;

    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_SET_ALIAS = "set-alias";

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        answer(context, COMMAND_REGISTER);
    }

    public static void unregisterPush(Context context) {
    }

    public static String getRegId(Context context) {
        return null;
    }

    public static void setAlias(Context context, String alias, String category) {
        answer(context, COMMAND_SET_ALIAS);
    }

    public static void unsetAlias(Context context, String alias, String category) {
    }

    /** Clears the notifications this app shows. */
    public static void clearNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    private static void answer(Context context, String command) {
        Intent intent = new Intent().setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_COMMAND,
                        new MiPushCommandMessage(command, ERROR_SERVICE_UNAVAILABLE, "no push service"));
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(
                new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(context.getPackageName()), 0);
        for (ResolveInfo info : receivers) {
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            context.sendBroadcast(intent);
        }
    }
}
