/*
 * Checks that writing to external storage is possible: whether the medium is mounted and whether
 * WRITE_EXTERNAL_STORAGE is granted. The class is package-private, so only this package can call
 * it.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.content.ContextCompat;

class Utils {

    public static boolean isStorageReady() {
        final String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED passes, so storage mounted read-only reports false.
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    public static boolean isPermissionGranted(Context context) {
        final String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

}
