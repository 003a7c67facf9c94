/*
 * Builds InviteContactsFragment instances whose arguments bundle holds only the values that were
 * set, and reads those arguments back. Builder.create attaches bundle() as the fragment's
 * arguments. Parser falls back to caller defaults for a null bundle or missing keys, and
 * Parser.into copies only the present keys onto the fragment's fields. saveState and restoreState
 * keep nothing.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

public class InviteContactsFragmentBundler {
    public static final String TAG = "InviteContactsFragmentBundler";

    /**
     * Returns the caller's bundle unchanged, or a new empty one when given null, and adds no keys.
     */
    public static Bundle saveState(InviteContactsFragment inviteContactsFragment, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(InviteContactsFragment inviteContactsFragment, Bundle savedInstanceState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * These strings are the same as three of the activity bundler's keys, so either Parser can
     * read those three values from a bundle written by the other Builder.
     */
    public interface Keys {
        String INVITE_TYPE = "invite_type";
        String SOURCE_ID = "source_id";
        String IS_MULTIPLE_CHOICE = "is_multiple_choice";
    }

    public static class Builder {
        /**
         * null means "not set", and bundle() then leaves the key out.
         */
        private Integer inviteType;

        private String sourceId;

        private Boolean isMultipleChoice;

        private Builder() {
            /* Cannot be instantiated */
        }

        public Builder inviteType(int inviteType) {
            this.inviteType = inviteType;
            return this;
        }

        public Builder sourceId(String sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        public Builder isMultipleChoice(boolean isMultipleChoice) {
            this.isMultipleChoice = isMultipleChoice;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (inviteType != null) {
                bundle.putInt(Keys.INVITE_TYPE, inviteType);
            }
            if (sourceId != null) {
                bundle.putString(Keys.SOURCE_ID, sourceId);
            }
            if (isMultipleChoice != null) {
                bundle.putBoolean(Keys.IS_MULTIPLE_CHOICE, isMultipleChoice);
            }
            return bundle;
        }

        /**
         * Each call creates a new fragment with a fresh bundle. If isMultipleChoice was never set,
         * its key is absent and the fragment's field keeps its initial false.
         */
        public InviteContactsFragment create() {
            InviteContactsFragment inviteContactsFragment = new InviteContactsFragment();
            inviteContactsFragment.setArguments(bundle());
            return inviteContactsFragment;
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

        public boolean hasInviteType() {
            return !isNull() && bundle.containsKey(Keys.INVITE_TYPE);
        }

        /**
         * Returns defaultVal both when the bundle is null and when the key is missing.
         */
        public int inviteType(int defaultVal) {
            return !isNull() ? bundle.getInt(Keys.INVITE_TYPE, defaultVal) : defaultVal;
        }

        public boolean hasSourceId() {
            return !isNull() && bundle.containsKey(Keys.SOURCE_ID);
        }

        /**
         * Returns null when the bundle is null or when SOURCE_ID is absent.
         */
        public String sourceId() {
            return isNull() ? null : bundle.getString(Keys.SOURCE_ID);
        }

        public boolean hasIsMultipleChoice() {
            return !isNull() && bundle.containsKey(Keys.IS_MULTIPLE_CHOICE);
        }

        public boolean isMultipleChoice(boolean defaultVal) {
            return !isNull() ? bundle.getBoolean(Keys.IS_MULTIPLE_CHOICE, defaultVal) : defaultVal;
        }

        /**
         * Only keys that are present are copied, and each field's current value serves as the
         * default, so unset arguments never overwrite the fragment's own initial values.
         */
        public void into(InviteContactsFragment inviteContactsFragment) {
            if (hasInviteType()) inviteContactsFragment.inviteType = inviteType(inviteContactsFragment.inviteType);
            if (hasSourceId()) inviteContactsFragment.sourceId = sourceId();
            if (hasIsMultipleChoice()) inviteContactsFragment.isMultipleChoice = isMultipleChoice(inviteContactsFragment.isMultipleChoice);
        }

    }
}
