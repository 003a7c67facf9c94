/*
 * Builds and parses the argument Bundle for a WorkSheetReportDetailFragment. The Builder holds a
 * WorkSheetReport and a WorksheetTemplateEntity, both stored with putParcelable, plus two Strings
 * and two Boolean flags, and bundle() writes only the values that were set. create() puts the
 * result on a new fragment as its arguments. The Parser reads the same Keys back, casting the
 * parcelables to their types, and into() assigns each key found to the matching fragment field.
 * saveState and restoreState move no data.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;

public class WorkSheetReportDetailFragmentBundler {

    public static final String TAG = "WorkSheetReportDetailFragmentBundler";

    /**
     * Both the Builder and the Parser look values up by these strings, so each put and its
     * matching get must use the same constant.
     */
    public interface Keys {
        String WORK_SHEET_REPORT = "work_sheet_report";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_TEMPLATE_ENTITY = "m_template_entity";
        String M_PROJECT_ID = "m_project_id";
        String IS_FIRST_TABLE = "is_first_table";
        String IS_LAST_TABLE = "is_last_table";
    }

    /**
     * Hands back state, or a new empty Bundle when state is null, without writing anything from
     * target.
     */
    public static Bundle saveState(WorkSheetReportDetailFragment target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Leaves target untouched whatever state holds.
     */
    public static void restoreState(WorkSheetReportDetailFragment target, Bundle state) {
    }

    public static WorkSheetReportDetailFragmentBundler.Builder build() {
        return new WorkSheetReportDetailFragmentBundler.Builder();
    }

    public static WorkSheetReportDetailFragmentBundler.Parser parse(Bundle bundle) {
        return new WorkSheetReportDetailFragmentBundler.Parser(bundle);
    }

    public static class Builder {
        private WorkSheetReport workSheetReport;

        private String mWorkSheetId;

        private WorksheetTemplateEntity mTemplateEntity;

        private String mProjectId;

        /**
         * Boxed so that an unset flag stays null and no key is written, while isFirstTable(false)
         * still writes false.
         */
        private Boolean isFirstTable;

        private Boolean isLastTable;

        private Builder() {
        }

        public WorkSheetReportDetailFragmentBundler.Builder workSheetReport(WorkSheetReport workSheetReport) {
            this.workSheetReport = workSheetReport;
            return this;
        }

        public WorkSheetReportDetailFragmentBundler.Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public WorkSheetReportDetailFragmentBundler.Builder mTemplateEntity(WorksheetTemplateEntity mTemplateEntity) {
            this.mTemplateEntity = mTemplateEntity;
            return this;
        }

        public WorkSheetReportDetailFragmentBundler.Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public WorkSheetReportDetailFragmentBundler.Builder isFirstTable(boolean isFirstTable) {
            this.isFirstTable = isFirstTable;
            return this;
        }

        public WorkSheetReportDetailFragmentBundler.Builder isLastTable(boolean isLastTable) {
            this.isLastTable = isLastTable;
            return this;
        }

        /**
         * Skips every null field, so a report or template set to null leaves its key out instead
         * of storing a null Parcelable. Each call returns a new Bundle.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (null != workSheetReport) {
                bundle.putParcelable(Keys.WORK_SHEET_REPORT, this.workSheetReport);
            }

            if (null != mWorkSheetId) {
                bundle.putString(Keys.M_WORK_SHEET_ID, this.mWorkSheetId);
            }

            if (null != mTemplateEntity) {
                bundle.putParcelable(Keys.M_TEMPLATE_ENTITY, this.mTemplateEntity);
            }

            if (null != mProjectId) {
                bundle.putString(Keys.M_PROJECT_ID, this.mProjectId);
            }

            if (null != isFirstTable) {
                bundle.putBoolean(Keys.IS_FIRST_TABLE, this.isFirstTable);
            }

            if (null != isLastTable) {
                bundle.putBoolean(Keys.IS_LAST_TABLE, this.isLastTable);
            }
            return bundle;
        }

        /**
         * The fragment gets its arguments from a fresh bundle() call, so later setter calls on
         * this Builder do not change a fragment that has already been created.
         */
        public WorkSheetReportDetailFragment create() {
            WorkSheetReportDetailFragment fragment = new WorkSheetReportDetailFragment();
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
            return this.bundle == null;
        }

        public boolean hasWorkSheetReport() {
            return !isNull() && this.bundle.containsKey(Keys.WORK_SHEET_REPORT);
        }

        /**
         * Because of the explicit cast, a different Parcelable type stored under this key throws
         * ClassCastException here rather than returning null. A missing key or a null bundle
         * yields null.
         */
        public WorkSheetReport workSheetReport() {
            return isNull() ? null : (WorkSheetReport) bundle.getParcelable(Keys.WORK_SHEET_REPORT);
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && this.bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMTemplateEntity() {
            return !isNull() && this.bundle.containsKey(Keys.M_TEMPLATE_ENTITY);
        }

        public WorksheetTemplateEntity mTemplateEntity() {
            return isNull() ? null : (WorksheetTemplateEntity) bundle.getParcelable(Keys.M_TEMPLATE_ENTITY);
        }

        public boolean hasMProjectId() {
            return !isNull() && this.bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasIsFirstTable() {
            return !isNull() && this.bundle.containsKey(Keys.IS_FIRST_TABLE);
        }

        /**
         * Returns defaultValue when the bundle is null or has no is_first_table key.
         */
        public boolean isFirstTable(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_FIRST_TABLE, defaultValue);
        }

        public boolean hasIsLastTable() {
            return !isNull() && this.bundle.containsKey(Keys.IS_LAST_TABLE);
        }

        public boolean isLastTable(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_LAST_TABLE, defaultValue);
        }

        /**
         * Only keys that are present overwrite fields, so a null or empty bundle leaves the
         * fragment as it was. For example, a Bundle built with only isLastTable(true) sets
         * isLastTable and nothing else.
         */
        public void into(WorkSheetReportDetailFragment injectionTarget) {
            if (hasWorkSheetReport()) {
                injectionTarget.workSheetReport = workSheetReport();
            }
            if (hasMWorkSheetId()) {
                injectionTarget.mWorkSheetId = mWorkSheetId();
            }
            if (hasMTemplateEntity()) {
                injectionTarget.mTemplateEntity = mTemplateEntity();
            }
            if (hasMProjectId()) {
                injectionTarget.mProjectId = mProjectId();
            }
            if (hasIsFirstTable()) {
                // The flag's existing value is the fallback, used only if no boolean can be read
                // under the key.
                injectionTarget.isFirstTable = isFirstTable(injectionTarget.isFirstTable);
            }
            if (hasIsLastTable()) {
                injectionTarget.isLastTable = isLastTable(injectionTarget.isLastTable);
            }
        }
    }
}
