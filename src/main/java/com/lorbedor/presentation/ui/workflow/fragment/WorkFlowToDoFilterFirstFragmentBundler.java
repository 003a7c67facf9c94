package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.WorkFlowFilter;

/**
 * Argument bundle helper for WorkFlowToDoFilterFirstFragment. Arguments are only written by
 * Builder and read by Parser; nothing is kept across instance state.
 */
public class WorkFlowToDoFilterFirstFragmentBundler {
    public static final String TAG = "WorkFlowToDoFilterFirstFragmentBundler";

    /**
     * Returns the given bundle, or a new one if it is null. No instance state is saved.
     *
     * @param bundle Bundle to return.
     */
    public static Bundle saveState(WorkFlowToDoFilterFirstFragment injectee, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    /**
     * No instance state is restored.
     *
     * @param bundle Bundle with saved state.
     */
    public static void restoreState(WorkFlowToDoFilterFirstFragment injectee, Bundle bundle) {

    }

    /**
     * Creates a new instance of {@link Builder}.
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * Creates a {@link Parser} over the given bundle, which may come from
     * {@link Builder#bundle()}.
     *
     * @param bundle Bundle with saved data.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Keys for the bundle used to persist it's arguments.
     */
    public interface Keys {
        String M_FILTER_TYPE = "m_filter_type";

        String M_WORK_FLOW_FILTER = "m_work_flow_filter";

    }

    /**
     * Builder class to create a bundle for arguments.
     */
    public static class Builder {
        /**
         * Boxed so an unset type can be told apart from 0 and left out of the bundle.
         */
        private Integer mFilterType;

        private WorkFlowFilter mWorkFlowFilter;

        private Builder() {

        }


        public Builder mFilterType(int val) {

            this.mFilterType = val;
            return this;
        }

        public Builder mWorkFlowFilter(WorkFlowFilter val) {

            this.mWorkFlowFilter = val;
            return this;
        }

        /**
         * Returns a bundle holding the arguments that were set.
         *
         * @return the bundle of arguments.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Only arguments that were set are written, so a fragment built without them keeps
            // field defaults when parsed.
            if (mFilterType != null) {
                bundle.putInt(Keys.M_FILTER_TYPE, mFilterType);
            }

            if (mWorkFlowFilter != null) {
                // The filter travels as a Parcelable, so the fragment works on the copy made from
                // the bundle, not the object given to the builder.
                bundle.putParcelable(Keys.M_WORK_FLOW_FILTER, mWorkFlowFilter);
            }

            return bundle;
        }


        /**
         * Create a new instance of WorkFlowToDoFilterFirstFragment with corresponding arguments set.
         *
         * @return the created instance
         */
        public WorkFlowToDoFilterFirstFragment create() {
            WorkFlowToDoFilterFirstFragment mFragment = new WorkFlowToDoFilterFirstFragment();
            mFragment.setArguments(bundle());
            return mFragment;
        }
    }

    /**
     * Parser class to parse the bundle to set various instance variables.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Returns if the parser is looking at a null bundle.
         */
        public boolean isNull() {
            return bundle == null;
        }

        /**
         * Checks whether {@link Keys#M_FILTER_TYPE} key has been set in the bundle.
         *
         * @return true if the key exists in the bundle.
         * @see #mFilterType(int)
         */
        public boolean hasMFilterType() {
            return !isNull() && bundle.containsKey(Keys.M_FILTER_TYPE);
        }

        /**
         * Get the value set in {@link Keys#M_FILTER_TYPE}.
         *
         * @see #hasMFilterType()
         */
        @SuppressWarnings("unchecked")
        public int mFilterType(int defaultVal) {
            // Falls back to defaultVal both for a null bundle and for a missing key.
            return isNull() ? defaultVal : bundle.getInt(Keys.M_FILTER_TYPE, defaultVal);
        }

        /**
         * Checks whether {@link Keys#M_WORK_FLOW_FILTER} key has been set in the bundle.
         *
         * @return true if the key exists in the bundle.
         * @see #mWorkFlowFilter()
         */
        public boolean hasMWorkFlowFilter() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_FLOW_FILTER);
        }

        /**
         * Get the value set in {@link Keys#M_WORK_FLOW_FILTER}.
         *
         * @see #hasMWorkFlowFilter()
         */
        @SuppressWarnings("unchecked")
        public WorkFlowFilter mWorkFlowFilter() {
            // Returns null for a null bundle or a missing key.
            return isNull() ? null : (WorkFlowFilter) bundle.getParcelable(Keys.M_WORK_FLOW_FILTER);
        }

        /**
         * Injects the various instance variables set in the bundle into the passed instance.
         * Only the fields that are present in the bundle are set in the injectee.
         *
         * @param injectee Object to inject the properties to.
         */
        @SuppressWarnings("unchecked")
        public void into(WorkFlowToDoFilterFirstFragment injectee) {
            // The current field value is the fallback, so a missing key leaves the field
            // untouched.
            if (hasMFilterType()) {
                injectee.mFilterType = mFilterType(injectee.mFilterType);
            }

            // Guarded by presence so an absent filter does not overwrite an existing one with
            // null.
            if (hasMWorkFlowFilter()) {
                injectee.mWorkFlowFilter = mWorkFlowFilter();
            }

        }
    }
}
