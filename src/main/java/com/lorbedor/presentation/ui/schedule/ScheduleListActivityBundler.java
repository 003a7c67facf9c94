/*
 * Carries ScheduleListActivity arguments through a Bundle. Builder collects values, writes each
 * non-null one under a Keys string and wraps the result in an Intent that starts the activity.
 * Parser reads the same keys back, and into() copies the present ones onto the activity fields.
 * Keys is the contract shared by both sides, so renaming a key on one side only silently drops
 * that argument. saveState and restoreState carry no field state.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class ScheduleListActivityBundler {
    public static final String TAG = "ScheduleListActivityBundler";
    /**
     * Returns the given bundle unchanged, or a new empty one when it is null; nothing from target
     * is written into it.
     */
    public static Bundle saveState(final ScheduleListActivity target, Bundle state) {
        if(state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(final ScheduleListActivity target, final Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(final Bundle extras) { return new Parser(extras); }

    /**
     * A null intent, or an intent with no extras, gives a Parser whose isNull is true, so every
     * getter returns null or its fallback.
     */
    public static Parser parse(final Intent intent) { return intent == null ? new Parser(null) : parse(intent.getExtras()); }

    public interface Keys {
        String START_DATE = "start_date";
        String END_DATE = "end_date";
        String TYPE = "type";
        String CLAZZ = "clazz";
        String ID = "id";
        String MEMBERS = "members";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(final Bundle bundle) { this.bundle = bundle; }

        public boolean isNull() { return bundle == null; }

        public boolean hasStartDate() { return !isNull() && bundle.containsKey(Keys.START_DATE); }
        public String startDate() { return isNull() ? null : bundle.getString(Keys.START_DATE); }
        public boolean hasEndDate() { return !isNull() && bundle.containsKey(Keys.END_DATE); }
        public String endDate() { return isNull() ? null : bundle.getString(Keys.END_DATE); }
        public boolean hasType() { return !isNull() && bundle.containsKey(Keys.TYPE); }
        /**
         * notFound is returned both when the bundle is null and when the key is absent; into
         * passes the field's current value, so a missing type leaves the field as it was.
         */
        public int type(int notFound) { return !isNull() ? bundle.getInt(Keys.TYPE, notFound) : notFound; }
        public boolean hasClazz() { return !isNull() && bundle.containsKey(Keys.CLAZZ); }
        /**
         * The class is stored as a Serializable and read back through Utils.silentCast with a null
         * fallback and TAG; a missing key returns null without reading the bundle.
         */
        public Class clazz() { return !hasClazz() ? null : (Class) Utils.silentCast(Keys.CLAZZ, bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG); }
        public boolean hasId() { return !isNull() && bundle.containsKey(Keys.ID); }
        public String id() { return isNull() ? null : bundle.getString(Keys.ID); }
        public boolean hasMembers() { return !isNull() && bundle.containsKey(Keys.MEMBERS); }
        public ArrayList<Contact> members() { return isNull() ? null : bundle.getParcelableArrayList(Keys.MEMBERS); }

        /**
         * Only keys present in the bundle overwrite fields, so an absent optional argument keeps
         * whatever the target already held; for example, with no TYPE key, type stays 0.
         */
        public void into(final ScheduleListActivity target) {
            if(hasStartDate()) target.startDate = startDate();
            if(hasEndDate()) target.endDate = endDate();
            if(hasType()) target.type = type(target.type);
            if(hasClazz()) target.clazz = clazz();
            if(hasId()) target.id = id();
            if(hasMembers()) target.members = members();
        }
    }

    public static class Builder {
        private Bundle options;
        private int flags = 0;
        private int enterAnimRes = 0;
        private int exitAnimRes = 0;

        private Builder() { }

        private String startDate;
        private String endDate;
        /**
         * Boxed so bundle() can tell "never set" (null) from an explicit value; type(0) still
         * writes the TYPE key.
         */
        private Integer type;
        private Class clazz;
        private String id;
        private ArrayList<Contact> members;


        public Builder startDate(final String startDate) {
            this.startDate = startDate;
            return this;
        }
        public Builder endDate(final String endDate) {
            this.endDate = endDate;
            return this;
        }
        public Builder type(final int type) {
            this.type = type;
            return this;
        }
        public Builder clazz(final Class clazz) {
            this.clazz = clazz;
            return this;
        }
        public Builder id(final String id) {
            this.id = id;
            return this;
        }
        public Builder members(final ArrayList<Contact> members) {
            this.members = members;
            return this;
        }
        public Builder addFlag(final int flag) {
            // Flags accumulate by bitwise OR: adding FLAG_ACTIVITY_NEW_TASK and then
            // FLAG_ACTIVITY_CLEAR_TOP keeps both bits. intent() then sets this combined value on
            // the new intent.
            flags = flags | flag;
            return this;
        }

        public Builder enterAnimRes(final int res) {
            enterAnimRes = res;
            return this;
        }

        public Builder exitAnimRes(final int res) {
            exitAnimRes = res;
            return this;
        }

        public Builder options(final Bundle bundle) {
            options = bundle;
            return this;
        }

        /**
         * Null values are skipped rather than stored, so the Parser's hasX returns false for them
         * and into leaves those fields alone. members is written with putParcelableArrayList,
         * which requires Contact to be Parcelable.
         */
        public Bundle bundle() {
            final Bundle bundle = new Bundle();
            if(this.startDate!= null) bundle.putString(Keys.START_DATE, this.startDate);
            if(this.endDate!= null) bundle.putString(Keys.END_DATE, this.endDate);
            if(this.type!= null) bundle.putInt(Keys.TYPE, this.type);
            if(this.clazz!= null) bundle.putSerializable(Keys.CLAZZ, this.clazz);
            if(this.id!= null) bundle.putString(Keys.ID, this.id);
            if(this.members!= null) bundle.putParcelableArrayList(Keys.MEMBERS, this.members);

            return bundle;
        }

        public Intent intent(Context context) {
            final Intent intent = new Intent(context, ScheduleListActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * options decides between the two startActivity overloads. The transition override is
         * applied only when context is an Activity, using enterAnimRes and exitAnimRes, which are
         * 0 unless set.
         */
        public void start(Context context) {
            if(options == null)
                context.startActivity(intent(context));
            else
                context.startActivity(intent(context), options);

            if(context instanceof Activity)
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
    }

}
