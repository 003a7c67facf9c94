/*
 * Moves the fragment's ApkInfo argument into and out of a Bundle under one fixed key. Builder
 * collects the value, then either returns the Bundle or creates the fragment with it as arguments.
 * Parser reads a Bundle that may be null, and its into method copies the value onto a fragment
 * only when the key is present. saveState and restoreState store and restore nothing.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.apk.ApkInfo;

public class APKIconFragmentBundler {
    public final static String TAG = "APKIconFragmentBundler";

    public interface Keys {
        /**
         * Builder and Parser both rely on this key, so changing it means Parser can no longer read
         * bundles that were written earlier.
         */
        String M_APK_INFO = "m_apk_info";
    }

    public static Bundle saveState(final APKIconFragment inState, Bundle outState) {
        // A null outState is replaced with a fresh Bundle, so the caller always gets a non-null
        // result.
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    public static void restoreState(final APKIconFragment outState, final Bundle inState) {
    }

    public static APKIconFragmentBundler.Builder build() {
        return new APKIconFragmentBundler.Builder();
    }

    public static APKIconFragmentBundler.Parser parse(final Bundle bundle) {
        return new APKIconFragmentBundler.Parser(bundle);
    }

    public static class Builder {
        private ApkInfo mApkInfo;

        private Builder() {
        }

        public Builder mApkInfo(ApkInfo apkInfo) {
            mApkInfo = apkInfo;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null ApkInfo leaves the key out entirely, so Parser.hasMApkInfo later reports
            // false.
            if (mApkInfo != null) {
                bundle.putParcelable(Keys.M_APK_INFO, mApkInfo);
            }
            return bundle;
        }

        public APKIconFragment create() {
            APKIconFragment fragment = new APKIconFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMApkInfo() {
            return !isNull() && bundle.containsKey(Keys.M_APK_INFO);
        }

        public ApkInfo mApkInfo() {
            // Returns null both for a null bundle and for a bundle without the key.
            return isNull() ? null : (ApkInfo) bundle.getParcelable(Keys.M_APK_INFO);
        }


        public void into(APKIconFragment outState) {
            // Without the key, the fragment's current mApkInfo stays as it is instead of being
            // overwritten with null.
            if (hasMApkInfo()) {
                outState.mApkInfo = mApkInfo();
            }
        }
    }
}
