/*
 * Carries the activity's launch arguments between an Intent or Bundle and the activity's fields.
 * Builder collects values, writes the non-null ones into a Bundle under the Keys constants, wraps
 * that Bundle in an Intent aimed at SelectRowPrintExportModelActivity, and starts it. Parser reads
 * the same keys back, and its into method copies each key that is present into the matching
 * activity field. The Keys constants are the only link between the two sides, so renaming a key on
 * one side alone stops that value from arriving.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import in.workarounds.bundler.annotations.Utils;

public class SelectRowPrintExportModelActivityBundler {
    public static final String TAG = "SelectRowPrintExportModelActivityBundler";

    /**
     * Returns the given bundle, or a new empty one when it is null, without adding any key.
     */
    public static Bundle saveState(SelectRowPrintExportModelActivity activity, Bundle existingState) {
        if (existingState == null) {
            existingState = new Bundle();
        }

        return existingState;
    }

    /**
     * Leaves the activity unchanged whatever the bundle holds.
     */
    public static void restoreState(SelectRowPrintExportModelActivity activity, Bundle savedState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedState) {
        return new Parser(savedState);
    }

    /**
     * A null intent gives a Parser over a null bundle, and so does an intent without extras. In
     * both cases every has method returns false and every getter returns null.
     */
    public static Parser parse(Intent intentFromParent) {
        if(intentFromParent != null) {
            return SelectRowPrintExportModelActivityBundler.parse(intentFromParent.getExtras());
        } else {
            return new Parser(null);
        }
    }

    /**
     * Keys shared by Builder.bundle and Parser. Each value must stay unique, or two arguments
     * would overwrite each other in the Bundle.
     */
    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_ROW_ID = "m_row_id";
        String M_ROW_NAME = "m_row_name";
        String M_CLASS = "m_class";
        String M_EVENT_BUS_ID = "m_event_bus_id";
        String M_PROJECT_ID = "m_project_id";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle savedState) {
            this.bundle = savedState;
        }

        /**
         * True when the parser has no bundle to read. All the other methods check it first, so a
         * null bundle never causes a lookup.
         */
        public boolean isNull() {
            return this.bundle == null;
        }

        /**
         * Tests only that the key exists. Builder never stores a null value, so a present key
         * built by it always has a value.
         */
        public boolean hasMAppId() {
            return !this.isNull() && this.bundle.containsKey(Keys.M_APP_ID);
        }

        /**
         * Returns null both for a null bundle and for a missing key, because Bundle.getString
         * yields null when the key is absent.
         */
        public String mAppId() {
            return this.isNull()?null:bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMWorkSheetId() {
            return !this.isNull() && this.bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            return this.isNull()?null:bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMWorkSheetView() {
            return !this.isNull() && this.bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            return this.isNull()?null:bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasMRowId() {
            return !this.isNull() && this.bundle.containsKey(Keys.M_ROW_ID);
        }

        public String mRowId() {
            return this.isNull()?null:bundle.getString(Keys.M_ROW_ID);
        }

        public boolean hasMRowName() {
            return !this.isNull() && this.bundle.containsKey(Keys.M_ROW_NAME);
        }

        public String mRowName() {
            return this.isNull()?null:bundle.getString(Keys.M_ROW_NAME);
        }

        public boolean hasMClass() {
            return !this.isNull() && this.bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Unlike the other getters, this one checks hasMClass first and passes the serialized
            // value through Utils.silentCast with the expected type name "java.lang.Class" and a
            // null default.
            return this.hasMClass()?(Class) Utils.silentCast("mClass", this.bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", (Class)null, "SelectRowPrintExportModelActivityBundler"):null;
        }

        public boolean hasMEventBusId() {
            return !this.isNull() && this.bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        public String mEventBusId() {
            return this.isNull()?null:bundle.getString(Keys.M_EVENT_BUS_ID);
        }

        public boolean hasMProjectId() {
            return !this.isNull() && this.bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return this.isNull()?null:bundle.getString(Keys.M_PROJECT_ID);
        }

        /**
         * Copies only the keys that are present. An absent key leaves the matching activity field
         * as it was, so a partly filled intent overwrites just those fields.
         */
        public void into(SelectRowPrintExportModelActivity activity) {
            if(this.hasMAppId()) {
                activity.mAppId = this.mAppId();
            }

            if(this.hasMWorkSheetId()) {
                activity.mWorkSheetId = this.mWorkSheetId();
            }

            if(this.hasMWorkSheetView()) {
                activity.mWorkSheetView = this.mWorkSheetView();
            }

            if(this.hasMRowId()) {
                activity.mRowId = this.mRowId();
            }

            if(this.hasMRowName()) {
                activity.mRowName = this.mRowName();
            }

            if(this.hasMClass()) {
                activity.mClass = this.mClass();
            }

            if(this.hasMEventBusId()) {
                activity.mEventBusId = this.mEventBusId();
            }

            if(this.hasMProjectId()) {
                activity.mProjectId = this.mProjectId();
            }

        }
    }

    public static class Builder {
        private String mAppId;
        private String mWorkSheetId;
        private WorkSheetView mWorkSheetView;
        private String mRowId;
        private String mRowName;
        private Class mClass;
        private String mEventBusId;
        private String mProjectId;
        /**
         * Accumulated by OR in addFlag. For example, addFlag(0x1) followed by addFlag(0x4) leaves
         * 0x5, and the value stays 0 when addFlag is never called.
         */
        private int flags;
        /**
         * Both animation ids default to 0 unless they are set.
         */
        private int enterAnimRes;
        private int exitAnimRes;
        /**
         * Launch options for startActivity. When these stay null, start uses the overload without
         * options.
         */
        private Bundle options;

        private Builder() {
        }

        public SelectRowPrintExportModelActivityBundler.Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public SelectRowPrintExportModelActivityBundler.Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public SelectRowPrintExportModelActivityBundler.Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public SelectRowPrintExportModelActivityBundler.Builder mRowId(String mRowId) {
            this.mRowId = mRowId;
            return this;
        }

        public SelectRowPrintExportModelActivityBundler.Builder mRowName(String mRowName) {
            this.mRowName = mRowName;
            return this;
        }

        public SelectRowPrintExportModelActivityBundler.Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public SelectRowPrintExportModelActivityBundler.Builder mEventBusId(String mEventBusId) {
            this.mEventBusId = mEventBusId;
            return this;
        }

        public SelectRowPrintExportModelActivityBundler.Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public SelectRowPrintExportModelActivityBundler.Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public SelectRowPrintExportModelActivityBundler.Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public SelectRowPrintExportModelActivityBundler.Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public SelectRowPrintExportModelActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Builds a fresh Bundle on each call and skips null values. For a value left unset, the
         * Parser's has method returns false and into keeps that field unchanged.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if(this.mAppId != null) {
                bundle.putString(Keys.M_APP_ID, this.mAppId);
            }

            if(this.mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, this.mWorkSheetId);
            }

            if(this.mWorkSheetView != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, this.mWorkSheetView);
            }

            if(this.mRowId != null) {
                bundle.putString(Keys.M_ROW_ID, this.mRowId);
            }

            if(this.mRowName != null) {
                bundle.putString(Keys.M_ROW_NAME, this.mRowName);
            }

            if(this.mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, this.mClass);
            }

            if(this.mEventBusId != null) {
                bundle.putString(Keys.M_EVENT_BUS_ID, this.mEventBusId);
            }

            if(this.mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, this.mProjectId);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectRowPrintExportModelActivity.class);
            intent.putExtras(this.bundle());
            // setFlags replaces the intent's flags with the accumulated value rather than adding
            // to them.
            intent.setFlags(this.flags);
            return intent;
        }

        public void start(Context context) {
            if(this.options == null) {
                context.startActivity(this.intent(context));
            } else {
                context.startActivity(this.intent(context), this.options);
            }

            // The transition is applied only when the context is an Activity. With both ids left
            // at 0, Android plays no custom animation.
            if(context instanceof Activity) {
                ((Activity)context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
            }

        }
    }
}
