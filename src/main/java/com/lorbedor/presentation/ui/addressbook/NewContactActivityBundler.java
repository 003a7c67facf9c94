/*
 * Builds and launches intents for NewContactActivity and parses their extras. The activity takes
 * no arguments, so Keys is empty and saveState just returns the given Bundle or a new one.
 * restoreState and Parser.into do nothing, and bundle() always yields an empty Bundle. Builder
 * gathers flags, optional launch options and transition animations, and start applies them all in
 * one call.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class NewContactActivityBundler {
    public static final String TAG = "NewContactActivityBundler";

    public interface Keys {

    }

    public static Bundle saveState(NewContactActivity target, Bundle state) {
        final Bundle bundle = state != null ? state : new Bundle();
        return bundle;
    }

    public static void restoreState(NewContactActivity target, Bundle state) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle state) {
        return new Parser(state);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser whose isNull is true, and so does an intent with no extras,
        // because getExtras returns null in that case.
        return intent == null ?
                new Parser(null) :
                parse(intent.getExtras());
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public void into(NewContactActivity target) {

        }
    }

    public static class Builder {
        private Bundle options;
        private int flags;
        private int enterAnimRes, exitAnimRes;

        private Builder() {
        }

        public Builder addFlag(int flag) {
            // Flags are OR-ed together, so repeated calls add up; for example, 0x1 then 0x4 gives
            // 0x5.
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

        public Bundle bundle() {
            final Bundle bundle = new Bundle();

            return bundle;
        }

        public Intent intent(Context context) {
            final Intent intent = new Intent(context, NewContactActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the collected value, which is 0 if addFlag
            // was never called.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition override applies only when the context is an Activity; if neither
            // animation was set both ids stay 0, which Android treats as no animation.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
