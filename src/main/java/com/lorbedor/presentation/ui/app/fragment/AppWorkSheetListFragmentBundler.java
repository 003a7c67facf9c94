/*
 * Passes one HomeApp through a fragment's arguments Bundle. Builder puts it under M_HOME_APP as a
 * Parcelable when it is set, and create attaches the Bundle to a new AppWorkSheetListFragment;
 * Parser reads it back, and into writes it into the fragment. With no HomeApp set the Bundle is
 * empty and into leaves mHomeApp unchanged. saveState and restoreState store and restore nothing.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.apk.HomeApp;

public class AppWorkSheetListFragmentBundler {
    public static final String TAG = "AppWorkSheetListFragmentBundler";

    public static void restoreState(final AppWorkSheetListFragment target,
            Bundle savedInstanceState) {

    }

    public static Bundle saveState(final AppWorkSheetListFragment target, Bundle outState) {
        // A null outState is replaced by a new Bundle, so the result is never null.
        Bundle result = outState != null ? outState : new Bundle();
        return result;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public interface Keys {
        String M_HOME_APP = "m_home_app";
    }

    public static class Builder {
        private HomeApp mHomeApp;

        private Builder() {
        }

        public Builder mHomeApp(HomeApp mHomeApp) {
            this.mHomeApp = mHomeApp;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.mHomeApp != null) {
                bundle.putParcelable(Keys.M_HOME_APP, mHomeApp);
            }
            return bundle;
        }

        public AppWorkSheetListFragment create() {
            AppWorkSheetListFragment fragment = new AppWorkSheetListFragment();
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
            // A Parser may wrap a null Bundle; the accessors check this first, so parsing missing
            // arguments yields null or false instead of throwing.
            return bundle == null;
        }

        public boolean hasMHomeApp() {
            return !isNull() && this.bundle.containsKey(Keys.M_HOME_APP);
        }

        public HomeApp mHomeApp() {
            if (isNull())
                return null;
            return this.bundle.getParcelable(Keys.M_HOME_APP);
        }


        public void into(final AppWorkSheetListFragment target) {
            if (hasMHomeApp()) {
                target.mHomeApp = mHomeApp();
            }
        }
    }

}
