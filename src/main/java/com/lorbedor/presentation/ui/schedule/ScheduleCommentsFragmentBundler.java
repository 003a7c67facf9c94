/*
 * Packs the four launch arguments of ScheduleCommentsFragment into a Bundle under the Keys names
 * and unpacks them back into the fragment's fields. Builder collects the values, and create()
 * returns a new fragment with them as its arguments. Parser wraps a Bundle, and into() copies each
 * key that is present onto the target. Values left null in the Builder are not written, so the
 * matching has-check is false and into() leaves that field as it was.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

import java.util.ArrayList;

public class ScheduleCommentsFragmentBundler {
    public static final String TAG = "ScheduleCommentsFragmentBundler";

    /**
     * No fields are saved: the result is the given state, or a new empty Bundle when that is null.
     */
    public static Bundle saveState(ScheduleCommentsFragment scheduleCommentsFragment, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    /**
     * Nothing is restored, matching saveState, which stores nothing.
     */
    public static void restoreState(ScheduleCommentsFragment scheduleCommentsFragment, Bundle state) {
    }

    /**
     * The key names are shared by Builder.bundle and Parser, so renaming one stops bundles written
     * under the old name from being read.
     */
    public interface Keys {
        String SCHEDULE_ID = "schedule_id";
        String RECUR_TIME = "recur_time";
        String SCHEDULE_DETAIL_VM = "schedule_detail_vm";
        String M_MEMBERS = "m_members";
    }

    /**
     * Obtained only through build(), since the constructor is private.
     */
    public static class Builder {
        private String scheduleId;
        private String recurTime;
        private ScheduleDetailVM scheduleDetailVM;
        private ArrayList<Contact> mMembers;

        private Builder() {
        }

        public ScheduleCommentsFragmentBundler.Builder scheduleId(String scheduleId) {
            this.scheduleId = scheduleId;
            return this;
        }

        public ScheduleCommentsFragmentBundler.Builder recurTime(String recurTime) {
            this.recurTime = recurTime;
            return this;
        }

        public ScheduleCommentsFragmentBundler.Builder scheduleDetailVM(ScheduleDetailVM scheduleDetailVM) {
            this.scheduleDetailVM = scheduleDetailVM;
            return this;
        }

        public ScheduleCommentsFragmentBundler.Builder mMembers(ArrayList<Contact> mMembers) {
            this.mMembers = mMembers;
            return this;
        }

        /**
         * Each value is written only when it is non-null; for example, with only scheduleId set,
         * the Bundle holds just schedule_id, and an empty builder yields an empty Bundle.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.scheduleId != null) {
                bundle.putString(Keys.SCHEDULE_ID, scheduleId);
            }
            if (this.recurTime != null) {
                bundle.putString(Keys.RECUR_TIME, recurTime);
            }
            if (this.scheduleDetailVM != null) {
                bundle.putParcelable(Keys.SCHEDULE_DETAIL_VM, scheduleDetailVM);
            }
            if (this.mMembers != null) {
                bundle.putParcelableArrayList(Keys.M_MEMBERS, mMembers);
            }
            return bundle;
        }

        /**
         * The new fragment receives bundle() as its arguments, so its fields stay unset until the
         * arguments are parsed into it.
         */
        public ScheduleCommentsFragment create() {
            ScheduleCommentsFragment scheduleCommentsFragment = new ScheduleCommentsFragment();
            scheduleCommentsFragment.setArguments(bundle());

            return scheduleCommentsFragment;
        }
    }

    public static ScheduleCommentsFragmentBundler.Builder build() {
        return new ScheduleCommentsFragmentBundler.Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * When the wrapped Bundle is null, every getter returns null and every has-check returns
     * false, so a fragment without arguments parses to nothing rather than failing here.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasScheduleId() {
            return !isNull() && bundle.containsKey(Keys.SCHEDULE_ID);
        }

        public String scheduleId() {
            return isNull() ? null : bundle.getString(Keys.SCHEDULE_ID);
        }

        public boolean hasRecurTime() {
            return !isNull() && bundle.containsKey(Keys.RECUR_TIME);
        }

        public String recurTime() {
            return isNull() ? null : bundle.getString(Keys.RECUR_TIME);
        }

        public boolean hasScheduleDetailVM() {
            return !isNull() && bundle.containsKey(Keys.SCHEDULE_DETAIL_VM);
        }

        public ScheduleDetailVM scheduleDetailVM() {
            return isNull() ? null : (ScheduleDetailVM) bundle.getParcelable(Keys.SCHEDULE_DETAIL_VM);
        }

        public boolean hasMMembers() {
            return !isNull() && bundle.containsKey(Keys.M_MEMBERS);
        }

        public ArrayList<Contact> mMembers() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_MEMBERS);
        }

        /**
         * A key that is present with a null value still overwrites the field with null.
         */
        public void into(ScheduleCommentsFragment target) {
            if (hasScheduleId()) {
                target.scheduleId = scheduleId();
            }
            if (hasRecurTime()) {
                target.recurTime = recurTime();
            }
            if (hasScheduleDetailVM()) {
                target.scheduleDetailVM = scheduleDetailVM();
            }
            if (hasMMembers()) {
                target.mMembers = mMembers();
            }
        }

    }
}
