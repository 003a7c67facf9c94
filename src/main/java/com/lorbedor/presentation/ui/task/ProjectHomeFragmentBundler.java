/*
 * Argument and state helper for ProjectHomeFragment that defines no keys. Saving returns an empty
 * bundle, and restoring and parsing do nothing. The builder creates the fragment with an empty
 * arguments Bundle.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class ProjectHomeFragmentBundler {
    public static final String TAG = "ProjectHomeFragmentBundler";



    public interface Keys {
    }

    public static Bundle saveState(ProjectHomeFragment object, Bundle outState) {
        // A null outState is replaced by a new Bundle, so callers always get a non-null result.
        if (outState == null) {
            outState = new Bundle();
        }

        return outState;
    }

    public static void restoreState(ProjectHomeFragment object, Bundle inState) {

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

        /**
         * True only when parse was given null.
         */
        public boolean isNull() {
            return this.bundle == null;
        }

        public void into(ProjectHomeFragment object) {

        }

    }

    public static class Builder {
        private Builder() {
        }

        public Bundle bundle() {
            Bundle result = new Bundle();

            return result;
        }

        /**
         * Each fragment made here gets an arguments Bundle, even though it holds nothing.
         */
        public ProjectHomeFragment create() {
            ProjectHomeFragment fragment = new ProjectHomeFragment();
            Bundle args = bundle();
            fragment.setArguments(args);

            return fragment;
        }

    }
}
