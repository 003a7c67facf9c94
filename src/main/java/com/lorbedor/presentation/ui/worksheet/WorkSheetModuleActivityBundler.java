/*
 * Builds launch intents for WorkSheetModuleActivity and parses its extras. The activity takes no
 * arguments, so bundles are always empty, and state save, restore and parsing move no values.
 * Builder collects flags, animations and options before start launches the activity, and Parser
 * only reports whether a bundle was present.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class WorkSheetModuleActivityBundler {

    public static final String TAG = "WorkSheetModuleActivityBundler";

    public interface Keys {
    }

    public static Bundle saveState(WorkSheetModuleActivity target, Bundle state) {
        // Reuses the caller's bundle when one is given and otherwise returns a fresh empty one, so
        // the result is never null.
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(WorkSheetModuleActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        if (intent == null) {
            // A null intent yields a parser whose isNull is true, not a null parser.
            return new Parser(null);
        }

        return parse(intent.getExtras());
    }

    public static class Builder {
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder addFlag(int flag) {
            // Flags accumulate by OR, so addFlag(1) then addFlag(4) leaves 5. intent() then sets
            // this value, replacing the intent's existing flags.
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int anim) {
            this.enterAnimRes = anim;
            return this;
        }

        public Builder exitAnimRes(int anim) {
            this.exitAnimRes = anim;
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
            Intent intent = new Intent(context, WorkSheetModuleActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // The options decide which startActivity overload is used.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // The transition override applies only when the context is an Activity; if no anims
            // were set, both ids are 0.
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

        public boolean isNull() {
            return bundle == null;
        }

        public void into(WorkSheetModuleActivity target) {
        }
    }
}
