/*
 * Creates launch intents for the push self-test screen and offers state and argument hooks that
 * hold no keys. build returns a Builder that collects intent flags, optional start options and
 * enter and exit animations, and start turns them into an intent and launches it. parse wraps a
 * bundle or an intent's extras in a Parser that can only tell whether a bundle was present. into
 * and restoreState are empty, and saveState only makes sure a bundle comes back.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class OwnPushTestActivityBundler {

    public static final String TAG = OwnPushTestActivityBundler.class.getSimpleName();

    public interface Keys {
    }

    public static Bundle saveState(OwnPushTestActivity activity, Bundle state) {
        // A null state is replaced by a new empty bundle, so callers always get a non-null one.
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(OwnPushTestActivity activity, Bundle state) {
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
        // A null intent yields a Parser whose isNull is true, matching an intent that carries no
        // extras.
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

        public void into(OwnPushTestActivity activity) {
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
            // Flags are merged with bitwise OR, so repeated calls accumulate and a repeated flag
            // has no further effect.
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
            // Always empty, since the screen takes no arguments.
            Bundle bundle = new Bundle();
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, OwnPushTestActivity.class);
            intent.putExtras(bundle());
            // setFlags overwrites the intent's flags with the merged value, which is 0 if addFlag
            // was never called.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // When options were set, they are passed to the two-argument startActivity.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The animation override only happens for an Activity context; unset animations stay
            // 0, which Android treats as no animation.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
            }
        }

    }

}
