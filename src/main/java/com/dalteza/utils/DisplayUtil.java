/*
 * Converts dp and sp to pixels and reports screen size and status bar height. Overloads without a
 * Context use the metrics of the application context stored by init, or the system Resources
 * before init has been called; overloads with a Context always use that context's metrics.
 */
package com.dalteza.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Desc:屏幕尺寸与单位换算。init 之后不带 Context 的方法用应用的屏幕参数，之前用系统的
 */
public class DisplayUtil {

    private static Context sContext;

    public static void init(Context context) {
        // Stores the application context, so the kept reference is not tied to any Activity.
        sContext = context.getApplicationContext();
    }

    private static DisplayMetrics metrics() {
        // Evaluated on each call, so init may happen at any time.
        return sContext != null ? sContext.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    private static int apply(int unit, float value, DisplayMetrics metrics) {
        // Rounds to the nearest pixel, e.g. 16dp at density 2.0 is 32px, and 1.3dp is 3px (2.6
        // rounded).
        return Math.round(TypedValue.applyDimension(unit, value, metrics));
    }

    public static int dp2Px(float dp) {
        return apply(TypedValue.COMPLEX_UNIT_DIP, dp, metrics());
    }

    public static int dp2Px(Context context, float dp) {
        return apply(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dip2px(Context context, float dp) {
        return dp2Px(context, dp);
    }

    public static int sp2Px(float sp) {
        return apply(TypedValue.COMPLEX_UNIT_SP, sp, metrics());
    }

    public static int sp2Px(Context context, float sp) {
        return apply(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidthPixel() {
        return metrics().widthPixels;
    }

    public static int getScreenWidthPixel(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPixel() {
        return metrics().heightPixels;
    }

    public static int getScreenHeightPixel(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** 状态栏高度，取系统的 status_bar_height，没有时按 24dp */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // The fallback goes through dp2Px, so at density 3.0 it is 72px.
        return id > 0 ? res.getDimensionPixelSize(id) : dp2Px(context, 24);
    }
}
