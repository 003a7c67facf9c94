/*
 * Builds DownloadedFragment instances and handles their argument and saved-state bundles, though
 * the fragment declares no fields to carry, so every bundle stays empty. build().create() makes a
 * fragment with an empty argument bundle, and parse(bundle).into(fragment) reads nothing.
 * saveState returns the given state, or a new Bundle when it is null.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;

public class DownloadedFragmentBundler {

    public static final String TAG = "DownloadedFragmentBundler";

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {

        /**
         * Private, so instances come only from build().
         */
        private Builder() {

        }

        public Bundle bundle() {
            final Bundle bundle = new Bundle();
            return bundle;
        }

        public DownloadedFragment create() {
            final DownloadedFragment fragment = new DownloadedFragment();
            fragment.setArguments(this.bundle());
            return fragment;
        }

    }


    public static Parser parse(final Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {

        private Bundle bundle;

        /**
         * bundle may be null; isNull reports that case to the caller.
         */
        private Parser(final Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public void into(final DownloadedFragment object) {

        }

    }


    /**
     * Represents the keys used to save the different fields to a bundle.
     */
    public interface Keys {

    }

    /**
     * Saves the data from the fields into the bundle.
     * @param target Target object.
     * @param state Bundle in which the data is to be saved.
     * @return The Bundle in which the data has been saved.
     */
    public static Bundle saveState(final DownloadedFragment target, Bundle state) {
        // A null state is replaced by a new empty Bundle, so callers always get a non-null result.
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    /**
     * Restores the data from bundle into the fields.
     * @param target Target object.
     * @param state Bundle containing the field data.
     */
    public static void restoreState(final DownloadedFragment target, final Bundle state) {}

}
