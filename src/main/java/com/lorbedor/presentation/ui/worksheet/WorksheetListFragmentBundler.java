/*
 * Supplies WorksheetListFragment instances with an arguments Bundle and the matching Parser. No
 * argument names are declared, so Builder.create attaches an empty Bundle, Parser.into writes
 * nothing, and the state methods store and read nothing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;

public class WorksheetListFragmentBundler {

    public static final String TAG = "WorksheetListFragmentBundler";

    /**
     * Used for store/restore state of Android OS
     */
    public static Bundle saveState(WorksheetListFragment injectionTarget, Bundle state) {
        // A null state is replaced by a new Bundle, so the result is never null.
        Bundle bundle = state;
        if (state == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(WorksheetListFragment injectionTarget, Bundle state) {

    }
    public interface Keys {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {

        private Builder() {}

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            return bundle;
        }

        /**
         * The fragment gets a new, empty Bundle as its arguments on each call.
         */
        public WorksheetListFragment create() {
            WorksheetListFragment fragment  = new WorksheetListFragment();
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
            return bundle == null;
        }

        /**
         * No keys exist, so the fragment is left unchanged even when the bundle is null.
         */
        public void into(WorksheetListFragment injectionTarget) {
        }
    }
}
