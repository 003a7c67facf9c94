/*
 * Carries JoinCompanyActivity's one optional launch flag, mIsRegister, through an Intent. Builder
 * keeps the flag as a boxed Boolean, so an unset value adds no key to the Bundle. start() builds
 * the Intent with the accumulated flags, passes options when given, and overrides the transition
 * when the context is an Activity. Parser reads the key back, and into() changes the field only
 * when the key is present, so the activity keeps its own default otherwise. saveState and
 * restoreState carry nothing.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class JoinCompanyActivityBundler {

    public static final String TAG = "JoinCompanyActivityBundler";

    public static Bundle saveState(JoinCompanyActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(JoinCompanyActivity target, Bundle savedState) {
        if (savedState == null) {
            return;
        }

    }

    public interface Keys {
        String M_IS_REGISTER = "m_is_register";

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(final Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent gives a Parser with no bundle, so hasMIsRegister() is false and mIsRegister(d)
     * returns d.
     */
    public static Parser parse(final Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(final Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMIsRegister() {
            return !isNull() && bundle.containsKey(Keys.M_IS_REGISTER);
        }

        /**
         * The default covers both a null bundle and a missing key. For example, {m_is_register:
         * true} gives true, while an empty bundle with default false gives false.
         */
        public boolean mIsRegister(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_IS_REGISTER, defaultValue);
        }

        public void into(JoinCompanyActivity target) {
            if (hasMIsRegister()) {
                // The field's current value serves as the default, although the key was already
                // checked above.
                target.mIsRegister = mIsRegister(target.mIsRegister);
            }
        }
    }

    public static class Builder {
        /**
         * Boxed so that null can mean "never set", which bundle() turns into a missing key.
         */
        private Boolean mIsRegister;

        private int enterAnimRes;
        private int exitAnimRes;

        private int flags;
        private Bundle options;


        private Builder() {
        }

        public Builder mIsRegister(boolean mIsRegister) {
            this.mIsRegister = mIsRegister;
            return this;
        }

        public Builder addFlag(final int flag) {
            // Repeated flags accumulate by OR, and intent() sets the sum as the Intent's flags.
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(final int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(final int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(final Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mIsRegister != null) {
                // Unboxed only after the null check above.
                bundle.putBoolean(Keys.M_IS_REGISTER, mIsRegister);
            }
            return bundle;
        }

        public Intent intent(final Context context) {
            final Intent intent = new Intent(context, JoinCompanyActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);

            return intent;
        }

        /**
         * Options, when not null, go to startActivity. The animation override applies only when
         * the context is an Activity, and it uses 0 for both animations if none were set.
         */
        public void start(final Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(
                        intent(context),
                        options);
            }

            if (context instanceof Activity) {
                ((Activity) context)
                        .overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

}
