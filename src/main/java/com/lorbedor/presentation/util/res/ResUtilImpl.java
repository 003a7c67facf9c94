/*
 * Implements IResUtil by forwarding each call to the held context, to its Resources, or to
 * ContextCompat where that gives the same result on every API level. Nothing is cached: res() asks
 * the context for its Resources on every call.
 */
package com.lorbedor.presentation.util.res;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ArrayRes;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import com.lorbedor.data.util.IResUtil;

import java.io.InputStream;

/**
 * Reads the app's resources through the context it was given.
 */
public class ResUtilImpl implements IResUtil {

    /**
     * Every lookup goes through this context, so its configuration (locale, density) and, for the
     * ContextCompat calls, its theme decide the values returned.
     */
    private final Context mContext;

    public ResUtilImpl(Context context) {
        mContext = context;
    }

    private Resources res() {
        return mContext.getResources();
    }

    @Override
    public String[] getStringArray(@ArrayRes int id) throws Resources.NotFoundException {
        return res().getStringArray(id);
    }

    @Override
    public int[] getIntArray(@ArrayRes int id) throws Resources.NotFoundException {
        return res().getIntArray(id);
    }

    @Override
    public int getDimensionPixelSize(@DimenRes int id) throws Resources.NotFoundException {
        return res().getDimensionPixelSize(id);
    }

    @Override
    public int getDimensionPixelOffset(@DimenRes int id) throws Resources.NotFoundException {
        return res().getDimensionPixelOffset(id);
    }

    @Override
    public float getDimension(@DimenRes int id) throws Resources.NotFoundException {
        return res().getDimension(id);
    }

    @NonNull
    @Override
    public String getString(@StringRes int id) throws Resources.NotFoundException {
        return mContext.getString(id);
    }

    @NonNull
    @Override
    public String getString(@StringRes int id, Object... formatArgs) throws Resources.NotFoundException {
        return mContext.getString(id, formatArgs);
    }

    @Override
    public Bitmap getBitmap(@DrawableRes int id) {
        // decodeResource returns null rather than throwing when the resource can't be decoded as a
        // bitmap, for example a vector or XML drawable; the bitmap is scaled to the density of
        // these resources.
        return BitmapFactory.decodeResource(res(), id);
    }

    @Nullable
    @Override
    public Drawable getDrawable(@DrawableRes int id) throws Resources.NotFoundException {
        // ContextCompat applies the context's theme on all API levels, unlike the single-argument
        // Resources.getDrawable.
        return ContextCompat.getDrawable(mContext, id);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Nullable
    @Override
    public Drawable getDrawable(@DrawableRes int id, @Nullable Resources.Theme theme) throws Resources.NotFoundException {
        // Resources.getDrawable(int, Theme) exists only from Lollipop, and TargetApi adds no
        // runtime check, so callers must check the API level before calling; a null theme applies
        // none.
        return res().getDrawable(id, theme);
    }

    @ColorInt
    @Override
    public int getColor(@ColorRes int id) throws Resources.NotFoundException {
        return ContextCompat.getColor(mContext, id);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @ColorInt
    @Override
    public int getColor(@ColorRes int id, @Nullable Resources.Theme theme) throws Resources.NotFoundException {
        // The themed overload exists only from Marshmallow; the single-argument getColor above
        // works on any level.
        return res().getColor(id, theme);
    }

    @Nullable
    @Override
    public ColorStateList getColorStateList(@ColorRes int id) throws Resources.NotFoundException {
        return ContextCompat.getColorStateList(mContext, id);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Nullable
    @Override
    public ColorStateList getColorStateList(@ColorRes int id, @Nullable Resources.Theme theme) throws Resources.NotFoundException {
        // Like getColor with a theme, this needs Marshmallow or later at runtime.
        return res().getColorStateList(id, theme);
    }

    @Override
    public InputStream openRawResource(@RawRes int id) throws Resources.NotFoundException {
        // The caller owns the returned stream and must close it.
        return res().openRawResource(id);
    }

    @Override
    public int getIdentifier(String name, String defType, String defPackage) {
        // Returns 0 when no resource matches the name, type and package, so callers should check
        // for 0 before using the id.
        return res().getIdentifier(name, defType, defPackage);
    }

    @Override
    public int getIdentifier(String name, String defType) {
        // Defaults the package to this app's own, so getIdentifier("icon", "drawable") returns the
        // same id as getIdentifier("icon", "drawable", packageName).
        return res().getIdentifier(name, defType, mContext.getPackageName());
    }
}
