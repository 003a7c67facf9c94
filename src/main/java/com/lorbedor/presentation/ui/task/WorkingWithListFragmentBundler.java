/*
 * Passes the caller class, member collection and company into WorkingWithListFragment as fragment
 * arguments. Builder puts the two Parcelable values and the Serializable class into a Bundle,
 * skipping nulls. create attaches that Bundle to a new fragment. Parser reads the values back with
 * typed getters, and into copies each one that is present onto the fragment. None of the three
 * fields is part of saved state, so saveState and restoreState carry nothing.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;

import in.workarounds.bundler.annotations.Utils;

public class WorkingWithListFragmentBundler {
    public static final String TAG = "WorkingWithListFragmentBundler";

    /**
     * Returns the given bundle, or a new empty one, with nothing added.
     */
    public static Bundle saveState(com.lorbedor.presentation.ui.task.WorkingWithListFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Nothing is restored here, because no field of the fragment is saved.
     */
    public static void restoreState(com.lorbedor.presentation.ui.task.WorkingWithListFragment target, Bundle state) {
    }

    static public Builder build() {
        return new Builder();
    }

    static public Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Argument keys; Builder.bundle writes them and Parser reads them, so both sides must use the
     * same names.
     */
    public interface Keys {
        String M_FROM_CLASS = "m_from_class";
        String M_TASK_WORKING_MEMBERS = "m_task_working_members";
        String M_COMPANY = "m_company";
    }

    static public class Builder {
        private Class mFromClass;
        private TeamWorkMemberCollection mTaskWorkingMembers;
        private Company mCompany;

        private Builder() {
        }

        public Builder mCompany(Company value) {
            mCompany = value;
            return this;
        }

        public Builder mTaskWorkingMembers(TeamWorkMemberCollection value) {
            mTaskWorkingMembers = value;
            return this;
        }

        public Builder mFromClass(Class value) {
            mFromClass = value;
            return this;
        }

        /**
         * Each value is stored only when it is not null, so an unset value leaves its key absent
         * and the matching has check in Parser returns false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mCompany != null) {
                bundle.putParcelable(Keys.M_COMPANY, mCompany);
            }
            if (mTaskWorkingMembers != null) {
                bundle.putParcelable(Keys.M_TASK_WORKING_MEMBERS, mTaskWorkingMembers);
            }
            if (mFromClass != null) {
                bundle.putSerializable(Keys.M_FROM_CLASS, mFromClass);
            }
            return bundle;
        }

        /**
         * The arguments are attached when the fragment is first built, before it is added
         * anywhere, as setArguments requires.
         */
        public com.lorbedor.presentation.ui.task.WorkingWithListFragment create() {
            com.lorbedor.presentation.ui.task.WorkingWithListFragment fragment = new com.lorbedor.presentation.ui.task.WorkingWithListFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    static public class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMCompany() {
            return !isNull() && bundle.containsKey(Keys.M_COMPANY);
        }

        public Company mCompany() {
            // Returns null when the bundle or the key is missing; the cast expects the value to
            // have been stored as a Company.
            return isNull() ? null : (Company) bundle.getParcelable(Keys.M_COMPANY);
        }

        public boolean hasMTaskWorkingMembers() {
            return !isNull() && bundle.containsKey(Keys.M_TASK_WORKING_MEMBERS);
        }

        public TeamWorkMemberCollection mTaskWorkingMembers() {
            return isNull() ? null : (TeamWorkMemberCollection) bundle.getParcelable(Keys.M_TASK_WORKING_MEMBERS);
        }

        public boolean hasMFromClass() {
            return !isNull() && bundle.containsKey(Keys.M_FROM_CLASS);
        }

        @SuppressWarnings("ConstantConditions")
        public Class mFromClass() {
            // Unlike the other getters, this one checks that the key is present first. The
            // Serializable is then passed to Utils.silentCast with the field name, the expected
            // type name and TAG.
            return !hasMFromClass() ? null : (Class) Utils.silentCast("mFromClass", bundle.getSerializable(Keys.M_FROM_CLASS), "java.lang.Class", null, TAG);
        }

        /**
         * Copies only the keys that are present and leaves the other fields as they are.
         */
        public void into(com.lorbedor.presentation.ui.task.WorkingWithListFragment target) {
            if (hasMCompany()) target.mCompany = mCompany();
            if (hasMTaskWorkingMembers()) target.mTaskWorkingMembers = mTaskWorkingMembers();
            if (hasMFromClass()) target.mFromClass = mFromClass();
        }
    }
}
