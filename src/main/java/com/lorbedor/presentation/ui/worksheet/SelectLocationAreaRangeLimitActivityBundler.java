/*
 * Carries the single launch argument of SelectLocationAreaRangeLimitActivity, an int limit value,
 * through an Intent. Builder writes the value only if it was set, then starts the activity with
 * the collected flags, options and transition. Parser reads the value back from a Bundle or an
 * Intent, and into() assigns it only when its key is present.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectLocationAreaRangeLimitActivityBundler {
    public static final String TAG = "SelectLocationAreaRangeLimitActivityBundler";

    /**
     * Save the state of fields of target into saved instance state.

     * @param target Target activity
     * @param state Bundle to save state
     * @return Saved state
     */
    public static Bundle saveState(SelectLocationAreaRangeLimitActivity target, Bundle state) {
        if(state == null) {
            state = new Bundle();
        }

        return state;
    }

    /**
     * Restore the state of fields of target from saved instance state.

     * @param target Target activity
     * @param state Bundle to save state
     */
    public static void restoreState(SelectLocationAreaRangeLimitActivity target, Bundle state) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        if(intent == null) {
            return new Parser(null);
        }

        return parse(intent.getExtras());
    }

    public interface Keys {
        public static final String M_CURRENT_DEFAULT2 = "m_current_default2";
    }

    public static class Builder {
        /**
         * Stays null until mCurrentDefault2(int) is called, so an unset builder writes no key and
         * the activity keeps its own default of 0.
         */
        private Integer mCurrentDefault2;
        private Bundle options;
        private int enterAnimRes;
        private int exitAnimRes;
        private int flags;

        private Builder() {}

        public Builder mCurrentDefault2(final int mCurrentDefault2) {
            this.mCurrentDefault2 = mCurrentDefault2;
            return this;
        }

        /**
         * Flags accumulate by bitwise OR; e.g. 0x2 then 0x8 give 0xA.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int animRes) {
            this.enterAnimRes = animRes;
            return this;
        }

        public Builder exitAnimRes(int animRes) {
            this.exitAnimRes = animRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundler = new Bundle();

            if(mCurrentDefault2 != null) {
                bundler.putInt(Keys.M_CURRENT_DEFAULT2, mCurrentDefault2);
            }

            return bundler;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectLocationAreaRangeLimitActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);

            return intent;
        }

        /**
         * startActivity takes the options Bundle only when one was given. The transition override
         * applies only to an Activity context, and unset resources stay 0, meaning no animation.
         */
        public void start(Context context) {
            if(options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            if(context instanceof Activity) {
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

        public boolean hasMCurrentDefault2() {
            return !isNull() && bundle.containsKey(Keys.M_CURRENT_DEFAULT2);
        }

        /**
         * Gives def for a null bundle, a missing key or a stored value that is not an int.
         */
        public int mCurrentDefault2(int def) {
            return isNull() ? def : bundle.getInt(Keys.M_CURRENT_DEFAULT2, def);
        }

        public void into(SelectLocationAreaRangeLimitActivity target) {
            if(hasMCurrentDefault2()) {
                // The activity's current value serves as the default, so only a stored int
                // replaces it; e.g. a bundle holding 1 sets it to 1.
                target.mCurrentDefault2 = mCurrentDefault2(target.mCurrentDefault2);
            }
        }
    }
}
