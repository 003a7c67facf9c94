/*
 * Moves the launch arguments of NewAddProjectActivity through an Android Bundle: one boolean flag
 * and two id strings under the names in Keys. Builder records only the values actually set, writes
 * them into a Bundle, puts that Bundle into an Intent aimed at NewAddProjectActivity with the
 * chosen flags and can start it with optional options and a transition. Parser reads the same keys
 * from a Bundle or an Intent's extras, and into() copies only the keys present onto the activity's
 * fields. saveState and restoreState move no values.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings("unchecked")
public class NewAddProjectActivityBundler {

    public static final String TAG = "NewAddProjectActivityBundler";

    /**
     * Nothing is stored: the passed bundle comes back as is, or a new empty one replaces null.
     */
    public static Bundle saveState(com.lorbedor.presentation.ui.task.NewAddProjectActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Empty; there is nothing to restore.
     */
    public static void restoreState(com.lorbedor.presentation.ui.task.NewAddProjectActivity target, Bundle state) {
    }

    public static com.lorbedor.presentation.ui.task.NewAddProjectActivityBundler.Builder build() {
        return new com.lorbedor.presentation.ui.task.NewAddProjectActivityBundler.Builder();
    }

    public static com.lorbedor.presentation.ui.task.NewAddProjectActivityBundler.Parser parse(Bundle bundle) {
        return new com.lorbedor.presentation.ui.task.NewAddProjectActivityBundler.Parser(bundle);
    }

    /**
     * A null intent, or one whose getExtras() is null, gives a Parser whose isNull() is true, so
     * the getters return null or the supplied default.
     */
    public static com.lorbedor.presentation.ui.task.NewAddProjectActivityBundler.Parser parse(Intent intent) {
        if (intent == null) {
            return new com.lorbedor.presentation.ui.task.NewAddProjectActivityBundler.Parser(null);
        } else {
            return parse(intent.getExtras());
        }
    }

    /**
     * Builder.bundle() writes and Parser reads these same strings, so each must stay equal on both
     * sides.
     */
    public interface Keys {
        String M_NOT_CONTAINS_COMMON_TEMPLATE = "m_not_contains_common_template";
        String M_PROJECT_ID = "m_project_id";
        String M_APP_ID = "m_app_id";
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMNotContainsCommonTemplate() {
            return !isNull() && bundle.containsKey(com.lorbedor.presentation.ui.task.NewAddProjectActivityBundler.Keys.M_NOT_CONTAINS_COMMON_TEMPLATE);
        }

        /**
         * The caller supplies the fallback: a missing bundle returns defaultVal directly, and a
         * missing key returns it through getBoolean.
         */
        public boolean mNotContainsCommonTemplate(boolean defaultVal) {
            return !isNull() ? bundle.getBoolean(com.lorbedor.presentation.ui.task.NewAddProjectActivityBundler.Keys.M_NOT_CONTAINS_COMMON_TEMPLATE, defaultVal) : defaultVal;
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(com.lorbedor.presentation.ui.task.NewAddProjectActivityBundler.Keys.M_PROJECT_ID);
        }

        /**
         * getString yields null both for a missing key and for no bundle; hasMProjectId() tells
         * those cases apart from a stored value.
         */
        public String mProjectId() {
            return isNull() ? null : bundle.getString(com.lorbedor.presentation.ui.task.NewAddProjectActivityBundler.Keys.M_PROJECT_ID);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(com.lorbedor.presentation.ui.task.NewAddProjectActivityBundler.Keys.M_APP_ID);
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString(com.lorbedor.presentation.ui.task.NewAddProjectActivityBundler.Keys.M_APP_ID);
        }

        /**
         * The boolean is read with the activity's current value as default, and each field is
         * assigned only when its key exists, so a missing key leaves the field's prior value
         * (false or null by Java default) in place.
         */
        public void into(com.lorbedor.presentation.ui.task.NewAddProjectActivity target) {
            if (hasMNotContainsCommonTemplate())  {
                target.mNotContainsCommonTemplate = mNotContainsCommonTemplate(target.mNotContainsCommonTemplate);
            }
            if (hasMProjectId())  {
                target.mProjectId = mProjectId();
            }
            if (hasMAppId())  {
                target.mAppId = mAppId();
            }
        }
    }

    public static class Builder {

        /**
         * Boxed so that null means never set: bundle() then omits the key, and the receiving field
         * keeps its own default instead of getting an explicit false.
         */
        private Boolean mNotContainsCommonTemplate;
        private String mProjectId;
        private String mAppId;

        private int flags;
        private int enterAnimRes, exitAnimRes;

        private Builder() {
        }

        public com.lorbedor.presentation.ui.task.NewAddProjectActivityBundler.Builder mNotContainsCommonTemplate(boolean notContainsCommonTemplate) {
            this.mNotContainsCommonTemplate = notContainsCommonTemplate;
            return this;
        }

        public com.lorbedor.presentation.ui.task.NewAddProjectActivityBundler.Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public com.lorbedor.presentation.ui.task.NewAddProjectActivityBundler.Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        /**
         * Each call ORs in more bits; flags start at 0, so with none added the Intent gets 0.
         */
        public com.lorbedor.presentation.ui.task.NewAddProjectActivityBundler.Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public com.lorbedor.presentation.ui.task.NewAddProjectActivityBundler.Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public com.lorbedor.presentation.ui.task.NewAddProjectActivityBundler.Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        /**
         * Activity options passed through to startActivity; while null, start uses the
         * single-argument call.
         */
        private android.os.Bundle options;
        public com.lorbedor.presentation.ui.task.NewAddProjectActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Only set values become entries; for example, mProjectId("p") alone yields a bundle with
         * the single key m_project_id.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (mNotContainsCommonTemplate != null) {
                bundle.putBoolean(com.lorbedor.presentation.ui.task.NewAddProjectActivityBundler.Keys.M_NOT_CONTAINS_COMMON_TEMPLATE, mNotContainsCommonTemplate);
            }
            if (mProjectId != null) {
                bundle.putString(com.lorbedor.presentation.ui.task.NewAddProjectActivityBundler.Keys.M_PROJECT_ID, mProjectId);
            }
            if (mAppId != null) {
                bundle.putString(com.lorbedor.presentation.ui.task.NewAddProjectActivityBundler.Keys.M_APP_ID, mAppId);
            }
            return bundle;
        }

        /**
         * A fresh bundle is built on each call and copied into the Intent, so later setter calls
         * change later intents but not ones already returned.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, com.lorbedor.presentation.ui.task.NewAddProjectActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Only an Activity can override its pending transition; with neither resource set,
            // both arguments are 0.
            if (context instanceof Activity) {
                ((Activity) context).
                        overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
            }
        }
    }
}
