/*
 * Creates launch intents for MessageScheduleActivity and handles its saved state, but no keys,
 * arguments or state values are defined. Builder gathers only flags, transition animations and
 * start options, and its bundle is always empty. start launches the intent with options when they
 * were given. It applies the transition only when the context is an Activity. Parser.into,
 * restoreState and saveState return after null checks without copying anything.
 */
package com.lorbedor.presentation.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MessageScheduleActivityBundler {

    public static final String TAG = "MessageScheduleActivityBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent, or one with no extras, produces a Parser whose isNull returns true.
        return intent == null ? new Parser(null)
                : MessageScheduleActivityBundler.parse(intent.getExtras());
    }

    public static void restoreState(MessageScheduleActivity target, Bundle savedState) {
        if (savedState == null) {
            return;
        }
    }

    public static Bundle saveState(MessageScheduleActivity source, Bundle out) {
        // Falls back to a new Bundle when out is null, so callers always get a non-null result.
        Bundle toReturn = out == null ? new Bundle() : out;
        return toReturn;
    }

    public interface Keys {

    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public void into(MessageScheduleActivity target) {
            if (target == null) {
                return;
            }
        }

    }

    public static class Builder {

        private Bundle options;

        private int enterAnimRes;

        private int exitAnimRes;

        private int flags;

        private Builder() {

        }

        public Builder addFlag(int flag) {
            // Each call ORs its flag into the set, so earlier flags are kept.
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
            Bundle toReturn = new Bundle();
            return toReturn;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, MessageScheduleActivity.class);
            intent.putExtras(bundle());
            // Overwrites any flags on the intent with the collected set, 0 when none were added.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Skipped for a non-Activity context; animation ids left unset stay 0, meaning no
            // animation.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

}
