/*
 * Builds and reads the intent extras that open AppRolesActivity, carrying a single AppDetailData
 * value under one key. A caller chains Builder setters, then calls bundle(), intent() or start().
 * On the receiving side, parse() wraps the extras, and Parser.into copies the value onto the
 * activity's field only when the key is present. saveState and restoreState write and read no
 * fields.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppDetailData;

public class AppRolesActivityBundler {
    public static final String TAG = "AppRolesActivityBundler";

    public interface Keys {
        String M_APP_DETAIL_DATA = "m_app_detail_data";
    }

    /**
     * Returns the bundle it was given, or a new empty one when it was given null. mAppDetailData
     * is not written, so it survives recreation only through the original intent extras.
     */
    public static Bundle saveState(AppRolesActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(AppRolesActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent, or an intent whose getExtras() returns null, yields a Parser over null. Its
     * has-check then returns false and its getter returns null, so into leaves the target
     * untouched.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Parser  {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasMAppDetailData() {
            return !isNull() && this.bundle.containsKey(Keys.M_APP_DETAIL_DATA);
        }

        public AppDetailData mAppDetailData() {
            return isNull() ? null : (AppDetailData) this.bundle.getParcelable(Keys.M_APP_DETAIL_DATA);
        }

        /**
         * Assigns only when the key exists, so a field value already set on the target is kept
         * when the extra is absent.
         */
        public void into(AppRolesActivity target) {
            if (hasMAppDetailData()) {
                target.mAppDetailData = mAppDetailData();
            }
        }
    }

    public static class Builder  {
        private AppDetailData mAppDetailData;

        /**
         * Flags accumulate by bitwise OR, so addFlag(0x1) then addFlag(0x4) leaves 0x5. intent()
         * applies them with setFlags, which replaces any flags already on the intent.
         */
        private int flags;

        private int enterAnimRes;
        private int exitAnimRes;

        private Bundle options;

        private Builder() {
        }

        public Builder mAppDetailData(AppDetailData mAppDetailData) {
            this.mAppDetailData = mAppDetailData;
            return this;
        }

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

        /**
         * A null value is left out rather than stored under the key, so the Parser reports it as
         * absent instead of present-but-null.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAppDetailData != null) {
                bundle.putParcelable(Keys.M_APP_DETAIL_DATA, mAppDetailData);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, AppRolesActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The options bundle selects the two-argument startActivity overload. The transition
         * override applies only when the context is an Activity. If the animation setters were
         * never called, both resources stay 0.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
