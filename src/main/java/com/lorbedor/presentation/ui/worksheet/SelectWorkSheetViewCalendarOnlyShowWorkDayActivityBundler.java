/*
 * Launch helper for the workdays-only calendar activity, which takes no arguments. Builder holds
 * only intent flags, start options and transition animations, and bundle() always returns an empty
 * Bundle. Parser.into copies nothing and Keys is empty, and saveState and restoreState likewise
 * keep nothing beyond returning the given Bundle or a new empty one.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler {
    public static final String TAG = "SelectWorkSheetViewCalendarOnlyShowWorkDayActivityBundler";

    public static Bundle saveState(SelectWorkSheetViewCalendarOnlyShowWorkDayActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(SelectWorkSheetViewCalendarOnlyShowWorkDayActivity target, Bundle state) {
        
    }

    @SuppressWarnings("unused")
    public static Builder build() {
        return new Builder();
    }

    @SuppressWarnings("unused")
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    @SuppressWarnings("unused")
    public static Parser parse(Intent intent) {
        // A null Intent gives a Parser over a null Bundle, so isNull returns true.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    @SuppressWarnings("unused")
    public static class Builder {
        private Bundle options;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;

        private Builder() {
            // prevent instantiation from outside
        }

        @SuppressWarnings("all")
        public Builder addFlag(int flag) {
            // Flags are ORed together, and intent() sets the combined value, replacing any flags
            // the Intent already had.
            this.flags |= flag;
            return this;
        }

        @SuppressWarnings("all")
        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        @SuppressWarnings("all")
        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            // There are no arguments, so this Bundle is always empty and putExtras adds nothing to
            // the Intent.
            Bundle bundle = new Bundle();
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectWorkSheetViewCalendarOnlyShowWorkDayActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The options overload is used only when options is non-null. Animations apply only when
         * context is an Activity, and a value of 0 means no animation.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    @SuppressWarnings("unused")
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        /**
         * There is nothing to copy, because this activity has no argument keys.
         */
        public void into(SelectWorkSheetViewCalendarOnlyShowWorkDayActivity target) {
        }
    }

    @SuppressWarnings("unused")
    public interface Keys {
    }
}
