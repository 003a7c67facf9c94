/*
 * Packs and unpacks NewPasswordFragment's single argument, the old password, under the key
 * "m_old_password". Builder puts it into a Bundle and attaches that as the new fragment's
 * arguments, and Parser reads it back into the fragment's field. The fragment has no saved-state
 * fields, so saveState and restoreState only deal with a null Bundle.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;

@SuppressWarnings({"ConstantConditions", "WeakerAccess"})
public class NewPasswordFragmentBundler {
    public static final String TAG = "NewPasswordFragmentBundler";

    public static interface Keys {
        public static final String M_OLD_PASSWORD = "m_old_password";
    }


    public static Bundle saveState(NewPasswordFragment injectee, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    public static void restoreState(NewPasswordFragment injectee, Bundle savedState) {
        if (savedState == null) {
            return;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasMOldPassword() {
            return !isNull() && this.bundle.containsKey("m_old_password");
        }

        public String mOldPassword() {
            // A missing key also yields null, since Bundle.getString returns null when nothing is
            // stored under that key.
            return isNull() ? null : this.bundle.getString("m_old_password");
        }

        public void into(NewPasswordFragment injectee) {
            // Writing only when the key exists leaves the field untouched if create() was given no
            // password.
            if (hasMOldPassword()) injectee.mOldPassword = mOldPassword();
        }
    }

    public static class Builder {
        private String mOldPassword;

        private Builder() {
        }

        public NewPasswordFragmentBundler.Builder mOldPassword(String mOldPassword) {
            this.mOldPassword = mOldPassword;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null password is left out rather than stored, so the fragment later finds no key
            // at all.
            if (this.mOldPassword != null) bundle.putString("m_old_password", mOldPassword);
            return bundle;
        }

        public NewPasswordFragment create() {
            NewPasswordFragment fragment = new NewPasswordFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static NewPasswordFragmentBundler.Builder build() {
        return new Builder();
    }

    public static NewPasswordFragmentBundler.Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

}
