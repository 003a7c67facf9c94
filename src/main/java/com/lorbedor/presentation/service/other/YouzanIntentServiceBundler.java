/*
 * Carries the CurUser argument of YouzanIntentService inside an Intent. A caller chains
 * build().mCurUser(user).start(context), which stores the user as a Parcelable under the
 * m_cur_user key and starts the service. On the service side, parse(intent).into(service) reads
 * that key back into the field. saveState and restoreState keep no argument state.
 */
package com.lorbedor.presentation.service.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.CurUser;

public class YouzanIntentServiceBundler {

    public static final String TAG = "YouzanIntentServiceBundler";


    public interface Keys {
        String M_CUR_USER = "m_cur_user";
    }

    public static class Builder {

        private CurUser mCurUser;

        private Builder() {
        }


        /**
         * Setter for field {@code mCurUser}
         */
        public Builder mCurUser(CurUser mCurUser) {
            this.mCurUser = mCurUser;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();


            // A null user is left out of the bundle rather than stored as null, so hasMCurUser
            // later reports false.
            if (mCurUser != null) {
                bundle.putParcelable(Keys.M_CUR_USER, mCurUser);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, YouzanIntentService.class);
            intent.putExtras(bundle());
            return intent;
        }

        public void start(Context context) {
            context.startService(intent(context));
        }

    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Returns the passed bundle, or a new one if it is null; no argument state is saved
     */
    public static Bundle saveState(YouzanIntentService injectee, Bundle savedInstanceState) {
        // Never returns null: a null input yields a new empty bundle.
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }

        return savedInstanceState;
    }

    /**
     * Restores the state of the argument fields (annotated with {@link in.workarounds.bundler.annotations.Arg})
     * of the passed argument from the passed Bundle
     */
    public static void restoreState(YouzanIntentService injectee, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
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

        /**
         * Tests whether the key is present, not its value, so a key stored with a null value still
         * counts.
         */
        public boolean hasMCurUser() {
            return !isNull() && bundle.containsKey(Keys.M_CUR_USER);
        }

        public CurUser mCurUser() {
            // A missing key gives null; a value stored under the key that is not a CurUser would
            // fail at this cast.
            return isNull() ? null : (CurUser) bundle.getParcelable(Keys.M_CUR_USER);

        }


        public void into(YouzanIntentService injectee) {
            // The field is overwritten only when the key exists, so an intent without it keeps the
            // service's current mCurUser.
            if (hasMCurUser()) {
                injectee.mCurUser = mCurUser();
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent, or one with no extras, yields a Parser over a null bundle, so every query
        // reports absent instead of throwing.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

}
