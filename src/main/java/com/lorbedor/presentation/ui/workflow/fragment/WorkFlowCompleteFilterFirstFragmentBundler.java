/*
 * Converts the first filter page's filter type and filter into fragment arguments and back.
 * Builder records only the values actually given, and create() returns a new fragment carrying
 * them as arguments. Parser reads through null-tolerant accessors, and into() assigns a field only
 * when its key exists. The state save and restore methods keep nothing beyond an ensured non-null
 * bundle.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.WorkFlowFilter;

public class WorkFlowCompleteFilterFirstFragmentBundler {
    public static final String TAG = "WorkFlowCompleteFilterFirstFragmentBundler";
    public static Bundle saveState(WorkFlowCompleteFilterFirstFragment inTarget,
                                   Bundle inState) {
      // Callers always receive a bundle, even when they pass null, but no fields are written into
      // it.
      if (inState == null) {
        inState = new Bundle();
      }

    return inState;
  }

  public static void restoreState(WorkFlowCompleteFilterFirstFragment inTarget,
                                   Bundle inState) {

  }

    public static class Builder {

        /**
         * Null means not provided; e.g. a builder that only received a filter yields a bundle
         * holding just the filter key.
         */
        private Integer mFilterType;
        private WorkFlowFilter mWorkFlowFilter;

        private Builder() {
        }

        public Builder mFilterType(int val) {
            mFilterType = val;
            return this;
        }
        public Builder mWorkFlowFilter(WorkFlowFilter val) {
            mWorkFlowFilter = val;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
      
        if (mFilterType != null) bundle.putInt(Keys.M_FILTER_TYPE, mFilterType);
        if (mWorkFlowFilter != null) bundle.putParcelable(Keys.M_WORK_FLOW_FILTER, mWorkFlowFilter);
            return bundle;
        }

        public WorkFlowCompleteFilterFirstFragment create() {
            WorkFlowCompleteFilterFirstFragment fragment = new WorkFlowCompleteFilterFirstFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public interface Keys {
        /**
         * These keys are shared by Builder and Parser and must match for a round trip to work.
         */
        String M_FILTER_TYPE = "m_filter_type";
        String M_WORK_FLOW_FILTER = "m_work_flow_filter";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(final Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }


        public boolean hasMFilterType() {
            return !isNull() && bundle.containsKey(Keys.M_FILTER_TYPE);
        }

        /**
         * If the bundle exists but lacks the key, getInt returns the fallback; a null bundle
         * yields the fallback directly.
         */
        public int mFilterType(int fallback) {
            return !isNull() ? bundle.getInt(Keys.M_FILTER_TYPE, fallback) : fallback;
        }

        public boolean hasMWorkFlowFilter() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_FLOW_FILTER);
        }

        public WorkFlowFilter mWorkFlowFilter() {
            // The cast assumes the stored parcelable is a WorkFlowFilter; a null bundle or missing
            // key yields null.
            return isNull() ? null : (WorkFlowFilter)bundle.getParcelable(Keys.M_WORK_FLOW_FILTER);
        }

        public void into(WorkFlowCompleteFilterFirstFragment target) {
            // Only present keys are copied, so defaults already held by the target survive a
            // partial bundle.
            if (hasMFilterType()) target.mFilterType = mFilterType(target.mFilterType);
            if (hasMWorkFlowFilter()) target.mWorkFlowFilter = mWorkFlowFilter();
        }
    }
}
