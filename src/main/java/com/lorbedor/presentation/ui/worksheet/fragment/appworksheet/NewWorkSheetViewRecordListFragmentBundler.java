/*
 * Passes the start-up values of a NewWorkSheetViewRecordListFragment through its arguments Bundle.
 * Builder, reached from build(), collects optional values, and create() attaches them to a new
 * fragment. parse wraps a Bundle, which may be null, and Parser.into writes each value that is
 * present into the fragment's matching field. Five of the Keys strings are the same as the
 * stage-view bundler's keys, while the expiry flag uses is_app_expire.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.util.ArrayList;

public class NewWorkSheetViewRecordListFragmentBundler {
    public static final String TAG = "NewWorkSheetViewRecordListFragmentBundler";

    /**
     * Builder and Parser both use these strings; a Bundle written under one key name cannot be
     * read under a changed one.
     */
    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_APP_WORK_SHEET = "m_app_work_sheet";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_CONTROL_PERMISSIONS = "m_control_permissions";
        String M_GET_TYPE = "m_get_type";
        String IS_APP_EXPIRE = "is_app_expire";
    }

    /**
     * Returns state unchanged, or a new empty Bundle when given null; no fragment fields are
     * stored in it.
     */
    public static Bundle saveState(NewWorkSheetViewRecordListFragment injectionTarget, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(NewWorkSheetViewRecordListFragment injectionTarget, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static NewWorkSheetViewRecordListFragmentBundler.Parser parse(Bundle bundle) {
        return new NewWorkSheetViewRecordListFragmentBundler.Parser(bundle);
    }

    @SuppressWarnings("all")
    public static class Builder {
        private String mAppId;

        private AppWorkSheet mAppWorkSheet;

        private WorkSheetView mWorkSheetView;

        private ArrayList<WorkSheetControlPermission> mControlPermissions;

        /**
         * Boxed so that null means unset: bundle() then leaves out the key and the fragment's own
         * default survives into(). An explicit mGetType(0) or isAppExpire(false) is still written.
         */
        private Integer mGetType;

        private Boolean isAppExpire;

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

        public Builder mGetType(int mGetType) {
            this.mGetType = mGetType;
            return this;
        }

        public Builder isAppExpire(boolean isAppExpire) {
            this.isAppExpire = isAppExpire;
            return this;
        }

        /**
         * Builds a fresh Bundle on each call. For example,
         * build().mAppId("x").mGetType(1).bundle() holds only m_app_id and m_get_type, and
         * hasIsAppExpire on it returns false.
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
            if (isAppExpire != null) {
                bundle.putBoolean(Keys.IS_APP_EXPIRE, isAppExpire);
            }
            return bundle;
        }

        /**
         * Attaches the arguments to the brand-new fragment before returning it, so they are in
         * place before any lifecycle callback can read them.
         */
        public NewWorkSheetViewRecordListFragment create() {
            NewWorkSheetViewRecordListFragment fragment = new NewWorkSheetViewRecordListFragment();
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
         * Every accessor checks this first. With a null Bundle, every has method returns false,
         * the object getters return null and the primitive getters return the supplied default.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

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

        /**
         * Returns null if the Bundle is null or has no entry under m_control_permissions.
         */
        public ArrayList<WorkSheetControlPermission> mControlPermissions() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_CONTROL_PERMISSIONS);
        }

        public boolean hasMGetType() {
            return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
        }

        public int mGetType(int defaultValue) {
            return !isNull() ? bundle.getInt(Keys.M_GET_TYPE, defaultValue) : defaultValue;
        }

        public boolean hasIsAppExpire() {
            return !isNull() && bundle.containsKey(Keys.IS_APP_EXPIRE);
        }

        /**
         * Returns defaultValue when the Bundle is null or lacks is_app_expire. For example,
         * isAppExpire(true) on a Bundle built without the setter gives true.
         */
        public boolean isAppExpire(boolean defaultValue) {
            return !isNull() ? bundle.getBoolean(Keys.IS_APP_EXPIRE, defaultValue) : defaultValue;
        }

        /**
         * Assigns a field only when its has method is true, so absent entries never overwrite the
         * fragment's values with null or false. The primitive reads pass the field's current value
         * as the fallback, which applies only if the entry holds another type. injectionTarget
         * must not be null.
         */
        public void into(NewWorkSheetViewRecordListFragment injectionTarget) {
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
            if (hasIsAppExpire()) {
                injectionTarget.isAppExpire = isAppExpire(injectionTarget.isAppExpire);
            }
        }
    }
}
