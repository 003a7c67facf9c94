/*
 * Builds and starts intents for TakePhotoActivity and parses their extras back. The activity takes
 * no arguments, so the built bundle is always empty, saveState returns the given bundle or a new
 * one untouched, and restoreState and Parser.into read nothing. Builder collects flags, launch
 * options and transition animations, and start uses them in order: it launches the intent with its
 * flags, passes options only when they are set, then applies the animations only if the context is
 * an Activity.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class TakePhotoActivityBundler {

    public static final String TAG = "TakePhotoActivityBundler";

    public interface Keys {
    }

    public static Bundle saveState(final TakePhotoActivity takePhotoActivity, Bundle state) {
        Bundle savedState;
        if (state != null) {
            savedState = state;
        } else {
            savedState = new Bundle();
        }

        return savedState;
    }

    public static void restoreState(final TakePhotoActivity takePhotoActivity, Bundle savedInstanceState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {

        private Bundle options;

        private int flags;

        private int enterAnimRes;

        private int exitAnimRes;

        private Builder() {
            super();
        }

        public Builder addFlag(int flag) {
            // Flags are OR-ed together, so repeated calls accumulate; intent then replaces any
            // flags on the Intent with this combined value.
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int resId) {
            this.enterAnimRes = resId;
            return this;
        }

        public Builder exitAnimRes(int resId) {
            this.exitAnimRes = resId;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle mBundle = new Bundle();
            return mBundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, TakePhotoActivity.class);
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

            // overridePendingTransition exists only on Activity; animation ids that were never set
            // stay 0, which Android treats as no animation for that side.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        Parser parser = new Parser(bundle);
        return parser;
    }

    public static Parser parse(Intent intent) {
        final Bundle bundle;
        // A null intent yields a parser over a null bundle, which isNull reports as true.
        if (intent == null) {
            bundle = null;
        } else {
            bundle = intent.getExtras();
        }
        return parse(bundle);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public void into(TakePhotoActivity output) {
            if (bundle == null) {
                return;
            }

        }
    }

}
