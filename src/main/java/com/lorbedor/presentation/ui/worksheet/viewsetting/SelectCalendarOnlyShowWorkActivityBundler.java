/*
 * Carries the two string launch arguments of SelectCalendarOnlyShowWorkActivity through an
 * Intent's extras. Builder collects the values together with intent flags, transition resources
 * and start options. bundle() writes the non-null strings under Keys, intent() wraps them in an
 * explicit intent for the activity, and start() launches it. On the receiving side, parse() wraps
 * the extras in a Parser, and its into() copies each key that is present into the activity's
 * fields. A null intent or null extras gives a Parser whose isNull() is true and whose getters
 * return null.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectCalendarOnlyShowWorkActivityBundler {
    /**
     * The same key strings are used when writing in Builder.bundle() and when reading in Parser,
     * so both sides must stay in step or into() finds nothing.
     */
    public static interface Keys {
        static final String M_EVENT_BUS_ID = "m_event_bus_id";

        static final String M_WORK_DATA_STR = "m_work_data_str";
    }

    public static final String TAG = "SelectCalendarOnlyShowWorkActivityBundler";

    /**
     * Returns the given bundle, or a new empty one when it is null; no activity field is written
     * into it.
     */
    public static Bundle saveState(SelectCalendarOnlyShowWorkActivity target,
            Bundle state) {
        if (state == null) {
            state = new Bundle();

        }

        return state;
    }

    public static void restoreState(SelectCalendarOnlyShowWorkActivity target,
            Bundle state) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle arguments) {
        return new Parser(arguments);
    }

    public static Parser parse(Intent intent) {
        // A missing intent and an intent without extras both end in a Parser over null.
        if(intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle arguments) {
            bundle = arguments;
        }

        public boolean isNull(){
            return bundle == null;
        }

        public boolean hasMEventBusId() {
            return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }
        public String mEventBusId() {
            return isNull() ? null : bundle.getString(Keys.M_EVENT_BUS_ID);
        }

        public boolean hasMWorkDataStr() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_DATA_STR);
        }
        public String mWorkDataStr() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_DATA_STR);
        }

        /**
         * Only keys present in the bundle are copied, so a field that the caller left out keeps
         * whatever value the activity already holds.
         */
        public void into(SelectCalendarOnlyShowWorkActivity target) {
            if (hasMEventBusId()) {
                target.mEventBusId = mEventBusId();
            }
            if (hasMWorkDataStr()) {
                target.mWorkDataStr = mWorkDataStr();
            }
        }
       }

    public static class Builder {
        private String mEventBusId;

        private String mWorkDataStr;

        private int flags;

        private int enterAnimRes, exitAnimRes;

        private Bundle options;

        private Builder() {
        }


        public Builder mEventBusId(String mEventBusId) {
            this.mEventBusId = mEventBusId;
            return this;
        }

        public Builder mWorkDataStr(String mWorkDataStr) {
            this.mWorkDataStr = mWorkDataStr;
            return this;
        }

        /**
         * Flags are OR-ed together, so repeated calls accumulate: adding 4 and then 1 leaves 5.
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
         * Null values are skipped, so on the reading side has...() reports false for them rather
         * than finding a key with a null value.
         */
        public Bundle bundle() {
            Bundle bundler = new Bundle();
            if (mEventBusId != null) {
                bundler.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
            }
            if (mWorkDataStr != null) {
                bundler.putString(Keys.M_WORK_DATA_STR, mWorkDataStr);
            }

            return bundler;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectCalendarOnlyShowWorkActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the accumulated set, which is 0 when
            // addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * When options are set, they are passed as the second argument to startActivity.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // The transition can only be overridden on an Activity; both resource ids stay 0
            // unless they were set on the builder.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
