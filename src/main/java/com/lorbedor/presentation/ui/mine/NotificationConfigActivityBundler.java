/*
 * Creates launch intents for the notification settings screen and offers state and argument hooks
 * that carry no keys. build returns a Builder that gathers intent flags, optional start options
 * and transition animations; start then builds the intent and launches it. parse wraps an intent's
 * extras or a bundle in a Parser, which can only report whether a bundle was present. into and
 * restoreState do nothing, and saveState only ensures a non-null bundle is returned.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class NotificationConfigActivityBundler {

    public static final String TAG = NotificationConfigActivityBundler.class.getSimpleName();

    public interface Keys {
    }

    public static Bundle saveState(NotificationConfigActivity activity, Bundle state) {
        // A null state yields a new empty bundle, so the result is never null.
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(NotificationConfigActivity activity, Bundle state) {
    }


    public static Builder build() {
        Builder builder = new Builder();
        return builder;
    }

    public static Parser parse(Bundle bundle) {
        Parser parser = new Parser(bundle);
        return parser;
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser whose isNull reports true, the same as an intent that has
        // no extras.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public void into(NotificationConfigActivity activity) {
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
            // Flags combine with bitwise OR, so several calls add up and repeating the same flag
            // changes nothing.
            this.flags |= flag;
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
            // Always an empty bundle, because the screen takes no arguments.
            Bundle bundle = new Bundle();
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, NotificationConfigActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the intent's flags with the collected set, which is 0 when addFlag
            // was never called.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // Options, when given, are passed through the two-argument startActivity.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The animation override only applies when launching from an Activity; if neither
            // animation was set, both resource ids are 0, which Android treats as no animation.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
            }
        }

    }

}
