/*
 * Builds launch intents for MessageExamineActivity and reads them back, though no extras are
 * declared: bundle returns an empty Bundle, saveState only guarantees a non-null Bundle, and
 * restoreState and Parser.into do nothing. Builder collects intent flags, transition animations
 * and start options; start launches first and then overrides the transition when the context is an
 * Activity.
 */
package com.lorbedor.presentation.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MessageExamineActivityBundler {
    public interface Keys {
    }

    public static final String TAG = "MessageExamineActivityBundler";

    /**
     * Returns the given bundle untouched, or a new empty one when it is null, so callers always
     * get a usable Bundle.
     */
    public static Bundle saveState(final MessageExamineActivity obj, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    public static void restoreState(final MessageExamineActivity obj, Bundle savedState) {
    }

    public static MessageExamineActivityBundler.Builder build() {
        return new MessageExamineActivityBundler.Builder();
    }

    public static MessageExamineActivityBundler.Parser parse(Bundle bundle) {
        return new MessageExamineActivityBundler.Parser(bundle);
    }

    public static MessageExamineActivityBundler.Parser parse(Intent intent) {
        // A null intent yields a Parser over a null bundle, so isNull reports true; otherwise the
        // intent's extras are parsed, and they may themselves be null.
        return (intent == null) ? new MessageExamineActivityBundler.Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {

        }

        public MessageExamineActivityBundler.Builder addFlag(int flag) {
            // Flags are OR-combined, so adding 1 and then 4 gives 5; intent later replaces the
            // intent's flags with this combined value.
            this.flags |= flag;
            return this;
        }

        public MessageExamineActivityBundler.Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public MessageExamineActivityBundler.Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public MessageExamineActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        /**
         * The extras come from bundle, which is currently always empty.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, MessageExamineActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Without options the plain startActivity overload is used; the animation ids stay 0
         * unless set on the builder.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition override needs an Activity, so other contexts start the screen
            // without it.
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
         * True only when the Parser was made from a null bundle, including a null intent or an
         * intent without extras.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public void into(final MessageExamineActivity obj) {
        }
    }
}
