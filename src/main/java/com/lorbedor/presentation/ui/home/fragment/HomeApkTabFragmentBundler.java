package com.lorbedor.presentation.ui.home.fragment;

import android.os.Bundle;

/**
 * Argument and state helper with no fields, so every method here only creates or passes through an
 * empty Bundle.
 */
public class HomeApkTabFragmentBundler {
    /**
     * The intent keys for the fields.
     */
    public interface Keys {
    }

    public static final String TAG = "HomeApkTabFragmentBundler";

    /**
     * Saves all the fields in the Fragment instance into the given Bundle, or a new one if it is null, and returns it.
     * @param homeApkTabFragment the android.support.v4.app.Fragment instance to persist state for.
     * @return the saved state.
     */
    public static Bundle saveState(HomeApkTabFragment homeApkTabFragment, Bundle state) {
        // A non-null state comes back as it is; otherwise a fresh empty Bundle is returned. With
        // no fields, nothing is written either way.
        if (state != null) {
            return state;
        }
        return new Bundle();
    }

    /**
     * Restores all the fields from a Bundle onto the Fragment instance.
     * @param homeApkTabFragment the android.support.v4.app.Fragment instance to restore state into.
     * @param savedState the previously saved state. May be null.
     */
    public static void restoreState(HomeApkTabFragment homeApkTabFragment, Bundle savedState) {
        // With no fields to read, a non-null bundle is also left as it is.
        if (savedState == null) {
           return;
        }
    }

    /**
     * Creates an {@link com.lorbedor.presentation.ui.home.fragment.HomeApkTabFragmentBundler.Builder} object that can generate Fragment or Bundle objects.
     * @return builder object.
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * Builds a new instance or fills a {@link android.os.Bundle} with the same properties that are set on the builder.
     */
    public static class Builder {
        private Builder() {
        }

        /**
         * Create a bundle with arguments.
         * @return a bundle with arguments.
         */
        public Bundle bundle() {
            Bundle bundler = new Bundle();
            return bundler;
        }

        /**
         * Create an {@link com.lorbedor.presentation.ui.home.fragment.HomeApkTabFragment} with arguments from the this BundlerBuilder.
         * @return an {@link com.lorbedor.presentation.ui.home.fragment.HomeApkTabFragment} with arguments from the this BundlerBuilder.
         */
        public HomeApkTabFragment create() {
            HomeApkTabFragment fragment = new HomeApkTabFragment();
            // Even with no arguments, the fragment is always given a non-null empty Bundle.
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    /**
     * Create an {@link com.lorbedor.presentation.ui.home.fragment.HomeApkTabFragmentBundler.Parser} object that can read values from a Bundle
     * object.
     * @param bundle a bundle from which values are to be read.
     * @return a {@link com.lorbedor.presentation.ui.home.fragment.HomeApkTabFragmentBundler.Parser} object that can read values from a Bundle object.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A Parser object that can read values from a Bundle object.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Checks if framework bundle from which values are to be read is null or not.
         * @return true if framework bundle from which values are to be read is null; false otherwise.
         */
        public boolean isNull() {
            return this.bundle == null;
        }

        /**
         * Reads all the values from the current Bundle into the target fragment.
         * @param homeApkTabFragment the fragment to read into.
         */
        public void into(final HomeApkTabFragment homeApkTabFragment) {
            // There are no fields to copy, so the method does nothing whether or not the bundle is
            // null.
            if (bundle == null) {
                return;
            }
        }

    }
}
