/*
 * Moves the fragment's three @Arg values through its argument Bundle. A Builder collects the
 * values, writes the non-null ones under the Keys constants and attaches the bundle to a new
 * fragment. A Parser reads them back, and into() copies only the keys that are present onto the
 * fragment. saveState and restoreState store no fields.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SearchScheduleDataListFragmentBundler {
    public static final String TAG = "SearchScheduleDataListFragmentBundler";

    /**
     * Returns the given state bundle, or a new empty one when it is null, and adds nothing to it.
     */
    public static Bundle saveState(SearchScheduleDataListFragment injectable, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * No fields are restored from saved state; the arguments are the only source.
     */
    public static void restoreState(SearchScheduleDataListFragment target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * The Builder writes with these keys and the Parser reads with them, so changing one string
     * stops existing bundles from being read.
     */
    public interface Keys {
        String M_CLASS = "m_class";

        String M_ID = "m_id";

        String MEMBERS = "members";
    }

    public static class Builder {
        private Class mClass;

        private String mId;

        private ArrayList<Contact> members;

        private Builder() {
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder members(ArrayList<Contact> members) {
            this.members = members;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mClass != null) {
                // A Class object is Serializable, so it is stored with putSerializable.
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (members != null) {
                // putParcelableArrayList accepts only lists of Parcelable elements, so Contact
                // must stay Parcelable.
                bundle.putParcelableArrayList(Keys.MEMBERS, members);
            }
            return bundle;
        }

        public SearchScheduleDataListFragment create() {
            SearchScheduleDataListFragment fragment = new SearchScheduleDataListFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * A fragment created without arguments gives a null bundle, which makes every has-check
         * false.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Only mClass checks for its key first and goes through Utils.silentCast, with the
            // field name, the expected type name and TAG.
            return hasMClass() ? (Class) Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            // mId and members check only for a null bundle, so a missing key returns null from the
            // Bundle getter.
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMembers() {
            return !isNull() && bundle.containsKey(Keys.MEMBERS);
        }

        public ArrayList<Contact> members() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.MEMBERS);
        }

        /**
         * Each field is assigned only when its key is present, so a null value skipped by the
         * Builder leaves the fragment's field unchanged.
         */
        public void into(SearchScheduleDataListFragment fragment) {
            if (hasMClass()) {
                fragment.mClass = mClass();
            }
            if (hasMId()) {
                fragment.mId = mId();
            }
            if (hasMembers()) {
                fragment.members = members();
            }
        }
    }
}
