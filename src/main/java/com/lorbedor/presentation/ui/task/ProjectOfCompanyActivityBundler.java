/*
 * Moves ProjectOfCompanyActivity's three arguments between the activity and Bundles. Builder
 * collects values, turns them into intent extras and starts the activity; Parser reads those
 * extras back, and into() copies them onto the activity. saveState and restoreState persist the
 * same fields across recreation under different keys, the field names rather than Keys. Absent
 * values leave the activity's current field untouched.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ProjectOfCompanyActivityBundler {
    public static final String TAG = "ProjectOfCompanyActivityBundler";

    /**
     * Null string fields are skipped, so restoring never writes an explicit null over them.
     * isEnable is always written because a primitive has no absent state. A null state gets a
     * fresh Bundle, which is returned.
     */
    @SuppressWarnings("all")
    public static Bundle saveState(ProjectOfCompanyActivity target,  Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        if (target.companyName != null) {
            state.putString("companyName", target.companyName);
        }
        if (target.companyId != null) {
            state.putString("companyId", target.companyId);
        }
        state.putBoolean("isEnable", target.isEnable);
        return state;
    }

    @SuppressWarnings("all")
    public static void restoreState(ProjectOfCompanyActivity target,  Bundle state) {
        if (state == null) {
            return;
        }
        if (state.containsKey("companyName")) {
            target.companyName = state.getString("companyName");
        }
        if (state.containsKey("companyId")) {
            target.companyId = state.getString("companyId");
        }
        // Falls back to the current field value, so a state bundle without the key keeps the
        // existing flag.
        target.isEnable = state.getBoolean("isEnable", target.isEnable);
    }

    public static Builder build()  {
        return new Builder();
    }

    public static Parser parse( Bundle bundle)  {
        return new Parser(bundle);
    }

    /**
     * A null intent, or an intent whose getExtras() is null, yields a Parser whose isNull() is
     * true, so each getter returns its default instead of failing.
     */
    public static Parser parse( Intent intent)  {
        return  intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public interface Keys {
        String COMPANY_NAME = "company_name";
        String COMPANY_ID = "company_id";
        String IS_ENABLE = "is_enable";
    }

    public static class Builder {
        private String companyName;

        private String companyId;

        /**
         * Boxed so an unset flag (null) can be told apart from false; bundle() writes IS_ENABLE
         * only when it was set.
         */
        private Boolean isEnable;

        private int flags;

        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() { }

        public Builder companyName( String companyName) {
            this.companyName = companyName;
            return this;
        }

        public Builder companyId( String companyId) {
            this.companyId = companyId;
            return this;
        }

        public Builder isEnable( boolean isEnable) {
            this.isEnable = isEnable;
            return this;
        }

        /**
         * Flags accumulate with bitwise OR, so adding 1 and then 4 gives 5; intent() replaces the
         * intent's flags with this combined value.
         */
        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnim) {
            this.enterAnimRes = enterAnim;
            return this;
        }

        public Builder exitAnimRes(int exitAnim) {
            this.exitAnimRes = exitAnim;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (companyName != null) {
                bundle.putString(Keys.COMPANY_NAME, companyName);
            }
            if (companyId != null) {
                bundle.putString(Keys.COMPANY_ID, companyId);
            }
            if (isEnable != null) {
                bundle.putBoolean(Keys.IS_ENABLE, isEnable);
            }
            return bundle;
        }

        public Intent intent( Context context) {
            Intent intent = new Intent(context, ProjectOfCompanyActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(this.flags);
            return intent;
        }

        /**
         * options reaches startActivity only when set. The transition override runs only for an
         * Activity context, and both animation fields are 0 if never set.
         */
        public void start( Context context) {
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

    public static class Parser {

        private Bundle bundle;

        private Parser( Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasCompanyName() { return !isNull() && bundle.containsKey(Keys.COMPANY_NAME); }

        public String companyName() {
            return isNull() ? null : bundle.getString(Keys.COMPANY_NAME);
        }

        public boolean hasCompanyId() { return !isNull() && bundle.containsKey(Keys.COMPANY_ID); }

        public String companyId() {
            return isNull() ? null : bundle.getString(Keys.COMPANY_ID);
        }

        public boolean hasIsEnable() { return !isNull() && bundle.containsKey(Keys.IS_ENABLE); }

        /**
         * Returns _default when there is no bundle or the key is missing.
         */
        public boolean isEnable( boolean _default) {
            return isNull() ? _default : bundle.getBoolean(Keys.IS_ENABLE, _default);
        }

        /**
         * Copies each field only if its key is present, so a bundle holding only company_id
         * changes companyId and leaves companyName and isEnable as they were.
         */
        public void into( ProjectOfCompanyActivity target) {
            if (hasCompanyName()) target.companyName = companyName();
            if (hasCompanyId()) target.companyId = companyId();
            if (hasIsEnable()) target.isEnable = isEnable(target.isEnable);
        }
    }
}
