/*
 * Carries ModifyEmailActivity's launch flag and its saved step through Bundles. A caller chains
 * build() setters for isForBind, flags, animations and options, and Builder turns them into an
 * Intent. On the receiving side, parse() wraps the extras, and Parser.into copies the flag onto
 * the activity only when the key is present. saveState and restoreState move the activity's mStep
 * field in and out of the instance-state Bundle under the key "mStep".
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings({"ConstantConditions", "WeakerAccess"})
public class ModifyEmailActivityBundler {
    public static final String TAG = "ModifyEmailActivityBundler";

    // Parser and Builder use the literal "is_for_bind" rather than this constant, so changing one
    // means changing the other to match.
    public static interface Keys {
        public static final String IS_FOR_BIND = "is_for_bind";
    }


    public static Bundle saveState(ModifyEmailActivity injectee, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        outState.putInt("mStep", injectee.mStep);
        return outState;
    }

    public static void restoreState(ModifyEmailActivity injectee, Bundle savedState) {
        if (savedState == null) {
            return;
        }
        // The current field value is the fallback, so a Bundle without "mStep" leaves the step
        // unchanged instead of resetting it to 0.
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
            return !isNull() ? this.bundle.getBoolean("is_for_bind", defaultVal) : defaultVal;
        }

        public void into(ModifyEmailActivity injectee) {
            // Skipping the write when the key is absent keeps the activity's own initial value;
            // passing that value as the default only matters if the key holds something that is
            // not a boolean.
            if (hasIsForBind()) injectee.isForBind = isForBind(injectee.isForBind);
        }
    }

    public static class Builder {
        /**
         * Boxed so an unset value stays null and bundle() omits the key entirely, which lets the
         * receiver keep its own default.
         */
        private Boolean isForBind;
        private int enterAnimRes;
        private int exitAnimRes;
        private int flags;
        private Bundle options;

        private Builder() {
        }

        public ModifyEmailActivityBundler.Builder isForBind(boolean isForBind) {
            this.isForBind = isForBind;
            return this;
        }

        public ModifyEmailActivityBundler.Builder addFlag(int flag) {
            // Flags accumulate by bitwise OR: addFlag(1) then addFlag(4) yields 5, and intent()
            // later replaces any flags on the Intent with that total.
            flags |= flag;
            return this;
        }

        public ModifyEmailActivityBundler.Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public ModifyEmailActivityBundler.Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public ModifyEmailActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.isForBind != null) bundle.putBoolean("is_for_bind", isForBind);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ModifyEmailActivity.class);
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

    public static ModifyEmailActivityBundler.Builder build() {
        return new Builder();
    }

    public static ModifyEmailActivityBundler.Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static ModifyEmailActivityBundler.Parser parse(Intent intent) {
        // A null Intent gives a Parser whose isNull() is true, so every has-check returns false
        // and every getter returns its default.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }
}
