/*
 * Launch and argument helper for SelectDepartmentActivity. The Builder puts mProjectId under the
 * key "m_project_id" and adds intent flags, transition animations and start options, and start
 * launches the activity. On the receiving side, Parser reads that key back, and into copies it
 * into the activity's field. saveState and restoreState keep no extra state.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectDepartmentActivityBundler {
    public static final String TAG = "SelectDepartmentActivityBundler";

    public static Bundle saveState(SelectDepartmentActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(SelectDepartmentActivity target, Bundle state) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        return intent == null ? new Parser((Bundle) null) : parse(intent.getExtras());
    }

    public interface Keys {
        /**
         * The extra key shared by Builder.bundle and Parser. The literals in both places must
         * match it.
         */
        public String M_PROJECT_ID = "m_project_id";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasMProjectId() {
            // containsKey is true even when the stored value is null, and false when there is no
            // bundle.
            return !isNull() && bundle.containsKey("m_project_id");
        }

        public String mProjectId() {
            // Returns null both when there is no bundle and when the key is missing.
            return isNull() ? null : bundle.getString("m_project_id");
        }

        public void into(SelectDepartmentActivity target) {
            // The field is overwritten only when the key exists. Otherwise it keeps whatever value
            // it had.
            if (hasMProjectId()) {
                target.mProjectId = this.mProjectId();
            }

        }
    }

    public static class Builder {
        private String mProjectId;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public SelectDepartmentActivityBundler.Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public SelectDepartmentActivityBundler.Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public SelectDepartmentActivityBundler.Builder enterAnimRes(int enter) {
            this.enterAnimRes = enter;
            return this;
        }

        public SelectDepartmentActivityBundler.Builder exitAnimRes(int exit) {
            this.exitAnimRes = exit;
            return this;
        }

        public SelectDepartmentActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null id is left out, so the receiver's hasMProjectId is false and mProjectId stays
            // null.
            if (this.mProjectId != null) {
                bundle.putString("m_project_id", this.mProjectId);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectDepartmentActivity.class);
            intent.putExtras(this.bundle());
            // setFlags replaces the intent's flags with only those collected by addFlag.
            intent.setFlags(this.flags);
            return intent;
        }

        public void start(Context context) {
            // Start options are passed only when they were set.
            if (this.options == null) {
                context.startActivity(this.intent(context));
            } else {
                context.startActivity(this.intent(context), this.options);
            }

            // The transition applies only when starting from an Activity. With both resources left
            // at 0, no animation is shown.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
            }

        }
    }
}
