/*
 * Packs and unpacks the four arguments of AddressBookWithMoreInviteFragment in a Bundle under
 * fixed keys. Builder.create() sets the bundle as the new fragment's arguments, and Parser.into()
 * later copies the keys it finds back into the fragment's fields. saveState and restoreState carry
 * nothing.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class AddressBookWithMoreInviteFragmentBundler {

    public static final String TAG = "AddressBookWithMoreInviteFragmentBundler";
    /**
     * These key strings match those used for AddressBookSelectActivity, so one bundle carrying
     * them can be read by either parser.
     */
    public interface Keys {
        String M_SELECT_TYPE = "m_select_type";
        String M_SOURCE_ID = "m_source_id";
        String M_CLASS = "m_class";
        String M_SOURCE_NAME = "m_source_name";
    }

    /**
     * Returns the given bundle unchanged, or a new empty one when it is null.
     */
    public static Bundle saveState(AddressBookWithMoreInviteFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(AddressBookWithMoreInviteFragment target, Bundle state) {
        if (state == null) {
            return;
        }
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
            return bundle == null;
        }

        public boolean hasMSelectType() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_TYPE);
        }

        /**
         * Falls back to defaultValue for a null bundle, an absent key, or a stored value that is
         * not an int.
         */
        public int mSelectType(int defaultValue) {
            if (!isNull()) {
                return bundle.getInt(Keys.M_SELECT_TYPE, defaultValue);
            }
            return defaultValue;
        }

        public boolean hasMSourceId() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
        }

        public String mSourceId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_SOURCE_ID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // The Class is read back as a Serializable because Builder.bundle() stores it with
            // putSerializable.
            return hasMClass() ? (java.lang.Class) Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMSourceName() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_NAME);
        }

        public String mSourceName() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_SOURCE_NAME);
        }

        /**
         * Writes only keys that are present, so a missing mSourceName leaves the field as it was
         * rather than setting it to null.
         */
        public void into(AddressBookWithMoreInviteFragment target) {
            if (hasMSelectType()) {
                target.mSelectType = mSelectType(target.mSelectType);
            }
            if (hasMSourceId()) {
                target.mSourceId = mSourceId();
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMSourceName()) {
                target.mSourceName = mSourceName();
            }
        }
    }

    public static class Builder {
        /**
         * Boxed and null until set, so Builder.bundle() can leave out unset values, while
         * mSelectType(0) still writes the key.
         */
        private Integer mSelectType;
        private String mSourceId;
        private Class mClass;
        private String mSourceName;

        private Builder() {
        }

        public Builder mSelectType(int mSelectType) {
            this.mSelectType = mSelectType;
            return this;
        }

        public Builder mSourceId(String mSourceId) {
            this.mSourceId = mSourceId;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mSourceName(String mSourceName) {
            this.mSourceName = mSourceName;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mSelectType != null) {
                bundle.putInt(Keys.M_SELECT_TYPE, mSelectType);
            }
            if (mSourceId != null) {
                bundle.putString(Keys.M_SOURCE_ID, mSourceId);
            }
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mSourceName != null) {
                bundle.putString(Keys.M_SOURCE_NAME, mSourceName);
            }
            return bundle;
        }

        /**
         * The arguments are attached before the fragment is returned, so they are already in place
         * when its own injection reads them.
         */
        public AddressBookWithMoreInviteFragment create() {
            AddressBookWithMoreInviteFragment fragment = new AddressBookWithMoreInviteFragment();
            fragment.setArguments(bundle());
            return fragment;
        }

    }
}
