package com.lorbedor.presentation.ui.home.fragment;

import android.os.Bundle;

/**
 * Argument and state helper for a fragment with no bundled fields; every method passes through or
 * creates an empty Bundle.
 */
public class HomeAppCategoryListFragmentBundler {
    /**
     * The intent keys for the fields.
     */
    public interface Keys {
    }

    public static final String TAG = "HomeAppCategoryListFragmentBundler";

    /**
     * Saves all the fields in the Fragment instance into the given Bundle, or a new one if it is null, and returns it.
     * @param homeAppCategoryListFragment the android.support.v4.app.Fragment instance to persist state for.
     * @return the saved state.
     */
    public static Bundle saveState(HomeAppCategoryListFragment homeAppCategoryListFragment, Bundle state) {
        // Returns the caller's Bundle unchanged if there is one, otherwise a new empty Bundle;
        // nothing is written to it.
        if (state != null) {
            return state;
        }
        return new Bundle();
    }

    /**
     * Restores all the fields from a Bundle onto the Fragment instance.
     * @param homeAppCategoryListFragment the android.support.v4.app.Fragment instance to restore state into.
     * @param savedState the previously saved state. May be null.
     */
    public static void restoreState(HomeAppCategoryListFragment homeAppCategoryListFragment, Bundle savedState) {
        // A null state is allowed, and a non-null one is ignored because there are no fields.
        if (savedState == null) {
           return;
        }
    }

    /**
     * Creates an {@link com.lorbedor.presentation.ui.home.fragment.HomeAppCategoryListFragmentBundler.Builder} object that can generate Fragment or Bundle objects.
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
         * Create an {@link com.lorbedor.presentation.ui.home.fragment.HomeAppCategoryListFragment} with arguments from the this BundlerBuilder.
         * @return an {@link com.lorbedor.presentation.ui.home.fragment.HomeAppCategoryListFragment} with arguments from the this BundlerBuilder.
         */
        public HomeAppCategoryListFragment create() {
            HomeAppCategoryListFragment fragment = new HomeAppCategoryListFragment();
            // The fragment always gets a non-null, empty arguments Bundle.
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    /**
     * Create an {@link com.lorbedor.presentation.ui.home.fragment.HomeAppCategoryListFragmentBundler.Parser} object that can read values from a Bundle
     * object.
     * @param bundle a bundle from which values are to be read.
     * @return a {@link com.lorbedor.presentation.ui.home.fragment.HomeAppCategoryListFragmentBundler.Parser} object that can read values from a Bundle object.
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
            // True only when parse was given null.
            return this.bundle == null;
        }

        /**
         * Reads all the values from the current Bundle into the target fragment.
         * @param homeAppCategoryListFragment the fragment to read into.
         */
        public void into(final HomeAppCategoryListFragment homeAppCategoryListFragment) {
            // There are no fields to read, so the method does nothing in either case.
            if (bundle == null) {
                return;
            }
        }

    }
}
