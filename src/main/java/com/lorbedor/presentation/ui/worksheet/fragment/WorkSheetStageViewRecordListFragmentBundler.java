/*
 * Moves the start-up values of a WorkSheetStageViewRecordListFragment through its arguments
 * Bundle. A caller chains Builder setters from build() and calls create(), which makes the
 * fragment and attaches a Bundle holding only the values that were set. Later, parse wraps the
 * fragment's arguments and Parser.into copies each value that is present back into the fragment's
 * fields. Keys is the one place the key strings are defined, so Builder and Parser read and write
 * the same entries.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.util.ArrayList;

public class WorkSheetStageViewRecordListFragmentBundler {
    public static final String TAG = "WorkSheetStageViewRecordListFragmentBundler";

    /**
     * Builder.bundle writes and Parser reads under these same strings. The framework keeps
     * fragment arguments across recreation, so if a string is renamed, a Bundle stored under the
     * old key can no longer be read back.
     */
    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_APP_WORK_SHEET = "m_app_work_sheet";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_CONTROL_PERMISSIONS = "m_control_permissions";
        String M_GET_TYPE = "m_get_type";
        String M_HAS_ONE_MORE_VIEW = "m_has_one_more_view";
        String M_IS_APP_LOCK = "m_is_app_lock";
        String M_IS_EXPIRE = "m_is_expire";
    }

    /**
     * Returns the state Bundle it was given, or a new empty one when given null, so the caller
     * always gets a non-null Bundle; no entries are put into it.
     */
    public static Bundle saveState(WorkSheetStageViewRecordListFragment injectionTarget, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(WorkSheetStageViewRecordListFragment injectionTarget, Bundle state) {
    }

    /**
     * Each call returns a separate Builder with every value unset, so settings made for one
     * fragment never carry over to another.
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * The Bundle may be null; nothing is read from it until a Parser method is called.
     */
    public static WorkSheetStageViewRecordListFragmentBundler.Parser parse(Bundle bundle) {
        return new WorkSheetStageViewRecordListFragmentBundler.Parser(bundle);
    }

    @SuppressWarnings("all")
    public static class Builder {
        private String mAppId;

        private AppWorkSheet mAppWorkSheet;

        private WorkSheetView mWorkSheetView;

        private ArrayList<WorkSheetControlPermission> mControlPermissions;

        /**
         * The boxed types let null mean "never set". bundle() skips null fields, so an unset
         * mGetType leaves no key instead of writing 0, and Parser.into then leaves the fragment's
         * own default alone.
         */
        private Integer mGetType;

        private Boolean mHasOneMoreView;

        private Boolean mIsAppLock;

        private Boolean mIsExpire;

        private Builder() {
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
            this.mAppWorkSheet = mAppWorkSheet;
            return this;
        }

        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public Builder mControlPermissions(ArrayList<WorkSheetControlPermission> mControlPermissions) {
            this.mControlPermissions = mControlPermissions;
            return this;
        }

        /**
         * Boxes the primitive, so once this is called the value is always written, even when it is
         * 0.
         */
        public Builder mGetType(int mGetType) {
            this.mGetType = mGetType;
            return this;
        }

        public Builder mHasOneMoreView(boolean mHasOneMoreView) {
            this.mHasOneMoreView = mHasOneMoreView;
            return this;
        }

        public Builder mIsAppLock(boolean mIsAppLock) {
            this.mIsAppLock = mIsAppLock;
            return this;
        }

        public Builder mIsExpire(boolean mIsExpire) {
            this.mIsExpire = mIsExpire;
            return this;
        }

        /**
         * Builds a new Bundle on each call from the current fields and adds a key only for
         * non-null values. For example, with only mAppId("a") and mIsExpire(false) set, the Bundle
         * holds exactly m_app_id and m_is_expire; false is still written because the Boolean is
         * non-null.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mAppWorkSheet != null) {
                bundle.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
            }
            if (mWorkSheetView != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            if (mControlPermissions != null) {
                bundle.putParcelableArrayList(Keys.M_CONTROL_PERMISSIONS, mControlPermissions);
            }
            if (mGetType != null) {
                bundle.putInt(Keys.M_GET_TYPE, mGetType);
            }
            if (mHasOneMoreView != null) {
                bundle.putBoolean(Keys.M_HAS_ONE_MORE_VIEW, mHasOneMoreView);
            }
            if (mIsAppLock != null) {
                bundle.putBoolean(Keys.M_IS_APP_LOCK, mIsAppLock);
            }
            if (mIsExpire != null) {
                bundle.putBoolean(Keys.M_IS_EXPIRE, mIsExpire);
            }
            return bundle;
        }

        /**
         * Attaches bundle() as the arguments of a brand-new fragment, so they are in place before
         * the fragment is added anywhere.
         */
        public WorkSheetStageViewRecordListFragment create() {
            WorkSheetStageViewRecordListFragment fragment = new WorkSheetStageViewRecordListFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    @SuppressWarnings("all")
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Every accessor checks this first, so a null Bundle reads as all keys absent, null
         * objects and the passed defaults.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        /**
         * Returns null both when the Bundle is null and when the key is missing; use hasMAppId to
         * tell whether the entry is there.
         */
        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMAppWorkSheet() {
            return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
        }

        public AppWorkSheet mAppWorkSheet() {
            return isNull() ? null : bundle.getParcelable(Keys.M_APP_WORK_SHEET);
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            return isNull() ? null : bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasMControlPermissions() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL_PERMISSIONS);
        }

        public ArrayList<WorkSheetControlPermission> mControlPermissions() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_CONTROL_PERMISSIONS);
        }

        public boolean hasMGetType() {
            return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
        }

        /**
         * Falls back to defaultValue when the Bundle is null or has no m_get_type entry. For
         * example, mGetType(-1) on an empty Bundle gives -1, and on a Bundle built with
         * mGetType(3) it gives 3.
         */
        public int mGetType(int defaultValue) {
            return !isNull() ? bundle.getInt(Keys.M_GET_TYPE, defaultValue) : defaultValue;
        }

        public boolean hasMHasOneMoreView() {
            return !isNull() && bundle.containsKey(Keys.M_HAS_ONE_MORE_VIEW);
        }

        public boolean mHasOneMoreView(boolean defaultValue) {
            return !isNull() ? bundle.getBoolean(Keys.M_HAS_ONE_MORE_VIEW, defaultValue) : defaultValue;
        }

        public boolean hasMIsAppLock() {
            return !isNull() && bundle.containsKey(Keys.M_IS_APP_LOCK);
        }

        public boolean mIsAppLock(boolean defaultValue) {
            return !isNull() ? bundle.getBoolean(Keys.M_IS_APP_LOCK, defaultValue) : defaultValue;
        }

        public boolean hasMIsExpire() {
            return !isNull() && bundle.containsKey(Keys.M_IS_EXPIRE);
        }

        public boolean mIsExpire(boolean defaultValue) {
            return !isNull() ? bundle.getBoolean(Keys.M_IS_EXPIRE, defaultValue) : defaultValue;
        }

        /**
         * Copies a value into the fragment only when its key is present, so fields with no entry
         * keep what the fragment set them to. For the primitive fields, the field's current value
         * is passed as the default. The key is known to exist, so that default only comes back if
         * the entry holds another type; Bundle then returns the default and the field stays
         * unchanged. injectionTarget must be non-null.
         */
        public void into(WorkSheetStageViewRecordListFragment injectionTarget) {
            if (hasMAppId()) {
                injectionTarget.mAppId = mAppId();
            }
            if (hasMAppWorkSheet()) {
                injectionTarget.mAppWorkSheet = mAppWorkSheet();
            }
            if (hasMWorkSheetView()) {
                injectionTarget.mWorkSheetView = mWorkSheetView();
            }
            if (hasMControlPermissions()) {
                injectionTarget.mControlPermissions = mControlPermissions();
            }
            if (hasMGetType()) {
                injectionTarget.mGetType = mGetType(injectionTarget.mGetType);
            }
            if (hasMHasOneMoreView()) {
                injectionTarget.mHasOneMoreView = mHasOneMoreView(injectionTarget.mHasOneMoreView);
            }
            if (hasMIsAppLock()) {
                injectionTarget.mIsAppLock = mIsAppLock(injectionTarget.mIsAppLock);
            }
            if (hasMIsExpire()) {
                injectionTarget.mIsExpire = mIsExpire(injectionTarget.mIsExpire);
            }

        }
    }
}
