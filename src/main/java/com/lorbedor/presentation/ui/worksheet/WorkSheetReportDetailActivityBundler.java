/*
 * Carries a WorkSheetReport, a WorksheetTemplateEntity and a project id to
 * WorkSheetReportDetailActivity, and unpacks them there. Builder writes the values into a Bundle
 * or launch Intent, and the activity reads them back through parse(...) and Parser.into(target).
 * Both sides depend only on the string constants in Keys.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;

public class WorkSheetReportDetailActivityBundler {
    public static final String TAG = "WorkSheetReportDetailActivityBundler";

    /**
     * Key strings shared by Builder.bundle() and the Parser accessors. M_PROJECT_ID has the same
     * text as the key used by the relevance-row search bundler.
     */
    public interface Keys {
        public static final String WORK_SHEET_REPORT = "work_sheet_report";

        public static final String M_TEMPLATE_ENTITY = "m_template_entity";

        public static final String M_PROJECT_ID = "m_project_id";
    }

    /**
     * Stores nothing. It returns the given Bundle, or a new empty one in place of null.
     */
    public static Bundle saveState(WorkSheetReportDetailActivity target, Bundle state) {
        Bundle bundler = state;
        if (bundler == null) {
            bundler = new Bundle();
        }

        return bundler;
    }

    public static void restoreState(WorkSheetReportDetailActivity target, Bundle savedState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle source) {
        return new Parser(source);
    }

    /**
     * A null Intent, or one with no extras, produces a Parser whose isNull() is true. Every has
     * check on it then returns false.
     */
    public static Parser parse(Intent source) {
        if (source == null) {
            return parse((Bundle) null);
        }
        return parse(source.getExtras());
    }

    /**
     * Holds optional argument values and launch settings. The flags and both animation ids start
     * at 0 until their setters are called.
     */
    public static class Builder {
        private WorkSheetReport workSheetReport;

        private WorksheetTemplateEntity mTemplateEntity;

        private String mProjectId;

        private int flags;

        private int enterAnimRes, exitAnimRes;

        private Bundle options;

        private Builder() {
        }

        public Builder workSheetReport(WorkSheetReport workSheetReport) {
            this.workSheetReport = workSheetReport;
            return this;
        }

        public Builder mTemplateEntity(WorksheetTemplateEntity mTemplateEntity) {
            this.mTemplateEntity = mTemplateEntity;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        /**
         * ORs into the accumulated flags. Calling it with 0x10 and then 0x20 yields 0x30, and no
         * method removes a flag.
         */
        public Builder addFlag(int flags) {
            this.flags |= flags;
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

        /**
         * Returns a new Bundle on each call that contains only the arguments that were set. A null
         * report, entity or project id leaves its key absent.
         */
        public Bundle bundle() {
            Bundle bundler = new Bundle();
            if (workSheetReport != null) {
                bundler.putParcelable(Keys.WORK_SHEET_REPORT, workSheetReport);
            }

            if (mTemplateEntity != null) {
                bundler.putParcelable(Keys.M_TEMPLATE_ENTITY, mTemplateEntity);
            }

            if (mProjectId != null) {
                bundler.putString(Keys.M_PROJECT_ID, mProjectId);
            }

            return bundler;
        }

        /**
         * setFlags replaces any flags on the new intent with the full accumulated set from
         * addFlag.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetReportDetailActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Passes options to startActivity only when they are non-null. The transition override
         * needs an Activity context and is skipped otherwise.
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

    /**
     * Every accessor checks isNull() before touching the bundle, so a Parser built from null
     * returns null or false instead of throwing.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasWorkSheetReport() {
            return !isNull() && bundle.containsKey(Keys.WORK_SHEET_REPORT);
        }

        public WorkSheetReport workSheetReport() {
            // Returns null when the key is absent. The cast assumes the parcelable stored under
            // this key is a WorkSheetReport.
            return isNull() ? null : (WorkSheetReport) bundle.getParcelable(Keys.WORK_SHEET_REPORT);
        }

        public boolean hasMTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_ENTITY);
        }

        public WorksheetTemplateEntity mTemplateEntity() {
            return isNull() ? null : (WorksheetTemplateEntity) bundle.getParcelable(Keys.M_TEMPLATE_ENTITY);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        /**
         * Assigns a field only when its key exists, so a key that was never put leaves the
         * activity's existing value unchanged.
         */
        public void into(WorkSheetReportDetailActivity target) {
            if (hasWorkSheetReport()) {
                target.workSheetReport = workSheetReport();
            }
            if (hasMTemplateEntity()) {
                target.mTemplateEntity = mTemplateEntity();
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
        }
    }
}
