/*
 * Creates UploadedFragment instances and handles its saved state and arguments. The fragment
 * declares no bundled fields, so every bundle produced is empty, and restoring, parsing and
 * injecting change nothing. build().create() gives a fragment with an empty arguments bundle.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;

public class UploadedFragmentBundler {
    public static final String TAG = "UploadedFragmentBundler";

    public static Bundle saveState(UploadedFragment target, Bundle state) {
        // A null state is replaced by a new Bundle, so callers always get a non-null result.
        if(state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(UploadedFragment target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    @SuppressWarnings("WeakerAccess")
    public static class Builder {
        private Builder() {

        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        public UploadedFragment create() {
            UploadedFragment fragment = new UploadedFragment();
            // Arguments are always set, even when empty, so getArguments on a fragment made here
            // is never null.
            fragment.setArguments(bundle());
            return fragment;
        }

    }

    @SuppressWarnings("WeakerAccess")
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            // True when parse was given a null bundle.
            return bundle == null;
        }

        public void into(UploadedFragment target) {
        }
    }

    public interface Keys {
    }

}
