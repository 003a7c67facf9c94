/*
 * Launches ExtendAppsActivity without any data extras. Its Builder carries only intent flags,
 * start options and transition animations, and the Parser and the state methods have no fields to
 * read or write. Calling build() and then bundle(), intent() or start() is the launch path, while
 * parse() wraps whatever Bundle or Intent extras it is given.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ExtendAppsActivityBundler {
    public static final String TAG = "ExtendAppsActivityBundler";

    public ExtendAppsActivityBundler() {
    }

    /**
     * Returns state as is, or a new empty Bundle for null, and adds nothing to it.
     */
    public static Bundle saveState(ExtendAppsActivity target, Bundle state) {
        Bundle bundle = state;
        if(state == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(ExtendAppsActivity target, Bundle state) {
    }

    public static ExtendAppsActivityBundler.Builder build() {
        return new ExtendAppsActivityBundler.Builder();
    }

    public static ExtendAppsActivityBundler.Parser parse(Bundle bundle) {
        return new ExtendAppsActivityBundler.Parser(bundle);
    }

    /**
     * A null Intent gives a Parser whose isNull() is true.
     */
    public static ExtendAppsActivityBundler.Parser parse(Intent intent) {
        return intent == null?new ExtendAppsActivityBundler.Parser((Bundle)null):parse(intent.getExtras());
    }

    public interface Keys {
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        /**
         * With no keys defined, the target is left untouched.
         */
        public void into(ExtendAppsActivity target) {
        }
    }

    public static class Builder {
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public ExtendAppsActivityBundler.Builder addFlag(int flag) {
            // Flags accumulate by OR; for example, 0x10000000 then 0x00008000 gives 0x10008000,
            // which intent() applies with setFlags.
            this.flags |= flag;
            return this;
        }

        public ExtendAppsActivityBundler.Builder enterAnimRes(int res) {
            this.enterAnimRes = res;
            return this;
        }

        public ExtendAppsActivityBundler.Builder exitAnimRes(int res) {
            this.exitAnimRes = res;
            return this;
        }

        public ExtendAppsActivityBundler.Builder options(Bundle val) {
            this.options = val;
            return this;
        }

        /**
         * Always empty, since this screen takes no extras.
         */
        public Bundle bundle() {
            return new Bundle();
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ExtendAppsActivity.class);
            intent.putExtras(this.bundle());
            intent.setFlags(this.flags);
            return intent;
        }

        public void start(Context context) {
            // Options, when set, are passed to the two-argument startActivity.
            if(this.options == null) {
                context.startActivity(this.intent(context));
            } else {
                context.startActivity(this.intent(context), this.options);
            }

            // Transitions are applied only for an Activity context; resource values that were
            // never set stay 0.
            if(context instanceof Activity) {
                ((Activity)context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
            }

        }
    }
}
