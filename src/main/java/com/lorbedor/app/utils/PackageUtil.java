package com.lorbedor.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * This app's package information.
 */
public class PackageUtil {

    /** The app's version name, or an empty string when the package manager can't say. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
