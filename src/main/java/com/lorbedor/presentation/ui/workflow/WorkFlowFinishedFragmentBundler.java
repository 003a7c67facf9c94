/*
 * Moves WorkFlowFinishedFragment arguments and saved state through a Bundle, but no fields are
 * carried. Saving returns the given Bundle or a fresh empty one, restoring and parsing leave the
 * fragment untouched, and the builder creates the fragment with an empty arguments Bundle.
 */
package com.lorbedor.presentation.ui.workflow;

import android.os.Bundle;

public class WorkFlowFinishedFragmentBundler {
    public static final String TAG = "WorkFlowFinishedFragmentBundler";

    public static Bundle saveState(WorkFlowFinishedFragment target, Bundle state) {
        // A null incoming state is replaced, so callers always get a non-null Bundle back.
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(WorkFlowFinishedFragment target, Bundle state) {
    }

    public static WorkFlowFinishedFragmentBundler.Builder build() {
        return new WorkFlowFinishedFragmentBundler.Builder();
    }

    public static WorkFlowFinishedFragmentBundler.Parser parse(Bundle bundle) {
        return new WorkFlowFinishedFragmentBundler.Parser(bundle);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public void into(WorkFlowFinishedFragment target) {
        }
    }

    public static interface Keys {
    }

    public static class Builder {
        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        /**
         * Attaches the empty Bundle from bundle() as arguments, so the new fragment's arguments
         * are non-null.
         */
        public WorkFlowFinishedFragment create() {
            WorkFlowFinishedFragment fragment = new WorkFlowFinishedFragment();
            fragment.setArguments(this.bundle());
            return fragment;
        }
    }
}
