/*
 * Carries the optional companyId into UnLinkedTaskActivity and reads it back out. Builder collects
 * the id along with intent flags, start options and transition animations, then packs the id into
 * an Intent and starts the activity. Parser reads the id from a Bundle or Intent and writes it
 * into the activity. saveState and restoreState keep the same field across recreation, under a key
 * separate from the launch extra.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class UnLinkedTaskActivityBundler {
    public static final String TAG = "UnLinkedTaskActivityBundler";

    /**
     * Creates the bundle when none is given and writes companyId only when it is set, so a null id
     * leaves no key.
     */
    public static Bundle saveState(com.lorbedor.presentation.ui.task.UnLinkedTaskActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        if (target.companyId != null) {
            state.putString("companyId", target.companyId);
        }
        return state;
    }

    /**
     * A null bundle or a missing key leaves the field unchanged, so a value already taken from the
     * launch intent stays.
     */
    public static void restoreState(com.lorbedor.presentation.ui.task.UnLinkedTaskActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        if (state.containsKey("companyId")) {
            target.companyId = state.getString("companyId");
        }
    }

    static public Builder build() {
        return new Builder();
    }

    static public Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent gives a Parser over a null bundle, whose getters return null or false instead
     * of failing.
     */
    static public Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * Keys for the launch extras; the saved-state key used above is "companyId", which is
     * different from these.
     */
    public interface Keys {
        String COMPANY_ID = "company_id";
    }

    static public class Builder {
        private int flags;
        private Bundle options;
        private int enterAnimRes;
        private int exitAnimRes;

        private String companyId;

        private Builder() {
        }

        public Builder companyId(String value) {
            this.companyId = value;
            return this;
        }

        /**
         * Flags add up with bitwise OR, so adding 0x1 and then 0x4 gives 0x5; intent() then
         * replaces the intent's flags with this value.
         */
        public Builder addFlag(int value) {
            flags |= value;
            return this;
        }

        public Builder enterAnimRes(int value) {
            enterAnimRes = value;
            return this;
        }

        public Builder exitAnimRes(int value) {
            exitAnimRes = value;
            return this;
        }

        public Builder options(Bundle value) {
            options = value;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (companyId != null) {
                bundle.putString(Keys.COMPANY_ID, companyId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, UnLinkedTaskActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Start options are used only when they were set. The transition override runs only when
         * the context is an Activity; if both animation ids are left at 0, it asks for no
         * animation.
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

    static public class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasCompanyId() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
        }

        public String companyId() {
            return isNull() ? null : bundle.getString(Keys.COMPANY_ID);
        }

        /**
         * Writes companyId only when the key is present, so a missing extra keeps the field's
         * current value.
         */
        public void into(com.lorbedor.presentation.ui.task.UnLinkedTaskActivity target) {
            if (hasCompanyId()) target.companyId = companyId();
        }
    }
}
