/*
 * Builds intents that start SetScheduleCategoryActivity and reads incoming ones back, but no
 * extras are carried. Keys is empty, bundle() returns an empty Bundle, and saveState, restoreState
 * and Parser.into write or read nothing. A caller chains Builder setters for flags, options and
 * transition animations, then calls intent or start. parse wraps an incoming Bundle or Intent so
 * that isNull can report whether extras were present.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings("ALL")
public class SetScheduleCategoryActivityBundler {

    public interface Keys {
    }

    public static final String TAG = "SetScheduleCategoryActivityBundler";

    /**
     * Returns the given state, or a new Bundle when state is null, without adding anything to it.
     */
    public static Bundle saveState(SetScheduleCategoryActivity target, Bundle state) {
        Bundle bundle;
        if (state == null) {
            bundle = new Bundle();
        } else {
            bundle = state;
        }
        return bundle;
    }

    public static void restoreState(SetScheduleCategoryActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle arg) {
        return new Parser(arg);
    }

    public static Parser parse(Intent intent) {
        // A null Intent gives a Parser whose isNull is true, and so does an Intent with no extras,
        // because getExtras then returns null.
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

        public void into(SetScheduleCategoryActivity target) {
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
            // Flags are combined with OR, so two calls with different flags keep both bits.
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
            Intent intent = new Intent(context, SetScheduleCategoryActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags already on the Intent with the accumulated set.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // When options is set it goes to the two-argument startActivity.
            // overridePendingTransition runs only when context is an Activity, using whichever
            // enter and exit resources were set, or 0 for any that were not.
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
