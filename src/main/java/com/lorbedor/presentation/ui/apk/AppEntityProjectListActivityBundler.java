/*
 * Builds launch intents for the project list activity and reads their extras back into its fields.
 * A caller chains setters on the Builder from build(), then calls bundle, intent or start. Only
 * non-null arguments are written, under the string keys in Keys. On the receiving side, parse
 * wraps the extras in a Parser, and its into method copies each present argument into the
 * activity's fields. saveState and restoreState store and restore nothing for this activity.
 */
package com.lorbedor.presentation.ui.apk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.apk.ApkApplication;

public class AppEntityProjectListActivityBundler {

    public static final String TAG = "AppEntityProjectListActivityBundler";

    /**
     * Returns the given bundle unchanged, or a new empty one when it is null, so callers may pass
     * null.
     */
    public static Bundle saveState(AppEntityProjectListActivity target, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(AppEntityProjectListActivity target, Bundle savedState) {
    }

    public static class Builder {
        private ApkApplication mAppsBean;

        private String mApkName;

        private String mProjectId;

        private Bundle options;

        /**
         * Both animation values go straight to overridePendingTransition, where 0 means no
         * animation.
         */
        private int enterAnimRes = 0;

        private int exitAnimRes = 0;

        /**
         * Bits collected by addFlag. intent applies them with setFlags, which replaces any flags
         * already on the intent.
         */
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

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder addFlag(int flag) {
            // ORs into the existing flags, so repeated calls combine. For example, adding 0x4 and
            // then 0x10 gives 0x14.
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
            // Skipping null arguments leaves their keys absent rather than storing null, so the
            // Parser's has checks report them as missing.
            if (mAppsBean != null) {
                bundle.putParcelable(Keys.M_APPS_BEAN, mAppsBean);
            }
            if (mApkName != null) {
                bundle.putString(Keys.M_APK_NAME, mApkName);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, AppEntityProjectListActivity.class);
            // Each call builds a fresh bundle, so setter calls made later affect only intents
            // built afterwards.
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // When options are set, they go to the two-argument startActivity; otherwise the plain
            // call is used.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // Only an Activity can override the transition, so launches from any other context
            // keep the default animation.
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
        String M_PROJECT_ID = "m_project_id";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * A Parser over a null bundle, from a null intent or an intent with no extras, makes every
         * accessor return null or false instead of throwing.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMAppsBean() {
            return !isNull() && bundle.containsKey(Keys.M_APPS_BEAN);
        }

        public ApkApplication mAppsBean() {
            // Casts whatever is stored under the key, so a value of another type would throw
            // ClassCastException.
            return isNull() ? null : (ApkApplication) bundle.getParcelable(Keys.M_APPS_BEAN);
        }

        public boolean hasMApkName() {
            return !isNull() && bundle.containsKey(Keys.M_APK_NAME);
        }

        public String mApkName() {
            return isNull() ? null : bundle.getString(Keys.M_APK_NAME);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        /**
         * A field is overwritten only when its key is present. Arguments that were not passed
         * leave the target's current values in place.
         */
        public void into(AppEntityProjectListActivity target) {
            if (hasMAppsBean()) {
                target.mAppsBean = mAppsBean();
            }
            if (hasMApkName()) {
                target.mApkName = mApkName();
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a Parser over a null bundle rather than throwing.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }
}
