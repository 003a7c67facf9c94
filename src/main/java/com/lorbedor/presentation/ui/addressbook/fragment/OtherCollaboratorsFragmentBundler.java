/*
 * Builds and reads the argument Bundle for OtherCollaboratorsFragment. Builder collects the select
 * mode and the optional selected contacts, bundle() writes only the values that were set, and
 * create() attaches that Bundle to a new fragment. On the fragment side, Parser reads the same
 * Keys, and into() copies only the keys that are present, leaving other fields as they were.
 * saveState and restoreState keep no fragment state; saveState only returns the given Bundle or a
 * new empty one.
 */
package com.lorbedor.presentation.ui.addressbook.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;

@SuppressWarnings({ "unused", "WeakerAccess" })
public class OtherCollaboratorsFragmentBundler {

    public static final String TAG = "OtherCollaboratorsFragmentBundler";

    /**
     * Performs save state to bundle
     *
     * @param bundle previous state
     * @param injectTarget target to save state from
     */
    @SuppressWarnings("ConstantConditions")
    public static Bundle saveState(OtherCollaboratorsFragment injectTarget, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Performs restore state to bundle
     *
     * @param injectTarget target to restore state to
     * @param savedState previous saved state
     */
    public static void restoreState(OtherCollaboratorsFragment injectTarget, Bundle savedState) {}

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    // Keys shared by Builder and Parser. Renaming a key on one side only would make into() skip
    // that argument.
    public interface Keys {
        String M_SELECT_MODE = "m_select_mode";
        String M_SELECTED_CONTACTS = "m_selected_contacts";
    }

    public static class Builder {
        /**
         * Boxed, so an unset mode can be told apart from 0 and left out of the Bundle.
         */
        private Integer mSelectMode;
        private ArrayList<Contact> mSelectedContacts;

        private Builder() {}

        public Builder mSelectMode(int mSelectMode) {
            this.mSelectMode = mSelectMode;
            return this;
        }

        public Builder mSelectedContacts(ArrayList<Contact> mSelectedContacts) {
            this.mSelectedContacts = mSelectedContacts;
            return this;
        }

        /**
         * Example: build().mSelectMode(2).bundle() gives a Bundle holding only m_select_mode.
         * Parser then leaves the fragment's mSelectedContacts unchanged.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mSelectMode != null) {
                bundle.putInt(Keys.M_SELECT_MODE, mSelectMode);
            }
            if (mSelectedContacts != null) {
                bundle.putParcelableArrayList(Keys.M_SELECTED_CONTACTS, mSelectedContacts);
            }
            return bundle;
        }

        /**
         * The values travel through setArguments, so Android restores them when it recreates the
         * fragment without any extra state saving.
         */
        public OtherCollaboratorsFragment create() {
            OtherCollaboratorsFragment instance = new OtherCollaboratorsFragment();
            Bundle bundle = bundle();
            instance.setArguments(bundle);
            return instance;
        }
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasMSelectMode() {
            return !isNull() && this.bundle.containsKey(Keys.M_SELECT_MODE);
        }

        /**
         * Falls back to defaultValue both when there is no Bundle and when the key is absent.
         */
        public int mSelectMode(int defaultValue) {
            return !isNull() ? this.bundle.getInt(Keys.M_SELECT_MODE, defaultValue) : defaultValue;
        }

        public boolean hasMSelectedContacts() {
            return !isNull() && this.bundle.containsKey(Keys.M_SELECTED_CONTACTS);
        }

        /**
         * Returns null when there is no Bundle or the key is absent.
         */
        public ArrayList<Contact> mSelectedContacts() {
            return isNull() ? null : this.bundle.<Contact>getParcelableArrayList(Keys.M_SELECTED_CONTACTS);
        }

        public void into(OtherCollaboratorsFragment injectTarget) {
            if (hasMSelectMode()) {
                // The current field is passed as the default, but hasMSelectMode has already
                // confirmed that the key is present.
                injectTarget.mSelectMode = mSelectMode(injectTarget.mSelectMode);
            }
            if (hasMSelectedContacts()) {
                injectTarget.mSelectedContacts = mSelectedContacts();
            }
        }
    }
}
