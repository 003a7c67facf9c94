/*
 * Carries the fragment's three optional arguments in its arguments Bundle. Builder writes each
 * non-null value under the Keys names, and create attaches that bundle to a new
 * ScheduleUnconfirmedFragment. On the fragment side, parse wraps the arguments in a Parser whose
 * into copies only the keys present onto the fields.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import in.workarounds.bundler.annotations.Utils;

public class ScheduleUnconfirmedFragmentBundler {

    public static final String TAG = ScheduleUnconfirmedFragmentBundler.class.getSimpleName();
    /**
     * Returns the given bundle, or a new empty one when it is null; nothing beyond that is saved,
     * and restoreState restores nothing.
     */
    public static Bundle saveState(ScheduleUnconfirmedFragment clz, Bundle bundle) {
        if(bundle == null) bundle = new Bundle();
        return bundle;
    }

    public static void restoreState(ScheduleUnconfirmedFragment clz, Bundle state) {

    }

    public static Parser parse(@NonNull Bundle bundle) {
        return new Parser(bundle);
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Same strings as the activity bundler's Keys, so a bundle built by one parses with the other.
     */
    public interface Keys {
        String CLAZZ = "clazz";
        String ID = "id";
        String M_SCHEDULE_ID = "m_schedule_id";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(@Nullable Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasClazz() {
            return !isNull() && bundle.containsKey(Keys.CLAZZ);
        }

        /**
         * Returns null without reading the value when the key is absent.
         */
        public Class clazz() {
              return hasClazz() ? (Class) Utils.silentCast("clazz", bundle.getSerializable(Keys.CLAZZ), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasId() {
            return !isNull() && bundle.containsKey(Keys.ID);
        }

        public String id() {
            return isNull() ? null : bundle.getString(Keys.ID);
        }

        public boolean hasMScheduleId() {
            return !isNull() && bundle.containsKey(Keys.M_SCHEDULE_ID);
        }

        public String mScheduleId() {
            return isNull() ? null : bundle.getString(Keys.M_SCHEDULE_ID);
        }

        /**
         * Missing keys leave the fragment's current field values in place.
         */
        public void into(ScheduleUnconfirmedFragment clz) {
            if(hasClazz()) clz.clazz = clazz();
            if(hasId()) clz.id = id();
            if(hasMScheduleId()) clz.mScheduleId = mScheduleId();
        }

    }

    public static class Builder {
        private Class clazz;
        private String id;
        private String mScheduleId;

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

        public Builder mScheduleId(String mScheduleId) {
            this.mScheduleId = mScheduleId;
            return this;
        }

        @NonNull
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Skipping nulls keeps absent arguments absent, so the Parser's has methods report
            // false for them.
            if(this.clazz != null) bundle.putSerializable(Keys.CLAZZ, this.clazz);
            if(this.id != null) bundle.putString(Keys.ID, this.id);
            if(this.mScheduleId != null) bundle.putString(Keys.M_SCHEDULE_ID, this.mScheduleId);
            return bundle;
        }

        @NonNull
        public ScheduleUnconfirmedFragment create() {
            ScheduleUnconfirmedFragment fragment = new ScheduleUnconfirmedFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
