/*
 * Creates launch intents for SetTaskCardViewContentActivity and wraps incoming extras, with no
 * keys defined. bundle() yields an empty Bundle, and saveState, restoreState and Parser.into move
 * no data. Builder collects flags, an optional options Bundle, and enter and exit animation
 * resources. intent applies the flags, and start launches with or without options, then sets the
 * transition when the context is an Activity. parse accepts a Bundle or an Intent, and isNull
 * tells whether extras existed.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings("ALL")
public class SetTaskCardViewContentActivityBundler {

    public interface Keys {
    }

    public static final String TAG = "SetTaskCardViewContentActivityBundler";

    /**
     * Hands back the caller's Bundle unchanged, and creates one only when state is null.
     */
    public static Bundle saveState(SetTaskCardViewContentActivity target, Bundle state) {
        Bundle bundle;
        if (state == null) {
            bundle = new Bundle();
        } else {
            bundle = state;
        }
        return bundle;
    }

    public static void restoreState(SetTaskCardViewContentActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle arg) {
        return new Parser(arg);
    }

    public static Parser parse(Intent intent) {
        // getExtras returns null for an Intent without extras, so both that case and a null Intent
        // end in a Parser whose isNull is true.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle arg) {
            bundle = arg;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public void into(SetTaskCardViewContentActivity target) {
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static class Builder {
        private Bundle options;
        private int enterAnimRes;
        private int exitAnimRes;
        private int flags;

        private Builder() {
        }

        public Builder addFlag(int flag) {
            // Each call ORs its flag into the set, so calling it twice with different flags keeps
            // both bits.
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
            Bundle bundle_ = new Bundle();
            return bundle_;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SetTaskCardViewContentActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
