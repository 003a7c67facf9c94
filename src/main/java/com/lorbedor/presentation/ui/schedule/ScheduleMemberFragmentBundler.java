/*
 * Carries the ScheduleDetailVM argument into and out of a fragment Bundle under a single key.
 * Builder puts the value into a new Bundle, and create attaches that Bundle as a new fragment's
 * arguments. Parser reads a Bundle back, and into copies the value onto the fragment's field.
 * saveState keeps no extra state and returns the given Bundle or a new empty one.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

public class ScheduleMemberFragmentBundler {
    public static final String TAG = "ScheduleMemberFragmentBundler";

    public static Bundle saveState(ScheduleMemberFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }


    public static void restoreState(ScheduleMemberFragment target, Bundle state) {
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
            return this.bundle == null;
        }

        public boolean hasMScheduleDetailVM() {
            return !isNull() && bundle.containsKey(Keys.M_SCHEDULE_DETAIL_VM);
        }

        public ScheduleDetailVM mScheduleDetailVM() {
            // Returns null both for a null Bundle and for a missing key.
            return isNull() ? null : (ScheduleDetailVM) bundle.getParcelable(Keys.M_SCHEDULE_DETAIL_VM);
        }

        public void into(ScheduleMemberFragment target) {
            // Overwrites the field only when the key is present, so an absent value leaves the
            // current one unchanged.
            if (hasMScheduleDetailVM()) {
                target.mScheduleDetailVM = mScheduleDetailVM();
            }
        }
    }

    public static class Builder {
        private ScheduleDetailVM mScheduleDetailVM;

        private Builder() {
        }

        public Builder mScheduleDetailVM(ScheduleDetailVM mScheduleDetailVM) {
            this.mScheduleDetailVM = mScheduleDetailVM;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null value leaves the key out entirely, so a later Parser.into keeps the
            // fragment's existing field.
            if (mScheduleDetailVM != null)
                bundle.putParcelable(Keys.M_SCHEDULE_DETAIL_VM, mScheduleDetailVM);
            return bundle;
        }

        public ScheduleMemberFragment create() {
            ScheduleMemberFragment fragment = new ScheduleMemberFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public interface Keys {
        String M_SCHEDULE_DETAIL_VM = "m_schedule_detail_vm";
    }
}
