/*
 * Builds launch intents for the work sheet list activity and parses their extras back into its
 * fields. Builder setters store the app bean, the app name, flags, options and transition
 * animations. bundle writes only the non-null arguments under the keys in Keys, and intent and
 * start build on that bundle. parse wraps an intent's extras, and Parser.into copies each present
 * key into the activity. saveState and restoreState keep no state for this activity.
 */
package com.lorbedor.presentation.ui.apk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.apk.ApkApplication;

public class AppEntityWorkSheetListActivityBundler {

    public static final String TAG = "AppEntityWorkSheetListActivityBundler";

    /**
     * Returns the given bundle unchanged, or a new empty one for null, with nothing added.
     */
    public static Bundle saveState(AppEntityWorkSheetListActivity target, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(AppEntityWorkSheetListActivity target, Bundle savedState) {
    }

    public static class Builder {
        private ApkApplication mAppsBean;

        private String mApkName;

        private Bundle options;

        /**
         * Zero for either animation is passed to overridePendingTransition as "no animation".
         */
        private int enterAnimRes = 0;

        private int exitAnimRes = 0;

        private int flags;

        private Builder() {
        }

        public Builder mAppsBean(ApkApplication mAppsBean) {
            this.mAppsBean = mAppsBean;
            return this;
        }

        public Builder mApkName(String mApkName) {
            this.mApkName = mApkName;
            return this;
        }

        public Builder addFlag(int flag) {
            // ORs the flag in, so 0x4 followed by 0x10 yields 0x14. Setting the same flag twice
            // has no further effect.
            flags |= flag;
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
            // Null arguments are left out of the bundle entirely, which the Parser's has checks
            // then read as "not passed".
            if (mAppsBean != null) {
                bundle.putParcelable(Keys.M_APPS_BEAN, mAppsBean);
            }
            if (mApkName != null) {
                bundle.putString(Keys.M_APK_NAME, mApkName);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, AppEntityWorkSheetListActivity.class);
            // setFlags replaces, rather than adds to, any flags the new intent had.
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // Options, when set, are forwarded with the launch; otherwise the plain startActivity
            // is used.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // Transition overrides only apply when launching from an Activity context.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

    }

    public static Builder build() {
        return new Builder();
    }

    public interface Keys {
        String M_APPS_BEAN = "m_apps_bean";
        String M_APK_NAME = "m_apk_name";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * A null bundle, which comes from a null intent or an intent without extras, makes every
         * accessor return null or false.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMAppsBean() {
            return !isNull() && bundle.containsKey(Keys.M_APPS_BEAN);
        }

        /**
         * The stored value is cast to ApkApplication, so a value of another type would throw
         * ClassCastException.
         */
        public ApkApplication mAppsBean() {
            return isNull() ? null : (ApkApplication) bundle.getParcelable(Keys.M_APPS_BEAN);
        }

        public boolean hasMApkName() {
            return !isNull() && bundle.containsKey(Keys.M_APK_NAME);
        }

        public String mApkName() {
            return isNull() ? null : bundle.getString(Keys.M_APK_NAME);
        }

        /**
         * Only keys present in the bundle overwrite the target's fields. Missing arguments leave
         * the fields as they were.
         */
        public void into(AppEntityWorkSheetListActivity target) {
            if (hasMAppsBean()) {
                target.mAppsBean = mAppsBean();
            }
            if (hasMApkName()) {
                target.mApkName = mApkName();
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over a null bundle instead of throwing.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }
}
