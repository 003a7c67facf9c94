package com.lorbedor.app.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's preference file ("key", the one PreferenceManagerImpl uses), for
 * code that has no context at hand. The file is opened through the running application.
 */
public class SPUtil {

    private static final String FILE_NAME = "key";
    private static SharedPreferences sPreferences;

    private static SharedPreferences preferences() {
        if (sPreferences == null) {
            try {
                Application application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                sPreferences = application.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            } catch (Exception e) {
                throw new IllegalStateException("no running application to read preferences from", e);
            }
        }
        return sPreferences;
    }

    public static int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public static void put(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }
}
