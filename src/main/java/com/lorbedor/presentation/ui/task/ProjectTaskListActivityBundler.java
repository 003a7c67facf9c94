package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Moves extras to and from ProjectTaskListActivity fields through launch Intent extras (Keys) and
 * saved instance state.
 */
public class ProjectTaskListActivityBundler {
    public static final String TAG = "ProjectTaskListActivityBundler";

    public interface Keys {
        String PROJECT_ID = "project_id";
        String COMPANY_ID = "company_id";
        String M_FOLDER_NAME = "m_folder_name";
    }


    /**
     * State keys are the field names ("projectId"), while Intent keys are the Keys values
     * ("project_id"). The two formats cannot be swapped for each other.
     */
    public static Bundle saveState(ProjectTaskListActivity target, Bundle state) {
        Bundle bundle = state != null ? state : new Bundle();
        // Null fields are skipped, so restoreState leaves the matching field as it was instead of
        // setting it to null.
        if (target.projectId != null) {
            bundle.putString("projectId", target.projectId);
        }
        if (target.companyId != null) {
            bundle.putString("companyId", target.companyId);
        }
        if (target.mFolderName != null) {
            bundle.putString("mFolderName", target.mFolderName);
        }
        return bundle;
    }

    public static void restoreState(ProjectTaskListActivity target, Bundle state) {
        if (state != null) {
            if (state.containsKey("projectId")) {
                target.projectId = state.getString("projectId");
            }
            if (state.containsKey("companyId")) {
                target.companyId = state.getString("companyId");
            }
            if (state.containsKey("mFolderName")) {
                target.mFolderName = state.getString("mFolderName");
            }
        }
    }

    /**
     * 生成 ProjectTaskListActivity 的 Intent、Bundle、Start
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * 解析出 Bundle 中
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // Both a null Intent and missing extras give an empty Parser, whose getters return null.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasProjectId() {
            return !isNull() && bundle.containsKey(Keys.PROJECT_ID);
        }

        public String projectId() {
            return isNull() ? null : bundle.getString(Keys.PROJECT_ID);
        }

        public boolean hasCompanyId() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
        }

        public String companyId() {
            return isNull() ? null : bundle.getString(Keys.COMPANY_ID);
        }

        public boolean hasMFolderName() {
            return !isNull() && bundle.containsKey(Keys.M_FOLDER_NAME);
        }

        public String mFolderName() {
            return isNull() ? null : bundle.getString(Keys.M_FOLDER_NAME);
        }

        /**
         * Assigns a field only when its key exists. This lets fields keep initializer values when
         * the caller did not pass them.
         */
        public void into(ProjectTaskListActivity target) {
            if (hasProjectId()) {
                target.projectId = projectId();
            }
            if (hasCompanyId()) {
                target.companyId = companyId();
            }
            if (hasMFolderName()) {
                target.mFolderName = mFolderName();
            }
        }
    }

    public static class Builder {
        private String projectId;
        private String companyId;
        private String mFolderName;
        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {

        }

        public Builder projectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public Builder companyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public Builder mFolderName(String mFolderName) {
            this.mFolderName = mFolderName;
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
         * Only non-null values become extras, so a missing key means the value was never set or
         * was null.
         */
        public Bundle bundle() {
            Bundle args = new Bundle();
            if (projectId != null) {
                args.putString(Keys.PROJECT_ID, projectId);
            }
            if (companyId != null) {
                args.putString(Keys.COMPANY_ID, companyId);
            }
            if (mFolderName != null) {
                args.putString(Keys.M_FOLDER_NAME, mFolderName);
            }
            return args;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ProjectTaskListActivity.class);
            intent.putExtras(bundle());
            // Replaces any flags on the Intent with the value built up by addFlag. The default of
            // 0 means no flags.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Uses the options overload only when options were given. The options Bundle is passed as
         * is to startActivity.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // overridePendingTransition exists only on Activity, so a non-Activity Context gets
            // the default animation.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
