package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Converts between dp, sp and pixels and reads the screen size. The forms without a context use
 * the application context given to init(), which LorbedorApp calls at start.
 */
public class DisplayUtil {

    private static Context sContext;

    private DisplayUtil() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static int dp2Px(float dp) {
        return dp2Px(sContext, dp);
    }

    public static int dp2Px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Same conversion as dp2Px.
     */
    public static int dip2px(Context context, float dp) {
        return dp2Px(context, dp);
    }

    public static int sp2Px(float sp) {
        return sp2Px(sContext, sp);
    }

    public static int sp2Px(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()));
    }

    public static int getScreenWidthPixel() {
        return getScreenWidthPixel(sContext);
    }

    public static int getScreenWidthPixel(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeightPixel() {
        return getScreenHeightPixel(sContext);
    }

    public static int getScreenHeightPixel(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * Height of the system status bar, 0 when the system defines none.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
