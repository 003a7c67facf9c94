/*
 * Shows short or long toasts from a string or string resource, always through the application
 * context; showSingletonToast keeps one shared Toast so that rapid calls update its text instead
 * of stacking new toasts.
 */
package com.dalteza.assist;

import android.content.Context;
import android.widget.Toast;

/**
 * Desc:Toast 工具，单例 toast 复用同一个实例，连续调用只替换文字
 */
public class Toastor {

    /**
     * Created on the first singleton call and reused for the life of the process after that.
     */
    private static Toast sToast;

    public static void showToast(Context context, int message) {
        showToast(context, context.getString(message));
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, int message) {
        showLongToast(context, context.getString(message));
    }

    public static void showLongToast(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    public static void showSingletonToast(Context context, int message) {
        showSingletonToast(context, context.getString(message));
    }

    public static void showSingletonToast(Context context, String message) {
        if (sToast == null) {
            sToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        } else {
            sToast.setText(message);
            // The duration is reset each time so the reused toast always shows as short.
            sToast.setDuration(Toast.LENGTH_SHORT);
        }
        sToast.show();
    }
}
