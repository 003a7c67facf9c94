/*
 * Builds and restores the argument bundles for HRIconFragment, and every one of them is empty.
 * Builder gives each new fragment a fresh Bundle, and Parser only wraps the bundle it is handed,
 * without reading from it.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.os.Bundle;

/**
 * HRIconFragment takes no arguments; this only creates the fragment.
 */
public class HRIconFragmentBundler {
    public static final String TAG = "HRIconFragmentBundler";

    public static Bundle saveState(HRIconFragment target, Bundle state) {
        // Returns the caller's bundle unchanged when one is given; for null it allocates an empty
        // one, so nothing is ever written.
        Bundle bundle = (state == null) ? new Bundle() : state;
        return bundle;
    }

    public static void restoreState(HRIconFragment target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {
        private Builder() {
        }

        public Bundle bundle() {
            return new Bundle();
        }

        /**
         * The fragment always gets a non-null, empty arguments bundle.
         */
        public HRIconFragment create() {
            HRIconFragment fragment = new HRIconFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * True only when parse was called with null.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public void into(HRIconFragment target) {
        }
    }
}
