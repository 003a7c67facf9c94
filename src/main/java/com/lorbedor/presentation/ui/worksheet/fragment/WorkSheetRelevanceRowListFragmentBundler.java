/*
 * Packs arguments for a WorkSheetRelevanceRowListFragment into a Bundle and reads them back into
 * that fragment's fields. A Builder from build() holds nine String and three Boolean values, each
 * null until its setter runs. Its bundle() writes only the non-null ones under the constant names
 * in Keys, and create() attaches that Bundle to a new fragment as its arguments. A Parser from
 * parse() wraps any Bundle, even null, and into() copies each key that is present onto the
 * matching fragment field, leaving absent ones untouched. saveState and restoreState carry no
 * fields at all.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

public class WorkSheetRelevanceRowListFragmentBundler {

    public static final String TAG = "WorkSheetRelevanceRowListFragmentBundler";

    /**
     * Key names shared by Builder.bundle() and Parser. A value written under one constant is only
     * found if the reader uses the same one, so renaming a string here makes Bundles built earlier
     * unreadable to the parser.
     */
    public interface Keys {
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_ROW_ID = "m_row_id";
        String M_CONTROL_ID = "m_control_id";
        String M_HAS_PERMISSION = "m_has_permission";
        String M_PROJECT_ID = "m_project_id";
        String M_APP_ID = "m_app_id";
        String M_VIEW_ID = "m_view_id";
        String M_INSTANCE_ID = "m_instance_id";
        String M_WORK_ID = "m_work_id";
        String M_NEED_LOAD_FROM_NET = "m_need_load_from_net";
        String M_NEED_UPLOAD_DATA = "m_need_upload_data";
        String M_NEED_HIDE_ADD_RECORD = "m_need_hide_add_record";
    }

    /**
     * Returns the given state unchanged, or a fresh empty Bundle when state is null. Nothing is
     * read from target, so no fragment field is saved through this path.
     */
    public static Bundle saveState(WorkSheetRelevanceRowListFragment target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Reads nothing from state and changes nothing on target.
     */
    public static void restoreState(WorkSheetRelevanceRowListFragment target, Bundle state) {
    }

    public static WorkSheetRelevanceRowListFragmentBundler.Builder build() {
        return new WorkSheetRelevanceRowListFragmentBundler.Builder();
    }

    /**
     * A null bundle is accepted, because every Parser method checks isNull() first instead of
     * throwing.
     */
    public static WorkSheetRelevanceRowListFragmentBundler.Parser parse(Bundle bundle) {
        return new WorkSheetRelevanceRowListFragmentBundler.Parser(bundle);
    }

    /**
     * Collects argument values through chained setters that each return this. Calls can come in
     * any order, and a later call for the same field replaces the earlier value.
     */
    public static class Builder {
        private String mWorkSheetId;

        private String mRowId;

        private String mControlId;

        /**
         * Boxed rather than primitive so that null can mean never set. Calling
         * mHasPermission(false) stores false in the Bundle, while not calling it leaves the key
         * out, and the parser then keeps the fragment's own value.
         */
        private Boolean mHasPermission;

        private String mProjectId;

        private String mAppId;

        private String mViewId;

        private String mInstanceId;

        private String mWorkId;

        private Boolean mNeedLoadFromNet;

        private Boolean mNeedUploadData;

        private Boolean mNeedHideAddRecord;

        /**
         * Private, so instances come only from build().
         */
        private Builder() {
        }

        public WorkSheetRelevanceRowListFragmentBundler.Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public WorkSheetRelevanceRowListFragmentBundler.Builder mRowId(String mRowId) {
            this.mRowId = mRowId;
            return this;
        }

        public WorkSheetRelevanceRowListFragmentBundler.Builder mControlId(String mControlId) {
            this.mControlId = mControlId;
            return this;
        }

        public WorkSheetRelevanceRowListFragmentBundler.Builder mHasPermission(boolean mHasPermission) {
            this.mHasPermission = mHasPermission;
            return this;
        }

        public WorkSheetRelevanceRowListFragmentBundler.Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public WorkSheetRelevanceRowListFragmentBundler.Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public WorkSheetRelevanceRowListFragmentBundler.Builder mViewId(String mViewId) {
            this.mViewId = mViewId;
            return this;
        }

        public WorkSheetRelevanceRowListFragmentBundler.Builder mInstanceId(String mInstanceId) {
            this.mInstanceId = mInstanceId;
            return this;
        }

        public WorkSheetRelevanceRowListFragmentBundler.Builder mWorkId(String mWorkId) {
            this.mWorkId = mWorkId;
            return this;
        }

        public WorkSheetRelevanceRowListFragmentBundler.Builder mNeedLoadFromNet(boolean mNeedLoadFromNet) {
            this.mNeedLoadFromNet = mNeedLoadFromNet;
            return this;
        }

        public WorkSheetRelevanceRowListFragmentBundler.Builder mNeedUploadData(boolean mNeedUploadData) {
            this.mNeedUploadData = mNeedUploadData;
            return this;
        }

        public WorkSheetRelevanceRowListFragmentBundler.Builder mNeedHideAddRecord(boolean mNeedHideAddRecord) {
            this.mNeedHideAddRecord = mNeedHideAddRecord;
            return this;
        }

        /**
         * Builds a new Bundle on each call and writes a key only for fields that are non-null, so
         * passing null to a String setter has the same effect as not calling it. For example,
         * build().mRowId("r1").mHasPermission(false).bundle() holds exactly two keys, m_row_id and
         * m_has_permission, and the other ten are absent.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (null != mWorkSheetId) {
                bundle.putString(Keys.M_WORK_SHEET_ID, this.mWorkSheetId);
            }

            if (null != mRowId) {
                bundle.putString(Keys.M_ROW_ID, this.mRowId);
            }

            if (null != mControlId) {
                bundle.putString(Keys.M_CONTROL_ID, this.mControlId);
            }

            if (null != mHasPermission) {
                // The null check above guards this unboxing; without it an unset flag would throw
                // NullPointerException here.
                bundle.putBoolean(Keys.M_HAS_PERMISSION, this.mHasPermission);
            }

            if (null != mProjectId) {
                bundle.putString(Keys.M_PROJECT_ID, this.mProjectId);
            }

            if (null != mAppId) {
                bundle.putString(Keys.M_APP_ID, this.mAppId);
            }

            if (null != mViewId) {
                bundle.putString(Keys.M_VIEW_ID, this.mViewId);
            }

            if (null != mInstanceId) {
                bundle.putString(Keys.M_INSTANCE_ID, this.mInstanceId);
            }

            if (null != mWorkId) {
                bundle.putString(Keys.M_WORK_ID, this.mWorkId);
            }

            if (null != mNeedLoadFromNet) {
                bundle.putBoolean(Keys.M_NEED_LOAD_FROM_NET, this.mNeedLoadFromNet);
            }

            if (null != mNeedUploadData) {
                bundle.putBoolean(Keys.M_NEED_UPLOAD_DATA, this.mNeedUploadData);
            }

            if (null != mNeedHideAddRecord) {
                bundle.putBoolean(Keys.M_NEED_HIDE_ADD_RECORD, this.mNeedHideAddRecord);
            }
            return bundle;
        }

        /**
         * Sets the arguments on a newly constructed fragment. Since bundle() makes a new Bundle
         * each time, calling create() twice gives two fragments with separate argument Bundles.
         */
        public WorkSheetRelevanceRowListFragment create() {
            WorkSheetRelevanceRowListFragment fragment = new WorkSheetRelevanceRowListFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    /**
     * Read-only view over one Bundle, which may be null. The has* methods report whether a key
     * exists, and the getters return the stored value or a fallback.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        /**
         * True only when the bundle exists and contains the key. containsKey is also true for a
         * key mapped to null, which the Builder never writes but other code could.
         */
        public boolean hasMWorkSheetId() {
            return !isNull() && this.bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        /**
         * Returns null both when the bundle is null and when the key is absent, so use
         * hasMWorkSheetId() to tell a missing key from a stored null.
         */
        public String mWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMRowId() {
            return !isNull() && this.bundle.containsKey(Keys.M_ROW_ID);
        }

        public String mRowId() {
            return isNull() ? null : bundle.getString(Keys.M_ROW_ID);
        }

        public boolean hasMControlId() {
            return !isNull() && this.bundle.containsKey(Keys.M_CONTROL_ID);
        }

        public String mControlId() {
            return isNull() ? null : bundle.getString(Keys.M_CONTROL_ID);
        }

        public boolean hasMHasPermission() {
            return !isNull() && this.bundle.containsKey(Keys.M_HAS_PERMISSION);
        }

        /**
         * The caller supplies the result for a null bundle or a missing key, because a primitive
         * boolean has no null to signal absence.
         */
        public boolean mHasPermission(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_HAS_PERMISSION, defaultValue);
        }

        public boolean hasMProjectId() {
            return !isNull() && this.bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMAppId() {
            return !isNull() && this.bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMViewId() {
            return !isNull() && this.bundle.containsKey(Keys.M_VIEW_ID);
        }

        public String mViewId() {
            return isNull() ? null : bundle.getString(Keys.M_VIEW_ID);
        }

        public boolean hasMInstanceId() {
            return !isNull() && this.bundle.containsKey(Keys.M_INSTANCE_ID);
        }

        public String mInstanceId() {
            return isNull() ? null : bundle.getString(Keys.M_INSTANCE_ID);
        }

        public boolean hasMWorkId() {
            return !isNull() && this.bundle.containsKey(Keys.M_WORK_ID);
        }

        public String mWorkId() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_ID);
        }

        public boolean hasMNeedLoadFromNet() {
            return !isNull() && this.bundle.containsKey(Keys.M_NEED_LOAD_FROM_NET);
        }

        public boolean mNeedLoadFromNet(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_NEED_LOAD_FROM_NET, defaultValue);
        }

        public boolean hasMNeedUploadData() {
            return !isNull() && this.bundle.containsKey(Keys.M_NEED_UPLOAD_DATA);
        }

        public boolean mNeedUploadData(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_NEED_UPLOAD_DATA, defaultValue);
        }

        public boolean hasMNeedHideAddRecord() {
            return !isNull() && this.bundle.containsKey(Keys.M_NEED_HIDE_ADD_RECORD);
        }

        public boolean mNeedHideAddRecord(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_NEED_HIDE_ADD_RECORD, defaultValue);
        }

        /**
         * Copies only the keys present in the bundle, so fields without a key keep whatever value
         * the fragment already had. A null bundle makes every has* check false and changes
         * nothing. With a bundle holding only m_row_id = "r1", just mRowId is set. Fields are
         * assigned directly, so they must stay accessible from this package.
         */
        public void into(WorkSheetRelevanceRowListFragment injectionTarget) {
            if (hasMWorkSheetId()) {
                // A key that is present with a null value still overwrites the field with null,
                // because only the key's presence is checked.
                injectionTarget.mWorkSheetId = mWorkSheetId();
            }
            if (hasMRowId()) {
                injectionTarget.mRowId = mRowId();
            }
            if (hasMControlId()) {
                injectionTarget.mControlId = mControlId();
            }
            if (hasMHasPermission()) {
                // The field's current value is passed as the fallback, so if no boolean can be
                // read under the key the field keeps what it had.
                injectionTarget.mHasPermission = mHasPermission(injectionTarget.mHasPermission);
            }
            if (hasMProjectId()) {
                injectionTarget.mProjectId = mProjectId();
            }
            if (hasMAppId()) {
                injectionTarget.mAppId = mAppId();
            }
            if (hasMViewId()) {
                injectionTarget.mViewId = mViewId();
            }
            if (hasMInstanceId()) {
                injectionTarget.mInstanceId = mInstanceId();
            }
            if (hasMWorkId()) {
                injectionTarget.mWorkId = mWorkId();
            }
            if (hasMNeedLoadFromNet()) {
                injectionTarget.mNeedLoadFromNet = mNeedLoadFromNet(injectionTarget.mNeedLoadFromNet);
            }
            if (hasMNeedUploadData()) {
                injectionTarget.mNeedUploadData = mNeedUploadData(injectionTarget.mNeedUploadData);
            }
            if (hasMNeedHideAddRecord()) {
                injectionTarget.mNeedHideAddRecord = mNeedHideAddRecord(injectionTarget.mNeedHideAddRecord);
            }
        }
    }
}
