/*
 * Packs the arguments for WorkSheetReportFilterActivity into Intent extras and unpacks them on
 * arrival. build() returns a Builder that stores a template entity, a list of filter items, a
 * report, a worksheet id and a project id, plus intent flags, launch options and transition
 * animations. intent() or start() turns these into a launch. parse() wraps the received Intent or
 * Bundle in a Parser, whose into() copies each value found onto the activity's fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;

import java.util.ArrayList;

public class WorkSheetReportFilterActivityBundler {
    public static final String TAG = "WorkSheetReportFilterActivityBundler";

    /**
     * Key strings written by Builder.bundle() and looked up by Parser. The worksheet id, project
     * id and template entity keys use the same strings as the detail-view bundler.
     */
    public interface Keys {
        String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
        String M_ITEMS = "m_items";
        String M_WORK_SHEET_REPORT = "m_work_sheet_report";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_PROJECT_ID = "m_project_id";
    }

    public static WorkSheetReportFilterActivityBundler.Builder build() {
        return new Builder();
    }

    public static WorkSheetReportFilterActivityBundler.Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static WorkSheetReportFilterActivityBundler.Parser parse(Intent intent) {
        // A null Intent, or null extras, gives a Parser whose has methods all return false and
        // whose getters all return null.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static Bundle saveState(WorkSheetReportFilterActivity object, Bundle state) {
        // Copies nothing into the state. A null state becomes a new empty Bundle, so callers
        // always get a non-null result.
        return state == null ? new Bundle() : state;
    }

    public static void restoreState(WorkSheetReportFilterActivity object, Bundle state) {
    }

    /**
     * Every field starts as null or 0. Each setter returns this for chaining, and calling the same
     * setter again overwrites the earlier value.
     */
    public static class Builder {
        private int flags;

        private Bundle options;

        private int enterAnimRes;

        private int exitAnimRes;

        private WorksheetTemplateEntity mWorksheetTemplateEntity;

        /**
         * Declared as ArrayList rather than List because putParcelableArrayList requires an
         * ArrayList.
         */
        private ArrayList<WorkSheetFilterItem> mItems;

        private WorkSheetReport mWorkSheetReport;

        private String mWorkSheetId;

        private String mProjectId;

        private Builder() {
        }

        public WorkSheetReportFilterActivityBundler.Builder mWorksheetTemplateEntity(
                WorksheetTemplateEntity mWorksheetTemplateEntity) {
            this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
            return this;
        }

        public WorkSheetReportFilterActivityBundler.Builder mItems(
                ArrayList<WorkSheetFilterItem> mItems) {
            this.mItems = mItems;
            return this;
        }

        public WorkSheetReportFilterActivityBundler.Builder mWorkSheetReport(
                WorkSheetReport mWorkSheetReport) {
            this.mWorkSheetReport = mWorkSheetReport;
            return this;
        }

        public WorkSheetReportFilterActivityBundler.Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public WorkSheetReportFilterActivityBundler.Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public WorkSheetReportFilterActivityBundler.Builder addFlag(int flag) {
            // Flags combine by bitwise OR, so two calls with different flags keep both bits set.
            this.flags |= flag;
            return this;
        }

        public WorkSheetReportFilterActivityBundler.Builder enterAnimRes(int res) {
            this.enterAnimRes = res;
            return this;
        }

        public WorkSheetReportFilterActivityBundler.Builder exitAnimRes(int res) {
            this.exitAnimRes = res;
            return this;
        }

        public WorkSheetReportFilterActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Null values are skipped, so a key exists only if its setter got a non-null object. An
         * empty but non-null mItems list is still written and comes back from Parser as an empty
         * list.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorksheetTemplateEntity != null) {
                bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
            }
            if (mItems != null) {
                bundle.putParcelableArrayList(Keys.M_ITEMS, mItems);
            }
            if (mWorkSheetReport != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_REPORT, mWorkSheetReport);
            }
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetReportFilterActivity.class);
            intent.putExtras(bundle());
            // setFlags overwrites any flags on the intent, so the accumulated value from addFlag
            // is the full set.
            intent.setFlags(this.flags);
            return intent;
        }

        /**
         * The options Bundle, if set, selects the two-argument startActivity. The animation
         * override applies only when the context is an Activity and runs right after the launch.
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
     * Every accessor checks isNull() before touching the bundle, so a Parser built from a null
     * Intent or null extras is still usable.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMWorksheetTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public WorksheetTemplateEntity mWorksheetTemplateEntity() {
            return isNull() ? null : (WorksheetTemplateEntity) bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public boolean hasMItems() {
            return !isNull() && bundle.containsKey(Keys.M_ITEMS);
        }

        public ArrayList<WorkSheetFilterItem> mItems() {
            // Returns null when the bundle is null or the key is missing. Because of generic
            // erasure, the element type comes from the declared return type and is not checked
            // when the list is read.
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_ITEMS);
        }

        public boolean hasMWorkSheetReport() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_REPORT);
        }

        public WorkSheetReport mWorkSheetReport() {
            return isNull() ? null : (WorkSheetReport) bundle.getParcelable(Keys.M_WORK_SHEET_REPORT);
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        /**
         * Only keys present in the bundle overwrite the activity's fields. Since the Builder skips
         * nulls, an unset value leaves the target's field unchanged rather than setting it to
         * null. The target must be non-null.
         */
        public void into(WorkSheetReportFilterActivity target) {
            if (hasMWorksheetTemplateEntity()) {
                target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
            }
            if (hasMItems()) {
                target.mItems = mItems();
            }
            if (hasMWorkSheetReport()) {
                target.mWorkSheetReport = mWorkSheetReport();
            }
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
        }
    }
}
