/*
 * Moves the single int argument mSelectedDurationType between a Bundle and
 * SelectWorkFlowDurationTimeFragment. build() returns a Builder: bundle() writes the value under
 * Keys.M_SELECTED_DURATION_TYPE only if it was set, and create() makes a fragment with that Bundle
 * as its arguments. parse(bundle) wraps a Bundle in a Parser, whose into() copies the value into
 * the fragment only when the key exists. saveState and restoreState carry no fields: saveState
 * returns the given Bundle, or a new empty one when given null, and restoreState does nothing.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

public class SelectWorkFlowDurationTimeFragmentBundler {

    public static final String TAG = "SelectWorkFlowDurationTimeFragmentBundler";

    public interface Keys {
        String M_SELECTED_DURATION_TYPE = "m_selected_duration_type";
    }

    public static Bundle saveState(SelectWorkFlowDurationTimeFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(SelectWorkFlowDurationTimeFragment target, Bundle state) {
    }

    public static class Builder {

        /**
         * Boxed so that null marks "never set", which keeps the key out of the Bundle entirely
         * rather than writing 0.
         */
        private Integer mSelectedDurationType;

        private Builder() {
        }

        public Builder mSelectedDurationType(int mSelectedDurationType) {
            this.mSelectedDurationType = mSelectedDurationType;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mSelectedDurationType != null) {
                bundle.putInt(Keys.M_SELECTED_DURATION_TYPE, mSelectedDurationType);
            }
            return bundle;
        }

        public SelectWorkFlowDurationTimeFragment create() {
            SelectWorkFlowDurationTimeFragment fragment = new SelectWorkFlowDurationTimeFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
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

        public boolean hasMSelectedDurationType() {
            // False both for a null Bundle and for a Bundle lacking the key.
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_DURATION_TYPE);
        }

        public int mSelectedDurationType(int defaultValue) {
            // Falls back to defaultValue when the Bundle is null or the key is missing.
            return isNull() ? defaultValue : bundle.getInt(Keys.M_SELECTED_DURATION_TYPE, defaultValue);
        }

        public void into(SelectWorkFlowDurationTimeFragment target) {
            if (hasMSelectedDurationType()) {
                // The current field value is passed as the default, so the field is left unchanged
                // if Bundle.getInt cannot read an int under that key.
                target.mSelectedDurationType = mSelectedDurationType(target.mSelectedDurationType);
            }
        }
    }
}
