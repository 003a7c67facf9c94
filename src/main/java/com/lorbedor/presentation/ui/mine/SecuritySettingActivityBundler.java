/*
 * Launch and state helper for SecuritySettingActivity, which declares no @Arg fields. The Builder
 * therefore only carries intent flags, transition animations and start options, and the Parser and
 * state methods have nothing to copy.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SecuritySettingActivityBundler {
    public static final String TAG = "SecuritySettingActivityBundler";

    /**
     * Returns the given bundle or a new empty one, adding nothing.
     */
    public static Bundle saveState(SecuritySettingActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(SecuritySettingActivity target, Bundle state) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a parser whose isNull is true, and into does nothing in either case.
        return intent == null ? new Parser((Bundle) null) : parse(intent.getExtras());
    }

    public interface Keys {
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public void into(SecuritySettingActivity target) {

        }
    }

    public static class Builder {
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public SecuritySettingActivityBundler.Builder addFlag(int flag) {
            // Flags are OR-ed together, so adding the same flag twice has no further effect.
            this.flags |= flag;
            return this;
        }

        public SecuritySettingActivityBundler.Builder enterAnimRes(int enter) {
            this.enterAnimRes = enter;
            return this;
        }

        public SecuritySettingActivityBundler.Builder exitAnimRes(int exit) {
            this.exitAnimRes = exit;
            return this;
        }

        public SecuritySettingActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            // Always empty, since this activity takes no extras.
            Bundle bundle = new Bundle();
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SecuritySettingActivity.class);
            intent.putExtras(this.bundle());
            // setFlags replaces any flags on the intent with only those collected by addFlag.
            intent.setFlags(this.flags);
            return intent;
        }

        public void start(Context context) {
            // Start options are passed only when they were set. Otherwise the plain startActivity
            // overload is used.
            if (this.options == null) {
                context.startActivity(this.intent(context));
            } else {
                context.startActivity(this.intent(context), this.options);
            }

            // The transition applies only when starting from an Activity. Left at 0, both
            // resources mean no animation.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
            }

        }
    }
}
