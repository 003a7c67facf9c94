/*
 * Builds launch intents for MessagePostActivity and reads or writes its state, though no arguments
 * or state values are carried. Builder collects only flags, enter and exit animations and start
 * options, and bundle() always returns an empty Bundle. start builds the intent and launches it
 * with or without options. It applies the transition only when the context is an Activity. Parser,
 * restoreState and saveState check for null and otherwise copy nothing.
 */
package com.lorbedor.presentation.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MessagePostActivityBundler {

    public static final String TAG = "MessagePostActivityBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a Parser whose isNull is true; an intent without extras gives the
        // same result through getExtras.
        return intent == null ? new Parser(null)
                : MessagePostActivityBundler.parse(intent.getExtras());
    }

    public static void restoreState(MessagePostActivity target, Bundle savedState) {
        if (savedState == null) {
            return;
        }
    }

    public static Bundle saveState(MessagePostActivity source, Bundle out) {
        // A null out is replaced by a new Bundle, so the result is never null.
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

        public void into(MessagePostActivity target) {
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
            // Flags accumulate with OR; adding two different flags keeps both bits set.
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
            Intent intent = new Intent(context, MessagePostActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the collected set, which is 0 if addFlag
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
            // Unset animation ids stay 0, which overridePendingTransition treats as no animation.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

}
