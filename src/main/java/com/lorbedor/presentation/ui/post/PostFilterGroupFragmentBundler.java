/*
 * Creates PostFilterGroupFragment with an empty arguments bundle. Keys is empty, so Parser.into
 * and restoreState copy nothing. The fragment's data comes instead from setters the container
 * calls. saveState returns the given bundle, or a fresh one when null, without adding entries.
 */
package com.lorbedor.presentation.ui.post;

import android.os.Bundle;

public class PostFilterGroupFragmentBundler {
    public static final String TAG = "PostFilterGroupFragmentBundler";

    public interface Keys {
    }

    public static Bundle saveState(PostFilterGroupFragment target, Bundle state) {
        Bundle bundle;
        if (state == null) {
            bundle = new Bundle();
        } else {
            bundle = state;
        }
        return bundle;
    }

    public static void restoreState(PostFilterGroupFragment target, Bundle savedInstanceState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        /**
         * With no keys defined, into leaves every field of the target unchanged, whether or not
         * the bundle is null.
         */
        public void into(PostFilterGroupFragment target) {
        }
    }

    public static class Builder {
        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundler = new Bundle();
            return bundler;
        }

        /**
         * The fragment still receives a non-null, empty arguments bundle.
         */
        public PostFilterGroupFragment create() {
            PostFilterGroupFragment fragment = new PostFilterGroupFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
