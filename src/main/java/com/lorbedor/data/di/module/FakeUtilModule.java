/*
 * Binds three utility interfaces to anonymous implementations that do no real work: resource
 * lookups return null, empty arrays or zero, the network check always reports availability, and
 * the global manager ignores every call and reports no login. Each binding is scoped @Singleton,
 * so a component using this module shares one instance of each. Code that depends on these
 * interfaces can therefore run without Android resources, connectivity or a session.
 */
package com.lorbedor.data.di.module;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.ArrayRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;
import android.support.annotation.StringRes;

import com.lorbedor.data.exception.NetworkConnectionException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.IMDGlobalManager;
import com.lorbedor.data.util.IMDGlobalManagerElement;
import com.lorbedor.data.util.INetworkManager;
import com.lorbedor.data.util.IResUtil;

import dagger.Provides;

import java.io.InputStream;
import java.util.List;

import javax.inject.Singleton;

/**
 * The module has no fields and only the implicit no-argument constructor, so a Dagger component
 * can instantiate it without being handed one.
 */
@dagger.Module
public class FakeUtilModule {
    @Provides @Singleton
    IResUtil provideResUtil() {
        // Each lookup ignores its id and never throws NotFoundException, so callers get null
        // strings, color lists, drawables, bitmaps and streams rather than an error.
        return new IResUtil() {
            @NonNull @Override public String getString(@StringRes int id) throws Resources.NotFoundException {
                return null;
            }

            @NonNull @Override public String getString(@StringRes int id, Object... formatArgs) throws Resources.NotFoundException {
                return null;
            }

            // Arrays come back empty rather than null, so a loop over the result runs zero times.
            @Override public String[] getStringArray(@ArrayRes int id) throws Resources.NotFoundException {
                return new String[0];
            }

            @Override public int[] getIntArray(@ArrayRes int id) throws Resources.NotFoundException {
                return new int[0];
            }

            // Every numeric lookup here, covering colors, dimensions and identifiers, returns 0;
            // for getIdentifier that is the same value the platform gives for a name it cannot
            // find.
            @Override public int getColor(@ColorRes int id) throws Resources.NotFoundException {
                return 0;
            }

            @Override public int getColor(@ColorRes int id, @Nullable Resources.Theme theme) throws Resources.NotFoundException {
                return 0;
            }

            @Nullable @Override public ColorStateList getColorStateList(@ColorRes int id) throws Resources.NotFoundException {
                return null;
            }

            @Nullable @Override public ColorStateList getColorStateList(@ColorRes int id, @Nullable Resources.Theme theme) throws Resources.NotFoundException {
                return null;
            }

            @Nullable @Override public Drawable getDrawable(@DrawableRes int id) throws Resources.NotFoundException {
                return null;
            }

            @Nullable @Override public Drawable getDrawable(@DrawableRes int id, @Nullable Resources.Theme theme) throws Resources.NotFoundException {
                return null;
            }

            @Override public Bitmap getBitmap(@DrawableRes int id) {
                return null;
            }

            @Override public float getDimension(@DimenRes int id) throws Resources.NotFoundException {
                return 0;
            }

            @Override public int getDimensionPixelOffset(@DimenRes int id) throws Resources.NotFoundException {
                return 0;
            }

            @Override public int getDimensionPixelSize(@DimenRes int id) throws Resources.NotFoundException {
                return 0;
            }

            @Override public int getIdentifier(String name, String defType) {
                return 0;
            }

            @Override public int getIdentifier(String name, String defType, String defPackage) {
                return 0;
            }

            @Override public InputStream openRawResource(@RawRes int id) throws Resources.NotFoundException {
                return null;
            }
        };
    }

    @Provides @Singleton
    INetworkManager provideNetworkManager() {
        // Reports the network as always available, so any path gated on isAvailable() proceeds,
        // and showNotAvailable() does nothing.
        return new INetworkManager() {
            @Override
            public boolean isAvailable() {
                return true;
            }

            @Override
            public void showNotAvailable() {

            }

            @Override
            public String getErrorConnectMsg() {
                return "Network is not available";
            }

            @Override
            public NetworkConnectionException exception() {
                return null;
            }
        };
    }

    @Provides
    @Singleton
    IMDGlobalManager provideMDGlobalManager() {
        // Every lifecycle and engine-registration call is a no-op, so registered elements are not
        // kept and no company list is stored.
        return new IMDGlobalManager() {
            @Override public void login() {}
            @Override public void logout(String errorMsg) {}
            @Override public void logout(int errorMsgRes) {}
            @Override public void companyListUpdate(List<Company> companyList) {}
            @Override public void registerEngine(IMDGlobalManagerElement mdGlobalManagerEngine) {}
            @Override public void unregisterEngine(IMDGlobalManagerElement imdGlobalManagerElement) {}
            @Override public void destroy() {}
            @Override public boolean isLogin() {
                // isLogin() stays false even after login(), because no state is tracked.
                return false;
            }
        };
    }
}
