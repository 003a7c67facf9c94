/*
 * Packs the arguments of a NewWorkFlowToDoListFragment into a Bundle and reads them back. Builder
 * collects optional values, writes only the ones that were set under the Keys names, and create()
 * attaches that Bundle as the new fragment's arguments. Parser wraps a possibly null Bundle;
 * into() copies only the keys that are present onto the fragment's fields. saveState and
 * restoreState carry no fields, so instance state adds nothing here.
 */
package com.lorbedor.presentation.ui.workflow;

import android.os.Bundle;

import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;

public class NewWorkFlowToDoListFragmentBundler  {
    public static final String TAG = "NewWorkFlowToDoListFragmentBundler";
    public interface Keys {
        String M_TO_DO_TYPE = "m_to_do_type";
        String M_IS_FINISHED = "m_is_finished";
        String M_WORK_FLOW_UNREAD_COUNT = "m_work_flow_unread_count";
    }

    public static Bundle saveState(NewWorkFlowToDoListFragment target, Bundle state) {
        // Writes no fields: it returns the caller's Bundle untouched, or an empty one when given
        // null.
        Bundle bundle = (state == null) ? new Bundle() : state;
        return bundle;
    }

    public static void restoreState(NewWorkFlowToDoListFragment target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {
        /**
         * These are boxed types so that null means "never set", which lets bundle() leave that key
         * out entirely.
         */
        private Integer mToDoType;
        private Boolean mIsFinished;
        private WorkFlowUnreadCount mWorkFlowUnreadCount;

        private Builder() {
        }

        public Builder mToDoType(int mToDoType) {
            this.mToDoType = mToDoType;
            return this;
        }

        public Builder mIsFinished(boolean mIsFinished) {
            this.mIsFinished = mIsFinished;
            return this;
        }

        public Builder mWorkFlowUnreadCount(WorkFlowUnreadCount mWorkFlowUnreadCount) {
            this.mWorkFlowUnreadCount = mWorkFlowUnreadCount;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // For example, build().mIsFinished(true).bundle() holds only M_IS_FINISHED, so a
            // Parser would report hasMToDoType() as false.
            if (mToDoType != null) bundle.putInt(Keys.M_TO_DO_TYPE, mToDoType);
            if (mIsFinished != null) bundle.putBoolean(Keys.M_IS_FINISHED, mIsFinished);
            if (mWorkFlowUnreadCount != null) bundle.putParcelable(Keys.M_WORK_FLOW_UNREAD_COUNT, mWorkFlowUnreadCount);
            return bundle;
        }

        public NewWorkFlowToDoListFragment create() {
            NewWorkFlowToDoListFragment fragment = new NewWorkFlowToDoListFragment();
            // The fragment sees these values only through getArguments(); nothing is pushed into
            // its fields until a Parser's into() runs.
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

        public boolean hasMToDoType() {
            return !isNull() && bundle.containsKey(Keys.M_TO_DO_TYPE);
        }

        public int mToDoType(int defaultValue) {
            // getInt returns defaultValue when the key is absent, so a null Bundle and a missing
            // key give the same result.
            return isNull() ? defaultValue : bundle.getInt(Keys.M_TO_DO_TYPE, defaultValue);
        }

        public boolean hasMIsFinished() {
            return !isNull() && bundle.containsKey(Keys.M_IS_FINISHED);
        }

        public boolean mIsFinished(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_IS_FINISHED, defaultValue);
        }

        public boolean hasMWorkFlowUnreadCount() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_FLOW_UNREAD_COUNT);
        }

        public WorkFlowUnreadCount mWorkFlowUnreadCount() {
            // Returns null both for a null Bundle and for a missing key; the cast assumes whatever
            // is stored under this key is a WorkFlowUnreadCount.
            return isNull() ? null : (WorkFlowUnreadCount) bundle.getParcelable(Keys.M_WORK_FLOW_UNREAD_COUNT);
        }

        public void into(NewWorkFlowToDoListFragment target) {
            // Each field is overwritten only when its key exists. Passing the current field as the
            // default keeps this branch harmless even if the key holds another type.
            if (hasMToDoType()) target.mToDoType = mToDoType(target.mToDoType);
            if (hasMIsFinished()) target.mIsFinished = mIsFinished(target.mIsFinished);
            if (hasMWorkFlowUnreadCount()) target.mWorkFlowUnreadCount = mWorkFlowUnreadCount();
        }
    }
}
