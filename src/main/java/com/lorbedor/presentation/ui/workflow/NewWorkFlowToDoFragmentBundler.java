/*
 * Packs and unpacks the arguments of NewWorkFlowToDoFragment, which carry at most one
 * WorkFlowUnreadCount under the single key in Keys. Builder collects the value and returns either
 * the Bundle alone or a new fragment with that Bundle set as its arguments. Parser wraps a Bundle,
 * which may be null, and its into method copies the value onto the fragment's
 * mWorkFlowUnreadCount. saveState and restoreState touch no fields: saveState returns the given
 * Bundle, or a new empty one when it is null.
 */
package com.lorbedor.presentation.ui.workflow;

import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;

public class NewWorkFlowToDoFragmentBundler {
    public static final String TAG = "NewWorkFlowToDoFragmentBundler";
    public interface Keys {
        String M_WORK_FLOW_UNREAD_COUNT = "m_work_flow_unread_count";
    }

    public static Bundle saveState(NewWorkFlowToDoFragment target, Bundle state) {
        Bundle bundle = (state == null) ? new Bundle() : state;
        return bundle;
    }

    public static void restoreState(NewWorkFlowToDoFragment target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {
        private WorkFlowUnreadCount mWorkFlowUnreadCount;

        private Builder() {
        }

        public Builder mWorkFlowUnreadCount(WorkFlowUnreadCount mWorkFlowUnreadCount) {
            this.mWorkFlowUnreadCount = mWorkFlowUnreadCount;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null count leaves the key out entirely, so a Parser over this Bundle reports
            // hasMWorkFlowUnreadCount as false.
            if (mWorkFlowUnreadCount != null) bundle.putParcelable(Keys.M_WORK_FLOW_UNREAD_COUNT, mWorkFlowUnreadCount);
            return bundle;
        }

        public NewWorkFlowToDoFragment create() {
            NewWorkFlowToDoFragment fragment = new NewWorkFlowToDoFragment();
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

        public boolean hasMWorkFlowUnreadCount() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_FLOW_UNREAD_COUNT);
        }

        public WorkFlowUnreadCount mWorkFlowUnreadCount() {
            return isNull() ? null : (WorkFlowUnreadCount) bundle.getParcelable(Keys.M_WORK_FLOW_UNREAD_COUNT);
        }

        public void into(NewWorkFlowToDoFragment target) {
            // The field is written only when the key is present, so an empty or null Bundle leaves
            // the fragment's current value as it was.
            if (hasMWorkFlowUnreadCount()) target.mWorkFlowUnreadCount = mWorkFlowUnreadCount();
        }
    }
}
