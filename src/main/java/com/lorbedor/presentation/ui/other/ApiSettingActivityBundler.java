/*
 * Builds the Intent that launches ApiSettingActivity and reads its extras back. The activity takes
 * no arguments, so the argument bundle is always empty, saving and restoring state do nothing, and
 * Parser.into copies nothing. A launch goes build(), optional flags, animations and options, then
 * start().
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ApiSettingActivityBundler {
    public static final String TAG = "ApiSettingActivityBundler";
    public static Bundle saveState(ApiSettingActivity target, Bundle state) {
        // A null state gets a fresh Bundle. A non-null one is returned unchanged, with nothing
        // written to it.
        if(state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(ApiSettingActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser whose isNull is true. An intent without extras does the
        // same, because getExtras returns null.
        return (intent == null
                ? new Parser(null)
                : parse(intent.getExtras()));
    }

    public interface Keys {
    }

    public static class Builder {
        private Bundle options;

        private int flags;

        private int enterAnimRes;

        private int exitAnimRes;

        private Builder() {
        }


        public Builder addFlag(int flag) {
            // Flags are OR-ed together, so repeated calls add up. For example, flags 0x1 and 0x4
            // give 0x5.
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int res) {
            this.enterAnimRes = res;
            return this;
        }

        public Builder exitAnimRes(int res) {
            this.exitAnimRes = res;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle arguments = new Bundle();
            return arguments;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ApiSettingActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the new intent with the accumulated value, which is 0
            // if addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // Activity options are passed only when options() was given a non-null bundle.
            if(options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition is overridden only when launching from an Activity. Unset animation
            // resources stay 0, which Android treats as no animation for that side.
            if(context instanceof Activity) {
                ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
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

        public void into(ApiSettingActivity target) {
        }

    }

}
