/*
 * Launch helper for FeedbackActivity, which takes no arguments: Keys is empty, the Builder writes
 * an empty extras Bundle, and Parser.into changes nothing on the target. What remains is the
 * launch path. Builder carries Intent flags, an optional activity options Bundle and an enter and
 * exit transition, and start hands them to Android. saveState and restoreState keep no fields.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class FeedbackActivityBundler {
    public static final String TAG = "FeedbackActivityBundler";

    public interface Keys {
    }

    /**
     * Returns state itself, or a new empty Bundle when state is null.
     */
    public static Bundle saveState(FeedbackActivity target, Bundle state) {
        Bundle data = state != null ? state : new Bundle();
        return data;
    }

    public static void restoreState(FeedbackActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent gives a Parser whose isNull is true, and so does an intent without extras.
     */
    public static Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse((intent.getExtras()));
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public void into(FeedbackActivity target) {
        }
    }

    public static class Builder {
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder addFlag(int flag) {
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
            Bundle bundle = new Bundle();
            return bundle;
        }

        /**
         * setFlags replaces any flags with the OR of all addFlag calls, or zero when none were
         * added.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, FeedbackActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Options, when set, go to startActivity as activity options, not as extras.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Transitions apply only when started from an Activity; the default 0 for both means
            // no animation.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
