/*
 * Packs the launch values for SelectWorkSheetOptionDialogFragment (a WorksheetTemplateControl
 * parcelable and three id strings) into an argument Bundle, and reads them back out. Builder
 * collects the values through chained setters. Its bundle() writes only the non-null values, and
 * create() attaches that Bundle to a new dialog fragment. Parser wraps a Bundle that may be null,
 * and into() copies each key that is present onto the dialog's fields. saveState and restoreState
 * carry no instance state.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class SelectWorkSheetOptionDialogFragmentBundler {
    public static final String TAG = "SelectWorkSheetOptionDialogFragmentBundler";

    /**
     * Writes nothing into the Bundle. It only supplies a fresh Bundle when outState is null and
     * returns it, so no dialog field is kept through this path.
     */
    public static Bundle saveState(SelectWorkSheetOptionDialogFragment injectableObject,
            Bundle outState) {
        if (outState == null) outState = new Bundle();
        return outState;
    }

    public static void restoreState(SelectWorkSheetOptionDialogFragment injectableObject,
            Bundle savedState) {
    }

    /**
     * These key strings are identical to those in SelectWorkSheetOptionFragmentBundler, so a
     * Bundle built for either fragment can be read by the other's Parser.
     */
    public interface Keys {
        String M_CONTROL = "m_control";
        String M_APP_ID = "m_app_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_PROJECT_ID = "m_project_id";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedState) {
        return new Parser(savedState);
    }

    /**
     * Every accessor accepts a null Bundle: the has methods then return false and the value
     * methods return null. A dialog created without arguments therefore parses without error.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMControl() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL);
        }

        public WorksheetTemplateControl mControl() {
            return isNull() ? null : bundle.getParcelable(Keys.M_CONTROL);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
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
         * A field is assigned only when its key exists, so an absent key leaves the field's
         * current value in place. A key that is present but stored as null still overwrites the
         * field with null.
         */
        public void into(SelectWorkSheetOptionDialogFragment injectableObject) {
            if (hasMControl()) {
                injectableObject.mControl = mControl();
            }
            if (hasMAppId()) {
                injectableObject.mAppId = mAppId();
            }
            if (hasMWorkSheetId()) {
                injectableObject.mWorkSheetId = mWorkSheetId();
            }
            if (hasMProjectId()) {
                injectableObject.mProjectId = mProjectId();
            }
        }
    }

    public static class Builder {
        private WorksheetTemplateControl mControl;
        private String mAppId;
        private String mWorkSheetId;
        private String mProjectId;

        private Builder() {
        }

        public Builder mControl(WorksheetTemplateControl mControl) {
            this.mControl = mControl;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        /**
         * Null values are skipped rather than stored. For example, building with only mAppId("a1")
         * yields a Bundle holding just m_app_id, and Parser.hasMControl() later reports false for
         * it.
         */
        public Bundle bundle() {
            Bundle bundler = new Bundle();
            if (this.mControl != null) {
                bundler.putParcelable(Keys.M_CONTROL, mControl);
            }
            if (this.mAppId != null) {
                bundler.putString(Keys.M_APP_ID, mAppId);
            }
            if (this.mWorkSheetId != null) {
                bundler.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (this.mProjectId != null) {
                bundler.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            return bundler;
        }

        /**
         * The arguments are set on the new instance before it is returned, so they are in place
         * before any caller shows the dialog.
         */
        public SelectWorkSheetOptionDialogFragment create() {
            SelectWorkSheetOptionDialogFragment object = new SelectWorkSheetOptionDialogFragment();
            object.setArguments(bundle());
            return object;
        }
    }
}
