/*
 * Packs the container fragment's filter type and filter into a Bundle, and reads them back.
 * Builder collects optional values: bundle() writes only those that were set, and create()
 * attaches the result as fragment arguments. Parser tolerates a null bundle, and into() copies
 * only the keys that are present, leaving other fields as they were. saveState and restoreState
 * carry no fields.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.WorkFlowFilter;

public class WorkFlowCompleteFilterContainerFragmentBundler {
    public static final String TAG = "WorkFlowCompleteFilterContainerFragmentBundler";
    public static Bundle saveState(WorkFlowCompleteFilterContainerFragment inTarget,
                                   Bundle inState) {
      // Creates a bundle when none is given, so callers always get a non-null one; nothing else is
      // stored.
      if (inState == null) {
        inState = new Bundle();
      }

    return inState;
  }

  public static void restoreState(WorkFlowCompleteFilterContainerFragment inTarget,
                                   Bundle inState) {

  }

    public static class Builder {

        /**
         * Boxed so that "unset" differs from zero: never calling mFilterType writes no key, while
         * mFilterType(0) writes 0.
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

        public WorkFlowCompleteFilterContainerFragment create() {
            WorkFlowCompleteFilterContainerFragment fragment = new WorkFlowCompleteFilterContainerFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public interface Keys {
        /**
         * Builder writes and Parser reads with these same strings, so they must stay identical on
         * both sides.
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
         * getInt returns the fallback when the key is absent; into passes the field's current
         * value, so a missing key keeps that value.
         */
        public int mFilterType(int fallback) {
            return !isNull() ? bundle.getInt(Keys.M_FILTER_TYPE, fallback) : fallback;
        }

        public boolean hasMWorkFlowFilter() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_FLOW_FILTER);
        }

        public WorkFlowFilter mWorkFlowFilter() {
            // Returns null both for a null bundle and for a missing key.
            return isNull() ? null : (WorkFlowFilter)bundle.getParcelable(Keys.M_WORK_FLOW_FILTER);
        }

        public void into(WorkFlowCompleteFilterContainerFragment target) {
            // The has-checks stop an absent argument from overwriting a field that was already
            // set.
            if (hasMFilterType()) target.mFilterType = mFilterType(target.mFilterType);
            if (hasMWorkFlowFilter()) target.mWorkFlowFilter = mWorkFlowFilter();
        }
    }
}
