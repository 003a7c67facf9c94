/*
 * Packs and unpacks the four string launch arguments of SelectCalendarViewColorFiledActivity:
 * event bus id, selected color control id, worksheet id and project id. Builder collects them
 * together with intent flags, transition resources and start options. bundle() writes the non-null
 * values under Keys, intent() targets the activity, and start() launches it. Parser wraps a Bundle
 * or an intent's extras, and its into() copies each key that is present into the matching activity
 * field. A null source makes isNull() true and makes every getter return null.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectCalendarViewColorFiledActivityBundler {
    /**
     * M_EVENT_BUS_ID holds the same string as the event bus key in
     * SelectCalendarOnlyShowWorkActivityBundler.
     */
    public static interface Keys {
        static final String M_EVENT_BUS_ID = "m_event_bus_id";

        static final String M_SELECT_COLOR_ID = "m_select_color_id";

        static final String M_WORK_SHEET_ID = "m_work_sheet_id";

        static final String M_PROJECT_ID = "m_project_id";
    }

    public static final String TAG = "SelectCalendarViewColorFiledActivityBundler";

    /**
     * Returns the state unchanged, or a new empty Bundle when it is null; nothing is added to it.
     */
    public static Bundle saveState(SelectCalendarViewColorFiledActivity target,
            Bundle state) {
        if (state == null) {
            state = new Bundle();

        }

        return state;
    }

    /**
     * Nothing is read back here; the activity's argument fields are filled from the launch extras
     * through Parser.into.
     */
    public static void restoreState(SelectCalendarViewColorFiledActivity target,
            Bundle state) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle arguments) {
        return new Parser(arguments);
    }

    public static Parser parse(Intent intent) {
        // A null intent and an intent whose getExtras() is null both produce a Parser over null.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle arguments) {
            bundle = arguments;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMEventBusId() {
            return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        public String mEventBusId() {
            return isNull() ? null : bundle.getString(Keys.M_EVENT_BUS_ID);
        }

        /**
         * has...() tells an absent key apart from a present one, while the getter returns null
         * both for an absent key and for a null bundle.
         */
        public boolean hasMSelectColorId() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_COLOR_ID);
        }

        public String mSelectColorId() {
            return isNull() ? null : bundle.getString(Keys.M_SELECT_COLOR_ID);
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        /**
         * Only keys that are present are copied: a bundle holding just m_work_sheet_id and
         * m_project_id sets those two fields and leaves mEventBusId and mSelectColorId as they
         * were.
         */
        public void into(SelectCalendarViewColorFiledActivity target) {
            if (hasMEventBusId()) {
                target.mEventBusId = mEventBusId();
            }
            if (hasMSelectColorId()) {
                target.mSelectColorId = mSelectColorId();
            }
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
        }
    }

    public static class Builder {
        private String mEventBusId;

        private String mSelectColorId;

        private String mWorkSheetId;

        private String mProjectId;

        private int flags;

        private int enterAnimRes, exitAnimRes;

        private Bundle options;

        private Builder() {
        }

        public Builder mEventBusId(String mEventBusId) {
            this.mEventBusId = mEventBusId;
            return this;
        }

        public Builder mSelectColorId(String mSelectColorId) {
            this.mSelectColorId = mSelectColorId;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        /**
         * Flags are OR-ed together, so adding 4 and then 1 leaves 5, and adding 0 changes nothing.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Null fields are left out; a builder with mEventBusId set and mProjectId unset yields a
         * bundle without m_project_id, so the activity's mProjectId stays null.
         */
        public Bundle bundle() {
            Bundle bundler = new Bundle();
            if (mEventBusId != null) {
                bundler.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
            }
            if (mSelectColorId != null) {
                bundler.putString(Keys.M_SELECT_COLOR_ID, mSelectColorId);
            }
            if (mWorkSheetId != null) {
                bundler.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mProjectId != null) {
                bundler.putString(Keys.M_PROJECT_ID, mProjectId);
            }

            return bundler;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectCalendarViewColorFiledActivity.class);
            intent.putExtras(bundle());
            // setFlags overwrites the intent's flags with the accumulated value, which is 0 if
            // addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // Without options the single-argument startActivity is used; otherwise the options
            // Bundle is passed along with the intent.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // The transition can only be overridden on an Activity context; both resource ids are
            // 0 unless they were set on the builder.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
