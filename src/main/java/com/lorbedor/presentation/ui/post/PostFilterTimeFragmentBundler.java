/*
 * Supplies argument and state helpers for PostFilterTimeFragment, which carries no arguments.
 * Builder.create gives the fragment an empty argument Bundle. saveState hands back a bundle with
 * nothing added. restoreState and Parser.into leave the fragment unchanged.
 */
package com.lorbedor.presentation.ui.post;

import android.os.Bundle;

public class PostFilterTimeFragmentBundler {

    public final static String TAG = "PostFilterTimeFragmentBundler";

    /**
     * Callers may pass null and still get a non-null Bundle back.
     */
    public static Bundle saveState(PostFilterTimeFragment object, Bundle bundle) {
        if(bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(PostFilterTimeFragment object, Bundle bundle) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public interface Keys {
    }

    public static class Builder {

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            return bundle;
        }

        public PostFilterTimeFragment create() {
            PostFilterTimeFragment postFilterTimeFragment = new PostFilterTimeFragment();
            postFilterTimeFragment.setArguments(bundle());
            return postFilterTimeFragment;
        }
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * True only when parse was given a null bundle.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public void into(PostFilterTimeFragment object) {
        }
    }
}
