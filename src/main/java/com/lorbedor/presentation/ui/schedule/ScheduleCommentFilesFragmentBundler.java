/*
 * Writes the three arguments of ScheduleCommentFilesFragment into a Bundle and reads them back.
 * Builder.create() makes the fragment and sets bundle() as its arguments. On the fragment's side,
 * parse() and into() then fill its fields. The key strings in Keys are the only link between the
 * two sides, and any argument left null is simply not stored.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

public class ScheduleCommentFilesFragmentBundler {
    /**
     * Hands back the given state, or a fresh empty Bundle when it is null; nothing is written into
     * it.
     */
    public static Bundle saveState(ScheduleCommentFilesFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ScheduleCommentFilesFragment target, Bundle state) {
    }

    public interface Keys {
        String M_SCHEDULE_ID = "m_schedule_id";

        String M_RECUR_TIME = "m_recur_time";

        String M_SCHEDULE_DETAIL_VM = "m_schedule_detail_vm";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedState) {
        return new Parser(savedState);
    }

    public static class Builder {
        private String mScheduleId;

        private String mRecurTime;

        private ScheduleDetailVM mScheduleDetailVM;

        private Builder() {
        }

        public Builder mScheduleId(String mScheduleId) {
            this.mScheduleId = mScheduleId;
            return this;
        }

        public Builder mRecurTime(String mRecurTime) {
            this.mRecurTime = mRecurTime;
            return this;
        }

        public Builder mScheduleDetailVM(ScheduleDetailVM mScheduleDetailVM) {
            this.mScheduleDetailVM = mScheduleDetailVM;
            return this;
        }

        /**
         * Skips null values, so a Builder with only mScheduleId set produces a one-entry Bundle,
         * and the Parser later reports hasMRecurTime() as false.
         */
        public Bundle bundle() {
            Bundle bundler = new Bundle();

            if (mScheduleId != null) {
                bundler.putString(Keys.M_SCHEDULE_ID, mScheduleId);
            }
            if (mRecurTime != null) {
                bundler.putString(Keys.M_RECUR_TIME, mRecurTime);
            }
            if (mScheduleDetailVM != null) {
                bundler.putParcelable(Keys.M_SCHEDULE_DETAIL_VM, mScheduleDetailVM);
            }

            return bundler;
        }

        /**
         * The fragment is built with its no-argument constructor and receives its values only
         * through setArguments, so they are available again when the platform recreates it from
         * those arguments.
         */
        public ScheduleCommentFilesFragment create() {
            ScheduleCommentFilesFragment fragment = new ScheduleCommentFilesFragment();

            fragment.setArguments(bundle());

            return fragment;
        }
    }

    /**
     * Wraps a Bundle that may be null; isNull() guards every lookup, so a null bundle reads as
     * having no keys.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle savedState) {
            this.bundle = savedState;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasMScheduleId() {
            return !isNull() && bundle.containsKey(Keys.M_SCHEDULE_ID);
        }

        public String mScheduleId() {
            return isNull() ? null : bundle.getString(Keys.M_SCHEDULE_ID);
        }

        public boolean hasMRecurTime() {
            return !isNull() && bundle.containsKey(Keys.M_RECUR_TIME);
        }

        public String mRecurTime() {
            return isNull() ? null : bundle.getString(Keys.M_RECUR_TIME);
        }

        public boolean hasMScheduleDetailVM() {
            return !isNull() && bundle.containsKey(Keys.M_SCHEDULE_DETAIL_VM);
        }

        public ScheduleDetailVM mScheduleDetailVM() {
            return isNull() ? null : bundle.getParcelable(Keys.M_SCHEDULE_DETAIL_VM);
        }

        /**
         * Overwrites a field only when its key is present, so a missing key keeps whatever the
         * fragment already held rather than setting it to null.
         */
        public void into(ScheduleCommentFilesFragment target) {
            if (hasMScheduleId()) {
                target.mScheduleId = mScheduleId();
            }
            if (hasMRecurTime()) {
                target.mRecurTime = mRecurTime();
            }
            if (hasMScheduleDetailVM()) {
                target.mScheduleDetailVM = mScheduleDetailVM();
            }
        }
    }

    public static final String TAG = "ScheduleCommentFilesFragmentBundler";
}
