/*
 * Moves ModifyMobileActivity's isForBind launch flag and its mStep progress through Bundles.
 * Callers chain build() setters and finish with intent() or start(). The receiving side calls
 * parse() on its Intent or extras, then into() to copy the flag onto the activity. saveState
 * writes mStep under "mStep" and restoreState reads it back, so the current step can be carried
 * across recreation.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings({"ConstantConditions", "WeakerAccess"})
public class ModifyMobileActivityBundler {
    public static final String TAG = "ModifyMobileActivityBundler";

    public static interface Keys {
        /**
         * The literal "is_for_bind" is repeated in Parser and Builder instead of referencing this
         * constant, so the two must be kept equal.
         */
        public static final String IS_FOR_BIND = "is_for_bind";
    }


    public static Bundle saveState(ModifyMobileActivity injectee, Bundle outState) {
        // A null outState gets a fresh Bundle, so the returned Bundle is never null.
        if (outState == null) {
            outState = new Bundle();
        }
        outState.putInt("mStep", injectee.mStep);
        return outState;
    }

    public static void restoreState(ModifyMobileActivity injectee, Bundle savedState) {
        if (savedState == null) {
            return;
        }
        injectee.mStep = savedState.getInt("mStep", injectee.mStep);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasIsForBind() {
            return !isNull() && this.bundle.containsKey("is_for_bind");
        }

        public boolean isForBind(boolean defaultVal) {
            // Returns defaultVal both when there is no Bundle and when the key is missing; for
            // example, isForBind(false) on an empty Bundle gives false.
            return !isNull() ? this.bundle.getBoolean("is_for_bind", defaultVal) : defaultVal;
        }

        public void into(ModifyMobileActivity injectee) {
            if (hasIsForBind()) injectee.isForBind = isForBind(injectee.isForBind);
        }
    }

    public static class Builder {
        /**
         * Null until isForBind() is called; while it is null, bundle() leaves the key out and the
         * activity keeps its field's default of false.
         */
        private Boolean isForBind;
        private int enterAnimRes;
        private int exitAnimRes;
        private int flags;
        private Bundle options;

        private Builder() {
        }

        public ModifyMobileActivityBundler.Builder isForBind(boolean isForBind) {
            this.isForBind = isForBind;
            return this;
        }

        public ModifyMobileActivityBundler.Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        public ModifyMobileActivityBundler.Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public ModifyMobileActivityBundler.Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public ModifyMobileActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.isForBind != null) bundle.putBoolean("is_for_bind", isForBind);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ModifyMobileActivity.class);
            intent.putExtras(bundle());
            // The accumulated flags replace whatever flags the Intent already had, so only flags
            // added through addFlag apply.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                // The options Bundle goes to the startActivity overload that accepts launch
                // options.
                context.startActivity(intent(context), options);
            }
            // Only an Activity can override the pending transition; any other Context starts the
            // screen with no override.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static ModifyMobileActivityBundler.Builder build() {
        return new Builder();
    }

    public static ModifyMobileActivityBundler.Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static ModifyMobileActivityBundler.Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }
}
