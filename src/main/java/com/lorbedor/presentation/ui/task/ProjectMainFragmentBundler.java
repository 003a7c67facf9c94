/*
 * Argument and state helper for a fragment that takes no arguments. Builder creates the fragment
 * with an empty argument Bundle, and Parser can only report whether it was given a Bundle.
 * saveState and restoreState store and restore nothing.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

public class ProjectMainFragmentBundler {
    public static final String TAG = "ProjectMainFragmentBundler";

    public static Bundle saveState(ProjectMainFragment projectMainFragment,
                                   Bundle state) {
        // Returns the caller's Bundle unchanged, or a new empty one, so callers always get a
        // non-null Bundle.
        Bundle bundle = state != null ? state : new Bundle();
        return bundle;
    }

    public static void restoreState(ProjectMainFragment projectMainFragment,
                                    Bundle savedState) {
    }

    public static ProjectMainFragmentBundler.Builder build() {
        return new ProjectMainFragmentBundler.Builder();
    }

    public static ProjectMainFragmentBundler.Parser parse(Bundle bundle) {
        return new ProjectMainFragmentBundler.Parser(bundle);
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

        public ProjectMainFragment create() {
            ProjectMainFragment projectMainFragment = new ProjectMainFragment();
            projectMainFragment.setArguments(bundle());
            return projectMainFragment;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * With no keys defined, this null check is the only thing Parser can report.
         */
        public boolean isNull() {
            return this.bundle == null;
        }

        public void into(ProjectMainFragment projectMainFragment) {
        }
    }
}
