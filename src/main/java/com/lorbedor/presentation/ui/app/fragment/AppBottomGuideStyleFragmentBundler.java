/*
 * Builds and reads the argument Bundle for AppBottomGuideStyleFragment, which holds one optional
 * HomeApp under the key "m_home_app". Builder.create makes the fragment and attaches the arguments
 * from bundle(). On the receiving side, parse(bundle).into(fragment) copies the HomeApp into the
 * fragment's mHomeApp field. saveState adds nothing beyond returning a bundle.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.apk.HomeApp;

public class AppBottomGuideStyleFragmentBundler {
    public static final String TAG = "AppBottomGuideStyleFragmentBundler";

    /**
     * Returns the passed bundle, or a new empty one when state is null, without storing any target
     * field.
     */
    public static Bundle saveState(AppBottomGuideStyleFragment target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(AppBottomGuideStyleFragment target, Bundle state) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle arguments) {
        return new Parser(arguments);
    }

    public interface Keys {
        String M_HOME_APP = "m_home_app";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMHomeApp() {
            // False when there are no arguments at all or the key was never put, e.g. when the
            // builder's HomeApp was null.
            return !isNull() && bundle.containsKey(Keys.M_HOME_APP);
        }

        public HomeApp mHomeApp() {
            // Yields null either for a missing bundle or for an absent key.
            return isNull() ? null : bundle.getParcelable(Keys.M_HOME_APP);
        }

        /**
         * Assigns only when the key exists, so a fragment with no HomeApp argument keeps its
         * current mHomeApp.
         */
        public void into(AppBottomGuideStyleFragment target) {
            if (hasMHomeApp()) {
                target.mHomeApp = mHomeApp();
            }
        }
    }

    public static class Builder {
        private HomeApp mHomeApp;

        private Builder() {
        }

        public Builder mHomeApp(HomeApp value) {
            mHomeApp = value;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Skipping null means the key is absent rather than mapped to null, which is what
            // hasMHomeApp checks.
            if (mHomeApp != null) {
                bundle.putParcelable(Keys.M_HOME_APP, mHomeApp);
            }
            return bundle;
        }

        /**
         * The arguments are attached before the fragment is returned, so a Parser can later find
         * them.
         */
        public AppBottomGuideStyleFragment create() {
            AppBottomGuideStyleFragment fragment = new AppBottomGuideStyleFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
