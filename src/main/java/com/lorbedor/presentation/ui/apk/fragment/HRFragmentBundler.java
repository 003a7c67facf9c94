/*
 * Handles arguments and saved state for HRFragment with no keys at all. saveState returns the
 * given bundle, or a new empty one, with nothing added; restoreState and Parser.into do nothing;
 * Builder.create returns a new fragment whose arguments are an empty bundle.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.os.Bundle;

public class HRFragmentBundler {
    public static final String TAG = "HRFragmentBundler";

    public static Bundle saveState(HRFragment hRFragment, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(HRFragment hRFragment, Bundle savedInstanceState) {
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * The bundle may be null; isNull reports that case, and into reads nothing either way.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {
        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            return bundle;
        }

        public HRFragment create() {
            HRFragment hRFragment = new HRFragment();

            hRFragment.setArguments(bundle());

            return hRFragment;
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

        public void into(HRFragment hRFragment) {
        }
    }

    public interface Keys {
    }
}
