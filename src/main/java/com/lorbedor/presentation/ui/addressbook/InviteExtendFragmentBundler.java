/*
 * Moves InviteExtendFragment's arguments into and out of a Bundle under fixed string keys. Builder
 * collects values, writes only the ones that were set and attaches the Bundle to a new fragment.
 * Parser reads the same keys back, and its into method copies each value present onto the
 * fragment's fields. Keys is the single list of names both sides share, so renaming a key changes
 * both the writes and the reads.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class InviteExtendFragmentBundler {
    public static final String TAG = "InviteExtendFragmentBundler";

    public interface Keys {
        String SOURCE_ID = "source_id";
        String CLAZZ = "clazz";
        String SOURCE_NAME = "source_name";
        String INVITE_TYPE = "invite_type";
        String MODE = "mode";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * No fragment fields are saved: the given state, or a new Bundle when it is null, is returned
     * as it is.
     */
    public static Bundle saveState(InviteExtendFragment target, Bundle state) {
        Bundle bundle = state != null ? state : new Bundle();
        return bundle;
    }

    public static void restoreState(InviteExtendFragment target, Bundle state) {
    }

    public static class Builder {
        private String sourceId;
        private Class clazz;
        private String sourceName;
        /**
         * These are boxed so that an unset value stays null and bundle() can leave its key out;
         * with a plain int, an unset 0 could not be told apart from an explicit 0.
         */
        private Integer inviteType;
        private Integer mode;

        private Builder() {
        }

        public Builder sourceId(String sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        public Builder clazz(Class clazz) {
            this.clazz = clazz;
            return this;
        }

        public Builder sourceName(String sourceName) {
            this.sourceName = sourceName;
            return this;
        }

        public Builder inviteType(int inviteType) {
            this.inviteType = inviteType;
            return this;
        }

        public Builder mode(int mode) {
            this.mode = mode;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (sourceId != null) bundle.putString(Keys.SOURCE_ID, sourceId);
            // Class is Serializable, which is why clazz is stored with putSerializable.
            if (clazz != null) bundle.putSerializable(Keys.CLAZZ, clazz);
            if (sourceName != null) bundle.putString(Keys.SOURCE_NAME, sourceName);
            if (inviteType != null) bundle.putInt(Keys.INVITE_TYPE, inviteType);
            if (mode != null) bundle.putInt(Keys.MODE, mode);
            return bundle;
        }

        public InviteExtendFragment create() {
            InviteExtendFragment fragment = new InviteExtendFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {
        /**
         * May be null; isNull guards every read, so the has methods return false and the getters
         * return null or the given default.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasSourceId() {
            return !isNull() && bundle.containsKey(Keys.SOURCE_ID);
        }

        public String sourceId() {
            return isNull() ? null : bundle.getString(Keys.SOURCE_ID);
        }

        public boolean hasClazz() {
            return !isNull() && bundle.containsKey(Keys.CLAZZ);
        }

        public Class clazz() {
            // Returns null when the key is absent; otherwise the stored value goes through
            // Utils.silentCast with the key, the expected type name and TAG.
            return hasClazz()
                    ? (Class) Utils.silentCast(Keys.CLAZZ, bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG)
                    : null;
        }

        public boolean hasSourceName() {
            return !isNull() && bundle.containsKey(Keys.SOURCE_NAME);
        }

        public String sourceName() {
            return isNull() ? null : bundle.getString(Keys.SOURCE_NAME);
        }

        public boolean hasInviteType() {
            return !isNull() && bundle.containsKey(Keys.INVITE_TYPE);
        }

        /**
         * Bundle.getInt already returns defaultVal for a missing key; the isNull check covers a
         * null bundle.
         */
        public int inviteType(int defaultVal) {
            return !isNull() ? bundle.getInt(Keys.INVITE_TYPE, defaultVal) : defaultVal;
        }

        public boolean hasMode() {
            return !isNull() && bundle.containsKey(Keys.MODE);
        }

        public int mode(int defaultVal) {
            return !isNull() ? bundle.getInt(Keys.MODE, defaultVal) : defaultVal;
        }

        /**
         * Only keys present in the bundle overwrite fields, so the fields for absent keys keep
         * their current values. For example, a bundle holding only mode 2 sets mode to 2 and
         * leaves inviteType at 0 on a new fragment. Passing the current field as the default means
         * a present key always wins.
         */
        public void into(InviteExtendFragment target) {
            if (hasSourceId()) target.sourceId = sourceId();
            if (hasClazz()) target.clazz = clazz();
            if (hasSourceName()) target.sourceName = sourceName();
            if (hasInviteType()) target.inviteType = inviteType(target.inviteType);
            if (hasMode()) target.mode = mode(target.mode);
        }
    }
}
