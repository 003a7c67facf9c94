package com.lorbedor.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and transparency for screens. A colour given without alpha (0xRRGGBB) is
 * taken as opaque.
 */
public class StatusBarUtils {

    private static int opaque(int color) {
        return (color >>> 24) == 0 ? color | 0xFF000000 : color;
    }

    private static Window prepare(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        return window;
    }

    public static void setColor(Activity activity, int color) {
        prepare(activity).setStatusBarColor(opaque(color));
    }

    /** Colours the status bar over a drawer screen; the drawer itself draws under the bar. */
    public static void setColorForDrawerLayout(Activity activity, DrawerLayout drawerLayout, int color) {
        Window window = prepare(activity);
        window.setStatusBarColor(Color.TRANSPARENT);
        drawerLayout.setStatusBarBackgroundColor(opaque(color));
        drawerLayout.setFitsSystemWindows(true);
        View content = drawerLayout.getChildAt(0);
        if (content != null) {
            content.setFitsSystemWindows(true);
        }
        drawerLayout.setClipToPadding(false);
    }

    /** Content draws under a fully transparent status bar. */
    public static void setTransparent(Activity activity) {
        Window window = prepare(activity);
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Transparent status bar over a full-bleed image; the given view (usually the toolbar) moves
     * down by the bar's height so it isn't covered.
     */
    public static void setTranslucentForImageView(Activity activity, View needOffsetView) {
        setTransparent(activity);
        if (needOffsetView != null && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            lp.topMargin += getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(lp);
        }
    }

    /** The system's translucent (dimmed) status bar over the content. */
    public static void setTranslucentDiff(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
