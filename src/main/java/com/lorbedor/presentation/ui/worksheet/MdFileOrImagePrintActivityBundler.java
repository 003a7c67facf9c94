/*
 * Launch helper for MdFileOrImagePrintActivity that carries no extras. The Builder collects only
 * Intent flags, transition animations and start options, and bundle() always returns an empty
 * Bundle. parse wraps incoming extras in a Parser whose into does nothing, and saveState and
 * restoreState write and read no fields. start builds the Intent, starts it with or without
 * options, and then applies the transitions when the caller is an Activity.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MdFileOrImagePrintActivityBundler {
    public static final String TAG = "MdFileOrImagePrintActivityBundler";

    /**
     * Returns state unchanged, or a new empty Bundle when it is null, so the caller always gets a
     * non-null Bundle.
     */
    public static Bundle saveState(MdFileOrImagePrintActivity injectable, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(MdFileOrImagePrintActivity injectable, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent, or one whose getExtras returns null, gives a Parser whose isNull is true.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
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

        public void into(MdFileOrImagePrintActivity injectable) {

        }
    }

    public static class Builder {

        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder addFlag(int flag) {
            // Flags accumulate with bitwise OR: adding 1 and then 4 leaves 5, and adding the same
            // flag twice changes nothing.
            this.flags |= flag;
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
            Bundle bundle = new Bundle();

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, MdFileOrImagePrintActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags already on the Intent, so only the flags given through
            // addFlag end up set.
            intent.setFlags(this.flags);
            return intent;
        }

        public void start(Context context) {
            if (this.options == null)
                context.startActivity(intent(context));
            else
                context.startActivity(intent(context), this.options);
            // With enterAnimRes and exitAnimRes left at 0, the override asks for no animation.
            if (context instanceof Activity)
                ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
        }
    }
}
