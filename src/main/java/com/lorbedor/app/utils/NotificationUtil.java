/*
 * Builds notification builders, vibrates the device and opens the system notification settings.
 * The builder methods share a static NotificationManager that is cached on first use. On API 26
 * and later each builder call creates the single channel ChannelDefaultId again and binds the
 * builder to it. The short overload passes a null large icon to the overload that reads sound and
 * vibration from preferences, while the boolean overload takes those choices from the caller.
 * Callers build and post the notification themselves.
 */
package com.lorbedor.app.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RawRes;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.dalteza.assist.L;

public class NotificationUtil {

    /**
     * Fetched from the first context that reaches a builder method and reused for every later
     * call.
     */
    private static NotificationManager mNotificationManager;
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    /**
     * ID of the one channel that all builder methods post to on API 26 and later, and whose
     * settings page gotoNotificationSetting opens.
     */
    public static final String ChannelDefaultId = "channelDefaultId";

    /**
     * Fills the manager cache, then delegates with a null large icon, so sound, vibration,
     * priority and actions follow the preference-driven overload.
     */
    public static NotificationCompat.Builder generateNotifyBuilder(Context context, String title, String contentText, PendingIntent contentIntent, String channelId, String channelName, NotificationCompat.Action... actions) {
        if(mNotificationManager == null) {
            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return generateNotifyBuilder(context, null, title, contentText, contentIntent, channelId, channelName, actions);
    }

    /**
     * Each boolean maps to one Notification.DEFAULT_ flag; for example, sound and lights give
     * DEFAULT_SOUND | DEFAULT_LIGHTS. This overload sets no priority, visibility, large icon or
     * actions.
     */
    public static NotificationCompat.Builder generateNotifyBuilder(@NonNull Context context, @NonNull String title, @NonNull String contentText, PendingIntent contentIntent, boolean sound, boolean vibrate, boolean lights, String channelId, String channelName) {
        if(mNotificationManager == null) {
            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists makes no duplicate; the system keeps the
            // user's settings and only takes the new name and description.
            NotificationChannel channel = new NotificationChannel(ChannelDefaultId, context.getString(R.string.notification_channel_name, OemTypeEnumBiz.mCurrentAppName), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(context.getString(R.string.notification_channel_description));
            mNotificationManager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(context, ChannelDefaultId);
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        builder.setSmallIcon(getNotificationIcon())
                .setContentTitle(title)
                .setContentText(contentText)
                .setTicker(title);
        // If all three flags are false, defaults stays 0, setDefaults is skipped and the builder
        // keeps its own defaults.
        int defaults = 0;

        if (sound)
            defaults |= Notification.DEFAULT_SOUND;
        if (vibrate)
            defaults |= Notification.DEFAULT_VIBRATE;
        if (lights)
            defaults |= Notification.DEFAULT_LIGHTS;
        if (defaults != 0)
            builder.setDefaults(defaults);

        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }

        return builder;
    }

    public static NotificationCompat.Builder generateNotifyBuilder(@NonNull Context context, Bitmap largeIcon, @NonNull String title, @NonNull String contentText, PendingIntent contentIntent, String channelId, String channelName, NotificationCompat.Action... actions) {
        // Both preferences default to true, so with nothing stored the notification sounds and
        // vibrates.
        boolean mIsSound = LorbedorApp.getInstance().getApplicationComponent().preferenceManager().get("notification_sound", true);
        boolean mIsShake = LorbedorApp.getInstance().getApplicationComponent().preferenceManager().get("notification_shake", true);

        if(mNotificationManager == null) {
            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(ChannelDefaultId, context.getString(R.string.notification_channel_name, OemTypeEnumBiz.mCurrentAppName), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(context.getString(R.string.notification_channel_description));
            mNotificationManager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(context, ChannelDefaultId);
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        builder.setSmallIcon(getNotificationIcon())
                .setContentTitle(title)
                .setContentText(contentText)
                .setTicker(title);
        // Lights are set in every branch, and sound and vibration each follow their preference;
        // for example, sound on and shake off gives DEFAULT_SOUND | DEFAULT_LIGHTS.
        if(mIsSound && !mIsShake) {
            builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
        } else if(mIsShake && !mIsSound) {
            builder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
        } else if(mIsSound && mIsShake){
            builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
        } else {
            builder.setDefaults(Notification.DEFAULT_LIGHTS);
        }
        // On API 21 and later the full content shows on the lock screen and gets maximum priority;
        // the explicit notification sound is added only when sound is enabled. On API 26 and later
        // the channel's importance and sound govern instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            if(mIsSound)
                builder.setSound(alarmSound);
        }
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        // Null entries in the varargs array are skipped, so callers can pass optional actions
        // without filtering them first.
        if(actions != null && actions.length > 0) {
            for(int i = 0; i < actions.length; i++) {
                if(actions[i] != null) {
                    builder.addAction(actions[i]);
                }
            }
        }

        return builder;
    }

    /**
     * From API 21 a white, transparent drawable is returned because the system draws small icons
     * from their alpha channel only, and a full-color launcher mipmap would show as a solid shape.
     */
    public static int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        // the OEM login type is fixed at build time
        switch (11) {
            case 1:
                return useWhiteIcon ? R.drawable.hafu_app_icon_white_transparent : R.mipmap.ic_hafu_launcher;
            case 6:
                return useWhiteIcon ? R.drawable.ic_white_transparent_ynkj : R.mipmap.ic_private_ynkj_launcher;
            case 8:
                return useWhiteIcon ? R.drawable.ic_sghl_small_notification_icon : R.mipmap.ic_private_sghl_launcher;
            case 7:
                return useWhiteIcon ? R.drawable.ic_beikuang_small_notification_icon : R.mipmap.ic_private_beikuang_launcher;
            case 5:
                return useWhiteIcon ? R.drawable.wnd_app_icon_white_transparent : R.mipmap.ic_wnd_launcher;
            case 2:
                return useWhiteIcon ? R.drawable.ic_small_private_icon : R.mipmap.ic_private_launcher;
            case 3:
                return useWhiteIcon ? R.drawable.ic_zgyz_small_icon : R.mipmap.ic_private_zgyz_launcher;
            case 9:
                return useWhiteIcon ? R.drawable.ic_cola_small_icon : R.mipmap.ic_private_cola_launcher;
            case 10:
                return useWhiteIcon ? R.drawable.ic_private_meihua_launcher_foreground : R.mipmap.ic_private_meihua_launcher;
            case 11:
                return useWhiteIcon ? R.drawable.ic_private_jkxx_launcher_foreground : R.mipmap.ic_private_jkxx_launcher;
        }
        return useWhiteIcon ? R.drawable.md_app_icon_white_transparent : R.mipmap.ic_launcher;
    }

    /**
     * Deprecated from API 26 and needs the VIBRATE permission.
     */
    public static void vibrate(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }

    /**
     * The pattern alternates delay and vibration lengths in milliseconds, and repeat is the index
     * to loop from, or -1 to play once; for example, {0, 200, 100, 200} with -1 vibrates twice for
     * 200 ms with a 100 ms gap.
     */
    public static void vibrate(Context context, long[] pattern, int repeat) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(pattern, repeat);
    }

    /**
     * Stops any vibration that this app started through either vibrate overload.
     */
    public static void cancelVibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.cancel();
    }

    /**
     * Builds an android.resource URI of the form package name then raw resource ID; on API 26 and
     * later the channel's sound takes precedence over the builder's.
     */
    public void setCustomRingtone(Context context, NotificationCompat.Builder builder, @RawRes int resId) {
        Uri customRingtone = Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
        builder.setSound(customRingtone);
    }


    /**
     * Reports the app-level switch that the user can toggle in system settings.
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 调整到通知栏设置
     */
    public static void gotoNotificationSetting(Context activity) {
        ApplicationInfo appInfo = activity.getApplicationInfo();
        String pkg = activity.getApplicationContext().getPackageName();
        int uid =  appInfo.uid;
        try {
            NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            // If no builder has run yet, the channel does not exist, getNotificationChannel
            // returns null, and channel.getId() throws into the catch, which opens the general
            // settings screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // android 8.0引导
                NotificationChannel channel = manager.getNotificationChannel(ChannelDefaultId);
                Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg );
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, channel.getId() );
                activity.startActivity(intent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {  //5.0
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg);
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, uid);
                intent.putExtra("app_package", pkg);
                intent.putExtra("app_uid", uid);
                activity.startActivity(intent);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + pkg));
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            activity.startActivity(intent);
            L.e(e);
        }
    }
}
