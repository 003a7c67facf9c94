/*
 * Supplies argument and state helpers for PostFilterTypeFragment, which carries no arguments.
 * Builder.create gives the fragment an empty argument Bundle. saveState returns a bundle with
 * nothing written to it. restoreState and Parser.into leave the fragment unchanged.
 */
package com.lorbedor.presentation.ui.post;

import android.os.Bundle;

public class PostFilterTypeFragmentBundler {

    public final static String TAG = "PostFilterTypeFragmentBundler";

    /**
     * A null bundle is replaced by a new one, so the result is never null.
     */
    public static Bundle saveState(PostFilterTypeFragment object, Bundle bundle) {
        if(bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(PostFilterTypeFragment object, Bundle bundle) {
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

        public PostFilterTypeFragment create() {
            PostFilterTypeFragment postFilterTypeFragment = new PostFilterTypeFragment();
            postFilterTypeFragment.setArguments(bundle());
            return postFilterTypeFragment;
        }
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * True only when parse received a null bundle.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public void into(PostFilterTypeFragment object) {
        }
    }
}
