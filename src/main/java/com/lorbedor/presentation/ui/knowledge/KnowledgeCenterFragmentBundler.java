/*
 * Holds argument and state helpers for KnowledgeCenterFragment, which carries no keys: Keys is
 * empty, saveState only ensures a non-null Bundle, and restoreState and Parser.into do nothing.
 * Builder.create makes the fragment with an empty arguments bundle. parse wraps a Bundle, and
 * isNull reports whether that Bundle was null.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;

public class KnowledgeCenterFragmentBundler {
    public static final String TAG = "KnowledgeCenterFragmentBundler";

    public interface Keys {
    }

    public static Bundle saveState(KnowledgeCenterFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(KnowledgeCenterFragment target, Bundle state) {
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
            Bundle bundle = new Bundle();
            return bundle;
        }

        public KnowledgeCenterFragment create() {
            KnowledgeCenterFragment fragment = new KnowledgeCenterFragment();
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
            return this.bundle == null;
        }

        public void into(KnowledgeCenterFragment target) {
        }
    }
}
