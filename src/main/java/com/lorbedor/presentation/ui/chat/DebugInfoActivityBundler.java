/*
 * Launches DebugInfoActivity and wraps its arguments and saved state. Builder collects intent
 * flags, transition animations and start options, then builds an Intent carrying an empty extras
 * bundle and starts it. Parser wraps either a Bundle or an Intent's extras. Since the activity
 * declares no arguments, saveState, restoreState and Parser.into carry no data.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class DebugInfoActivityBundler {
    public static final String TAG = "DebugInfoActivityBundler";

    public static Bundle saveState(DebugInfoActivity yourActivity, Bundle inState) {
        // A null input is replaced by a new Bundle, so callers always get a non-null Bundle back.
        if(null==inState) {
            inState=new Bundle();
        }
        return inState;
    }

    public static void restoreState(DebugInfoActivity yourActivity, Bundle savedInstanceState) {
    }

    public static interface Keys {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a Parser over null, whose isNull returns true, rather than
        // throwing.
        if (intent == null) return new Parser(null);

        return parse(intent.getExtras());
    }

    public static class Builder {
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;

        private Bundle options;

        public Builder addFlag(int flag) {
            // Flags accumulate by bitwise OR, so adding 1 and then 4 leaves 5, and adding the same
            // flag twice changes nothing.
            flags |= flag;
            return this;
        }

        private Builder() {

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
            Bundle bundle = new Bundle();

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, DebugInfoActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces whatever flags the intent had with the accumulated set.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // The two-argument startActivity is used only when options were given.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // The transition is overridden only when the context is an Activity. With both ids
            // left at 0, no animation is used.
            if(context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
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

        public void into(DebugInfoActivity activity) {
        }
    }
}
