/*
 * Companion to ModifyPasswordActivity, used to launch it and to keep its step. The activity takes
 * no arguments, so Keys is empty, Parser.into does nothing and Builder.bundle() always returns an
 * empty Bundle. Builder still carries intent flags, transition animations and start options.
 * saveState and restoreState move mStep in and out of the instance-state Bundle under "mStep".
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings({"ConstantConditions", "WeakerAccess"})
public class ModifyPasswordActivityBundler {
    public static final String TAG = "ModifyPasswordActivityBundler";

    public static interface Keys {
    }


    public static Bundle saveState(ModifyPasswordActivity injectee, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        outState.putInt("mStep", injectee.mStep);
        return outState;
    }

    public static void restoreState(ModifyPasswordActivity injectee, Bundle savedState) {
        if (savedState == null) {
            return;
        }
        // The current value is the fallback, so a state Bundle missing the key leaves mStep as it
        // is.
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

        public void into(ModifyPasswordActivity injectee) {
        }
    }

    public static class Builder {
        private int enterAnimRes;
        private int exitAnimRes;
        private int flags;
        private Bundle options;

        private Builder() {
        }

        public ModifyPasswordActivityBundler.Builder addFlag(int flag) {
            // Each call ORs in more bits, so adding the same flag twice is harmless: addFlag(2)
            // twice still leaves 2.
            flags |= flag;
            return this;
        }

        public ModifyPasswordActivityBundler.Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public ModifyPasswordActivityBundler.Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public ModifyPasswordActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ModifyPasswordActivity.class);
            intent.putExtras(bundle());
            // setFlags overwrites rather than adds, so the accumulated value becomes the Intent's
            // only set of flags.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // Without options the plain startActivity overload is used; with options the
            // two-argument form is used.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // A Context that is not an Activity starts the screen without any transition override.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static ModifyPasswordActivityBundler.Builder build() {
        return new Builder();
    }

    public static ModifyPasswordActivityBundler.Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static ModifyPasswordActivityBundler.Parser parse(Intent intent) {
        // getExtras() returns null when the Intent has no extras, which also gives a Parser whose
        // isNull() is true.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }
}
