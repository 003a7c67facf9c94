/*
 * Builds launch intents for SystemSettingActivity and saves and restores its state. The screen has
 * no arguments, so bundle() is always empty, and saveState, restoreState and Parser.into leave the
 * target unchanged. Builder collects flags, transition animations and launch options; intent()
 * attaches the empty extras and the flags, and start() launches, applying animations only when the
 * context is an Activity.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SystemSettingActivityBundler {
    public static final String TAG = "SystemSettingActivityBundler";

    public static Bundle saveState(SystemSettingActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(SystemSettingActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle source) {
        return new Parser(source);
    }

    public static Parser parse(Intent source) {
        // A null intent gives a Parser whose isNull reports true, the same as an intent without
        // extras.
        return source == null ? new Parser(null) : parse(source.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public void into(SystemSettingActivity target) {
        }
    }

    public static class Builder {
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {}

        public Builder addFlag(int flag) {
            // Flags are OR-ed together, so repeated calls add up; intent() then sets this total,
            // replacing any flags already on the Intent.
            this.flags |= flag;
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
            Bundle state = new Bundle();
            return state;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SystemSettingActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // Launch options, when set, go through the startActivity overload that takes an
            // options Bundle.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Unset animation ids stay 0, so an Activity caller gets overridePendingTransition(0,
            // 0), which turns the transition off.
            if (context instanceof Activity) {
                ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public interface Keys {
    }
}
