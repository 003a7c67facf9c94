/*
 * Creates and reads launch intents for MessageKCActivity without any declared extras: bundle
 * returns an empty Bundle, saveState only ensures a Bundle exists, and restoreState and
 * Parser.into have empty bodies. Builder gathers flags, transition animations and start options;
 * start launches the activity and then, for an Activity context, applies the transition.
 */
package com.lorbedor.presentation.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MessageKCActivityBundler {
    public interface Keys {
    }

    public static final String TAG = "MessageKCActivityBundler";
    /**
     * Hands back the given bundle, or a new empty one if it is null.
     */
    public static Bundle saveState(final MessageKCActivity obj, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    public static void restoreState(final MessageKCActivity obj, Bundle savedState) {
    }

    public static MessageKCActivityBundler.Builder build() {
        return new MessageKCActivityBundler.Builder();
    }

    public static MessageKCActivityBundler.Parser parse(Bundle bundle) {
        return new MessageKCActivityBundler.Parser(bundle);
    }

    public static MessageKCActivityBundler.Parser parse(Intent intent) {
        // A null intent gives a Parser holding null so isNull is true; otherwise the extras are
        // parsed, and they can be null too.
        return (intent == null) ? new MessageKCActivityBundler.Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {

        }

        public MessageKCActivityBundler.Builder addFlag(int flag) {
            // Each call ORs a flag in, so adding 2 and then 8 gives 10; intent then sets this
            // combined value on the intent.
            this.flags |= flag;
            return this;
        }

        public MessageKCActivityBundler.Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public MessageKCActivityBundler.Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public MessageKCActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        /**
         * The extras put here come from bundle and are always empty.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, MessageKCActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Options decide which startActivity overload is used; animation ids default to 0 when not
         * set.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition override is an Activity method, so a non-Activity context skips it.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Reports whether the parsed bundle was null, as with a null intent or one without extras.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public void into(final MessageKCActivity obj) {
        }
    }
}
