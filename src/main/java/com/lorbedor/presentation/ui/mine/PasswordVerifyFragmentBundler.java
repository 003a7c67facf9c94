/*
 * Builds and reads the argument Bundle for PasswordVerifyFragment, which holds a single boolean
 * key. Builder records isForPassword only when it has been set, bundle() leaves the key out
 * otherwise, and create() attaches that bundle as a new fragment's arguments. Parser reads the
 * bundle back, tolerating a null bundle, and into writes the field only when the key is present.
 * saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;

public class PasswordVerifyFragmentBundler {
    public static final String TAG = "PasswordVerifyFragmentBundler";

    public static interface Keys {
        String IS_FOR_PASSWORD = "is_for_password";
    }

    public static Bundle saveState(PasswordVerifyFragment source, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }

        // Returns outState as given, or a new empty Bundle when it was null.
        return outState;
    }

    public static void restoreState(PasswordVerifyFragment target, Bundle savedState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {
        /**
         * Boxed so that null means never set, which lets bundle() omit the key.
         */
        private Boolean isForPassword;

        private Builder() {
        }

        public Builder isForPassword(boolean isForPassword) {
            this.isForPassword = isForPassword;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (isForPassword != null) { bundle.putBoolean(Keys.IS_FOR_PASSWORD, isForPassword);}
            return bundle;
        }

        public PasswordVerifyFragment create() {
            PasswordVerifyFragment fragment = new PasswordVerifyFragment();
            fragment.setArguments(bundle());
            return fragment;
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

        public boolean hasIsForPassword() {
            return !isNull() && bundle.containsKey(Keys.IS_FOR_PASSWORD);
        }

        public boolean isForPassword(boolean defaultVal) {
            // Returns defaultVal when the bundle is null or lacks the key, and also when the
            // stored value is not a boolean.
            return !isNull() ? bundle.getBoolean(Keys.IS_FOR_PASSWORD, defaultVal) : defaultVal;
        }

        public void into(PasswordVerifyFragment target) {
            // Passing the field's current value as the default keeps it if the stored value cannot
            // be read as a boolean. An absent key leaves the field untouched.
            if (hasIsForPassword()) {target.isForPassword = isForPassword(target.isForPassword);}
        }
    }
}
