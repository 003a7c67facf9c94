package com.lorbedor.presentation.util.intent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;

import com.lorbedor.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Pins shortcuts to the launcher. The shortcuts pinned from the app are remembered by id, so a
 * second request for the same one is not sent.
 */
public class LauncherUtil {

    private static final String PREFERENCE_NAME = "launcher_shortcuts";
    private static final String KEY_IDS = "ids";

    private LauncherUtil() {
    }

    /**
     * Pins a shortcut with the attendance icon, its name serving as its id.
     */
    public static void addShortCut(Context context, String name, Intent intent) {
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            return;
        }
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(context, name)
                .setShortLabel(name)
                .setIcon(IconCompat.createWithResource(context, R.mipmap.ic_attendance_launcher))
                .setIntent(intent)
                .build();
        if (ShortcutManagerCompat.requestPinShortcut(context, info, null)) {
            remember(context, name);
        }
    }

    /**
     * Pins a shortcut under id; the bitmap is its icon, or iconRes when there is no bitmap.
     */
    public static void addShortCut(Context context, String name, String id, Intent intent,
                                   @DrawableRes int iconRes, Bitmap icon) {
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            return;
        }
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(context, id)
                .setShortLabel(name)
                .setIcon(icon != null ? IconCompat.createWithBitmap(icon) : IconCompat.createWithResource(context, iconRes))
                .setIntent(intent)
                .build();
        if (ShortcutManagerCompat.requestPinShortcut(context, info, null)) {
            remember(context, id);
        }
    }

    public static boolean isShortCutExist(Context context, String id) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
                .getStringSet(KEY_IDS, new HashSet<String>()).contains(id);
    }

    private static void remember(Context context, String id) {
        Set<String> ids = new HashSet<>(context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
                .getStringSet(KEY_IDS, new HashSet<String>()));
        ids.add(id);
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putStringSet(KEY_IDS, ids).apply();
    }
}
