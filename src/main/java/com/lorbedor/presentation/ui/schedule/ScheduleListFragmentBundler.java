/*
 * Packs the optional arguments of ScheduleListFragment into a Bundle and copies them back onto the
 * fragment's fields. Builder collects values, and bundle() writes each one that is set under a key
 * from Keys; create() attaches that Bundle to a new fragment. parse() wraps a Bundle in a Parser,
 * whose into() copies onto the fragment only the keys actually present. Builder and Parser share
 * nothing except the Keys strings. saveState and restoreState store and read nothing.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

/**
 * <p>{@link ScheduleListFragment}</p>
 */
public class ScheduleListFragmentBundler {

    public static final String TAG = "ScheduleListFragmentBundler";

    /**
     * Returns state itself, or a new empty Bundle when state is null; target is never read, so no
     * fragment field is saved.
     */
    public static Bundle saveState(ScheduleListFragment target, Bundle state) {
        Bundle bundle = (state == null) ? new Bundle() : state;
        return bundle;
    }

    /**
     * Reads nothing from state and leaves target unchanged.
     */
    public static void restoreState(ScheduleListFragment target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * These strings are the only link between what Builder.bundle() writes and what Parser reads;
     * changing one breaks reading of Bundles written under the old name.
     */
    public interface Keys {
        String CLAZZ = "clazz";

        String ID = "id";

        String TYPE = "type";

        String ROLE_TYPE = "role_type";

        String START_DATE = "start_date";

        String END_DATE = "end_date";

        String CONTACT_LIST = "contact_list";

        String MEMBERS = "members";
    }

    public static class Builder {
        private Class clazz;

        private String id;

        /**
         * Boxed Integer so that null means "not set" and bundle() can leave the key out; once
         * type(int) is called, even 0 is written.
         */
        private Integer type;

        private Integer roleType;

        private String startDate;

        private String endDate;

        private ArrayList<Contact> contactList;

        private ArrayList<Contact> members;

        private Builder(){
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

        public Builder startDate(String startDate) {
            this.startDate = startDate;
            return this;
        }

        public Builder endDate(String endDate) {
            this.endDate = endDate;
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

        /**
         * Writes only fields that were set, so an unset field leaves its key absent, the matching
         * has-check in Parser returns false and into() keeps the fragment's own value. For
         * example, build().id("a").bundle() contains only the "id" key.
         */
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
            if (startDate != null) {
                bundle.putString(Keys.START_DATE, startDate);
            }
            if (endDate != null) {
                bundle.putString(Keys.END_DATE, endDate);
            }
            if (contactList != null) {
                bundle.putParcelableArrayList(Keys.CONTACT_LIST, contactList);
            }
            if (members != null) {
                bundle.putParcelableArrayList(Keys.MEMBERS, members);
            }
            return bundle;
        }

        /**
         * Each call makes a new fragment and a new arguments Bundle from the Builder's current
         * values.
         */
        public ScheduleListFragment create() {
            ScheduleListFragment fragment = new ScheduleListFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {
        /**
         * May be null; every getter checks isNull() first and returns null or the caller's default
         * instead of throwing.
         */
        private Bundle bundle;

        private Parser(Bundle bundle){
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasClazz() {
            return !isNull() && bundle.containsKey(Keys.CLAZZ);
        }

        /**
         * Returns null when the key is absent; otherwise the stored Serializable is passed to
         * Utils.silentCast with the key name, the expected type name and TAG.
         */
        public Class clazz() {
            return !hasClazz() ? null : Utils.<java.lang.Class>silentCast("clazz", bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG);
        }

        public boolean hasId() {
            return !isNull() && bundle.containsKey(Keys.ID);
        }

        public String id() {
            return isNull() ? null : bundle.getString(Keys.ID);
        }

        public boolean hasType() {
            return !isNull() && bundle.containsKey(Keys.TYPE);
        }

        /**
         * Bundle.getInt returns defaultValue when the key is missing, so type(5) on an empty
         * Bundle gives 5, as it does when the Bundle is null.
         */
        public int type(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.TYPE, defaultValue);
        }

        public boolean hasRoleType() {
            return !isNull() && bundle.containsKey(Keys.ROLE_TYPE);
        }

        public int roleType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.ROLE_TYPE, defaultValue);
        }

        public boolean hasStartDate() {
            return !isNull() && bundle.containsKey(Keys.START_DATE);
        }

        public String startDate() {
            return isNull() ? null : bundle.getString(Keys.START_DATE);
        }

        public boolean hasEndDate() {
            return !isNull() && bundle.containsKey(Keys.END_DATE);
        }

        public String endDate() {
            return isNull() ? null : bundle.getString(Keys.END_DATE);
        }

        public boolean hasContactList() {
            return !isNull() && bundle.containsKey(Keys.CONTACT_LIST);
        }

        /**
         * getParcelableArrayList returns null when the key is missing, so null here does not tell
         * "absent" from "bundle is null"; hasContactList() does.
         */
        public java.util.ArrayList<Contact> contactList() {
            return isNull() ? null : bundle.<Contact>getParcelableArrayList(Keys.CONTACT_LIST);
        }

        public boolean hasMembers() {
            return !isNull() && bundle.containsKey(Keys.MEMBERS);
        }

        public java.util.ArrayList<Contact> members() {
            return isNull() ? null : bundle.<Contact>getParcelableArrayList(Keys.MEMBERS);
        }

        /**
         * Each field is set only when its key is present, so missing keys keep the fragment's
         * defaults. For the int fields the current value is passed as the default, but hasType()
         * already guarantees the key exists. Example: a Bundle holding only "type" = 2 sets
         * target.type to 2 and leaves id, dates and lists untouched.
         */
        public void into(ScheduleListFragment target) {
            if (hasClazz()) target.clazz = clazz();
            if (hasId()) target.id = id();
            if (hasType()) target.type = type(target.type);
            if (hasRoleType()) target.roleType = roleType(target.roleType);
            if (hasStartDate()) target.startDate = startDate();
            if (hasEndDate()) target.endDate = endDate();
            if (hasContactList()) target.contactList = contactList();
            if (hasMembers()) target.members = members();
        }
    }
}
