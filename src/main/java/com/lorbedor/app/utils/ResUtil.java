/*
 * Static helpers that read strings, arrays, colors, drawables, dimensions, identifiers and raw
 * streams from the application's resources, using the context returned by
 * LorbedorApp.getContext(). All lookups except the theme-less drawable one go through
 * getResources(), which fetches the Resources object once and caches it in a static field. The
 * theme-less drawable lookup uses AppCompatResources with the app context instead. The private
 * constructor keeps the class from being instantiated.
 */
package com.lorbedor.app.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.content.res.AppCompatResources;

import com.lorbedor.app.common.LorbedorApp;

import java.io.InputStream;

@Deprecated
public class ResUtil {
    /**
     * Filled on the first getResources() call; nothing in this class clears it, so later calls
     * reuse that instance.
     */
    private static Resources resources;

    @Deprecated
    private ResUtil() {
    }

    @Deprecated
    public static Resources getResources() {
        // LorbedorApp.getContext() must already return a context when this first runs.
        if (resources == null) {
            resources = LorbedorApp.getContext().getResources();
        }
        return resources;
    }

    private static Context getContext() {
        return LorbedorApp.getContext();
    }

    @Deprecated
    public static String getStringRes(int resId) {
        return getResources().getString(resId);
    }

    @Deprecated
    public static String getStringRes(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    @Deprecated
    public static String[] getStringArrayRes(int resArrayId) {
        return getResources().getStringArray(resArrayId);
    }

    @Deprecated
    public static int[] getIntArray(int resArrayId) {
        return getResources().getIntArray(resArrayId);
    }

    @Deprecated
    public static TypedArray obtainTypedArray(int resId) {
        return getResources().obtainTypedArray(resId);
    }

    @Deprecated
    public static int getColorRes(int colorResId) {
        // The getColor overload that takes a theme exists from API 23, and a null theme there
        // matches the older single-argument call.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? getResources().getColor(colorResId, null)
                : getResources().getColor(colorResId);
    }

    /**
     * TargetApi only silences lint, so callers must ensure API 23 or later, where this overload
     * exists.
     */
    @Deprecated
    @TargetApi(23)
    public static int getColorRes(int colorResId, Resources.Theme resourceTheme) {
        return getResources().getColor(colorResId, resourceTheme);
    }

    @Deprecated
    @Nullable
    public static Drawable getDrawableRes(@DrawableRes int resId) {
        // A resource id of 0 is never valid, so it yields null rather than a failed lookup.
        return resId == 0 ? null : AppCompatResources.getDrawable(getContext(), resId);
    }

    /**
     * Needs API 21 or later at runtime.
     */
    @Deprecated
    @TargetApi(21)
    public static Drawable getDrawableRes(int drawableResId, Resources.Theme resourceTheme) {
        return getResources().getDrawable(drawableResId, resourceTheme);
    }

    @Deprecated
    public static float getDimension(int resId) {
        return getResources().getDimension(resId);
    }

    @Deprecated
    public static int getDimensionPixelOffset(int resId) {
        return getResources().getDimensionPixelOffset(resId);
    }

    @Deprecated
    public static int getDimensionPixelSize(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }

    @Deprecated
    public static int getIdentifier(@NonNull String name, String defType) {
        // Searches the app's own package and returns 0 when nothing matches.
        return getResources().getIdentifier(name, defType, LorbedorApp.getContext().getPackageName());
    }

    @Deprecated
    public static int getIdentifier(String name, String defType, String defPackage) {
        return getResources().getIdentifier(name, defType, defPackage);
    }

    @Deprecated
    public static InputStream openRawResource(int id) {
        return getResources().openRawResource(id);
    }
}
