/*
 * Argument helper for BindEmailFragment, which takes no arguments. The builder creates the
 * fragment with an empty argument bundle. saveState returns the given bundle unchanged, or a new
 * empty one when it is null. restoreState and Parser.into do nothing. isNull only reports whether
 * parse was given a null bundle.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;

public class BindEmailFragmentBundler {
    public static final String TAG = "BindEmailFragmentBundler";

    public static Bundle saveState(BindEmailFragment bindEmailFragment, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(BindEmailFragment bindEmailFragment, Bundle state) {
    }

    public static BindEmailFragmentBundler.Builder build() {
        return new Builder();
    }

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

        public BindEmailFragment create() {
            BindEmailFragment obj = new BindEmailFragment();
            obj.setArguments(bundle());
            return obj;
        }
    }

    public interface Keys {
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public void into(BindEmailFragment obj) {
        }
    }
}
