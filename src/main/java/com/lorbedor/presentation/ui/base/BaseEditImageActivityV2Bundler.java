/*
 * Bundler helper for BaseEditImageActivityV2 that carries no arguments. Builder gathers intent
 * flags, launch options and transition animations into an Intent or a direct start. Parser wraps a
 * Bundle but copies nothing into the target, and saveState and restoreState move no fields.
 */
package com.lorbedor.presentation.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class BaseEditImageActivityV2Bundler {
    public static final String TAG = "BaseEditImageActivityV2Bundler";

    public interface Keys {
    }

    /**
     * Never returns null: a null state gives a new empty Bundle, otherwise the given bundle comes
     * back unchanged.
     */
    public static Bundle saveState(BaseEditImageActivityV2 target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(BaseEditImageActivityV2 target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent still yields a Parser, one whose isNull reports true.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Builder {
        private int enterAnimRes;
        private int exitAnimRes;
        private int flags = 0;
        private Bundle options;


        private Builder() {
        }


        /**
         * Flags accumulate by bitwise OR, so addFlag(1).addFlag(4) leaves 5, and repeating a flag
         * changes nothing.
         */
        public Builder addFlag(int flag) {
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
            Intent intent = new Intent(context, BaseEditImageActivityV2.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with the accumulated value, which is 0
            // when addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // Options are passed only when set. The transition override is applied only for an
            // Activity context; animation ids left unset are 0.
            if (this.options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), this.options);
            }

            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
            }
        }


    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;

        }

        public boolean isNull() {
            // True when built from a null Bundle or from a null or extra-less Intent.
            return this.bundle == null;
        }


        public void into(BaseEditImageActivityV2 target) {
        }
    }
}
