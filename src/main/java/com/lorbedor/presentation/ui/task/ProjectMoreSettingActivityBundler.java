/*
 * Carries the launch arguments and saved state of ProjectMoreSettingActivity. Builder packs
 * companyId, a Parcelable ProjectDetail and projectId into launch extras under Keys. Parser reads
 * them back, and into copies whichever are present onto the activity. saveState and restoreState
 * separately keep the same three fields across recreation, under keys spelled like the fields,
 * which differ from the launch keys in Keys.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.task.ProjectDetail;

public class ProjectMoreSettingActivityBundler {
    public static final String TAG = "ProjectMoreSettingActivityBundler";

    /**
     * Writes into the caller's bundle when given, else into a new one. Null fields are skipped, so
     * no key is written for them.
     */
    public static Bundle saveState(ProjectMoreSettingActivity target, final Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        if(null!=target.projectId){
            bundle.putString("projectId", target.projectId);
        }
        if(null!=target.companyId){
            bundle.putString("companyId", target.companyId);
        }
        if(null!=target.mProjectDetail){
            bundle.putParcelable("mProjectDetail", target.mProjectDetail);
        }
        return bundle;
    }

    /**
     * Each field is set only when its key is present. Example: projectId was null at save time, so
     * there is no "projectId" key and restore keeps the current projectId.
     */
    public static void restoreState(ProjectMoreSettingActivity target, final Bundle savedState) {
        if (savedState == null) {
            return;
        }
        if (savedState.containsKey("projectId")) {
            target.projectId = savedState.getString("projectId");
        }
        if (savedState.containsKey("companyId")) {
            target.companyId = savedState.getString("companyId");
        }
        if (savedState.containsKey("mProjectDetail")) {
            // The stored value comes back as a Parcelable and is cast to ProjectDetail.
            target.mProjectDetail = (com.lorbedor.data.model.net.task.ProjectDetail) savedState.getParcelable("mProjectDetail");
        }

    }


    /**
     * Launch-extra keys shared by Builder.bundle and Parser.
     */
    public interface Keys {
        String COMPANY_ID = "company_id";
        String M_PROJECT_DETAIL = "m_project_detail";
        String PROJECT_ID = "project_id";
    }

    public static class Builder {
        private String companyId;

        private ProjectDetail mProjectDetail;

        private String projectId;

        private int flags;
        private int enterAnimRes;
        private int exitAnimRes;
        private Bundle options;

        private Builder() {
        }

        public Builder companyId(String arg) {
            this.companyId = arg;
            return this;
        }

        public Builder mProjectDetail(ProjectDetail arg) {
            this.mProjectDetail = arg;
            return this;
        }

        public Builder projectId(String arg) {
            this.projectId = arg;
            return this;
        }

        /**
         * Flags are ORed together and later set on the intent as a whole, replacing any flags it
         * had.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnim) {
            this.enterAnimRes = enterAnim;
            return this;
        }

        public Builder exitAnimRes(int exitAnim) {
            this.exitAnimRes = exitAnim;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            // Each argument is added only when non-null, so Parser's has-checks report false for
            // the ones left out.
            if (companyId != null) {
                bundle.putString(Keys.COMPANY_ID, companyId);
            }

            if (mProjectDetail != null) {
                bundle.putParcelable(Keys.M_PROJECT_DETAIL, mProjectDetail);
            }

            if (projectId != null) {
                bundle.putString(Keys.PROJECT_ID, projectId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent;
            intent = new Intent(context, ProjectMoreSettingActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * With options set, they are passed to startActivity; otherwise startActivity gets the
         * intent alone. The transition override applies only when the context is an Activity, and
         * unset resource ids stay 0.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), this.options);
            }
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasCompanyId() {
            return this.isNull() ? false : this.bundle.containsKey(Keys.COMPANY_ID);
        }

        public String companyId() {
            return this.isNull() ? null : bundle.getString(Keys.COMPANY_ID);
        }

        public boolean hasMProjectDetail() {
            return this.isNull() ? false : this.bundle.containsKey(Keys.M_PROJECT_DETAIL);
        }

        /**
         * getParcelable returns null for a missing key, and the cast keeps it null.
         */
        public ProjectDetail mProjectDetail() {
            return this.isNull() ? null : (ProjectDetail) bundle.getParcelable(Keys.M_PROJECT_DETAIL);
        }

        public boolean hasProjectId() {
            return this.isNull() ? false : this.bundle.containsKey(Keys.PROJECT_ID);
        }

        public String projectId() {
            return this.isNull() ? null : bundle.getString(Keys.PROJECT_ID);
        }


        /**
         * Assigns only the arguments present in the bundle; absent ones keep the target's current
         * values.
         */
        public void into(ProjectMoreSettingActivity target) {
            if (hasCompanyId()) {
                target.companyId = companyId();
            }
            if (hasMProjectDetail()) {
                target.mProjectDetail = mProjectDetail();
            }

            if (hasProjectId()) {
                target.projectId = projectId();
            }
        }

    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent gives a Parser over a null bundle, so every has-check is false and into
     * changes nothing.
     */
    public static Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }
}
