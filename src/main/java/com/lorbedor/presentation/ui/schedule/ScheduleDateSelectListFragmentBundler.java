/*
 * Builds, reads and applies the fragment's arguments under the string keys in Keys. The Builder
 * keeps each value only when it is set and non-null, so bundle() writes only those keys, and
 * create() makes a fragment with that bundle as its arguments. The Parser accepts a bundle that
 * may be null, and into copies a value onto the fragment only when its key is present, so missing
 * keys leave field defaults such as roleType 0 in place. saveState keeps no fields and
 * restoreState does nothing.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class ScheduleDateSelectListFragmentBundler {
    public static final String TAG = "ScheduleDateSelectListFragmentBundler";

    /**
     * Returns the given bundle unchanged, or a new empty one when state is null.
     */
    public static Bundle saveState(ScheduleDateSelectListFragment target, Bundle state) {
        Bundle bundle = state == null ? new Bundle() : state;
        return bundle;
    }

    public static void restoreState(ScheduleDateSelectListFragment target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {
        private Class clazz;

        private String id;

        /**
         * type and roleType are boxed, so a value that was never set stays null and is left out of
         * the bundle, unlike an explicit 0.
         */
        private Integer type;

        private Integer roleType;

        private ArrayList<Contact> contactList;

        private ArrayList<Contact> members;

        private Builder() {
        }

        public Builder clazz(Class clazz) {
            this.clazz = clazz;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder roleType(int roleType) {
            this.roleType = roleType;
            return this;
        }

        public Builder contactList(ArrayList<Contact> contactList) {
            this.contactList = contactList;
            return this;
        }

        public Builder members(ArrayList<Contact> members) {
            this.members = members;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (clazz != null) {
                bundle.putSerializable(Keys.CLAZZ, clazz);
            }

            if (id != null) {
                bundle.putString(Keys.ID, id);
            }

            if (type != null) {
                bundle.putInt(Keys.TYPE, type);
            }

            if (roleType != null) {
                bundle.putInt(Keys.ROLE_TYPE, roleType);
            }

            if (contactList != null) {
                bundle.putParcelableArrayList(Keys.CONTACT_LIST, contactList);
            }

            if (members != null) {
                bundle.putParcelableArrayList(Keys.MEMBERS, members);
            }

            return bundle;
        }

        public ScheduleDateSelectListFragment create() {
            ScheduleDateSelectListFragment result = new ScheduleDateSelectListFragment();
            result.setArguments(bundle());
            return result;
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

        public boolean hasClazz() {
            return !isNull() && bundle.containsKey(Keys.CLAZZ);
        }

        public Class clazz() {
            // The stored Serializable goes through Utils.silentCast with the expected class name;
            // a missing key or a null bundle gives null without reading anything.
            return hasClazz() ? (Class) Utils.silentCast(Keys.CLAZZ, bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasId() {
            return !isNull() && bundle.containsKey(Keys.ID);
        }

        public String id() {
            // Gives null for a null bundle and, following Bundle.getString, also when the key is
            // missing.
            return isNull() ? null : bundle.getString(Keys.ID);
        }

        public boolean hasType() {
            return !isNull() && bundle.containsKey(Keys.TYPE);
        }

        public int type(int defaultValue) {
            // The default is returned when the bundle is null or has no type entry.
            return !isNull() ? bundle.getInt(Keys.TYPE, defaultValue) : defaultValue;
        }

        public boolean hasRoleType() {
            return !isNull() && bundle.containsKey(Keys.ROLE_TYPE);
        }

        public int roleType(int defaultValue) {
            return !isNull() ? bundle.getInt(Keys.ROLE_TYPE, defaultValue) : defaultValue;
        }

        public boolean hasContactList() {
            return !isNull() && bundle.containsKey(Keys.CONTACT_LIST);
        }

        public ArrayList<Contact> contactList() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.CONTACT_LIST);
        }

        public boolean hasMembers() {
            return !isNull() && bundle.containsKey(Keys.MEMBERS);
        }

        public ArrayList<Contact> members() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.MEMBERS);
        }

        /**
         * Each field is assigned only when its has check passes, so parsing a null bundle leaves
         * the target unchanged.
         */
        public void into(ScheduleDateSelectListFragment target) {
            if (hasClazz()) {
                target.clazz = clazz();
            }

            if (hasId()) {
                target.id = id();
            }

            if (hasType()) {
                // The target's current value is passed as the default, although hasType has
                // already confirmed that the key exists.
                target.type = type(target.type);
            }

            if (hasRoleType()) {
                target.roleType = roleType(target.roleType);
            }

            if (hasContactList()) {
                target.contactList = contactList();
            }

            if (hasMembers()) {
                target.members = members();
            }
        }
    }

    /**
     * These strings must match between Builder.bundle and the Parser; if a key changes, arguments
     * written under the old key are no longer read.
     */
    public interface Keys {
        String CLAZZ = "clazz";

        String ID = "id";

        String TYPE = "type";

        String ROLE_TYPE = "role_type";

        String CONTACT_LIST = "contact_list";

        String MEMBERS = "members";
    }

}
