/*
 * Packs the twelve arguments of WorkSheetFilterDialogFragment into an Android Bundle and copies
 * them back onto the fragment's fields. Callers chain Builder setters and then call bundle() or
 * create(); create() attaches that Bundle to a new fragment as its arguments. On the reading side,
 * Parser wraps a Bundle and its into() copies each key that is present onto the matching field of
 * the target. Both sides depend on the string constants in Keys, so a key is only read back if it
 * was written under the same constant.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class WorkSheetFilterDialogFragmentBundler {

    public static final String TAG = "WorkSheetFilterDialogFragmentBundler";

    /**
     * Returns the given state unchanged, or a new empty Bundle when state is null. The target
     * fragment is never read, so nothing is added to the state.
     */
    public static Bundle saveState(WorkSheetFilterDialogFragment target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Reads nothing from state and changes nothing on the target.
     */
    public static void restoreState(WorkSheetFilterDialogFragment target, Bundle state) {
    }

    /**
     * Each constant is used twice, once by Builder.bundle() to write a value and once by the
     * matching Parser getter and has...() check to read it.
     */
    public interface Keys {
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_PROJECT_ID = "m_project_id";
        String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
        String M_FILTERS = "m_filters";
        String M_IS_UNREAD = "m_is_unread";
        String M_IS_MY = "m_is_my";
        String M_FILTER_ID = "m_filter_id";
        String M_CLASS = "m_class";
        String M_CURRENT_USER_ID = "m_current_user_id";
        String M_APP_ID = "m_app_id";
        String M_PERMISSION_TYPE = "m_permission_type";
        String M_CUSTOM_FILTER_ITEMS = "m_custom_filter_items";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedState) {
        return new Parser(savedState);
    }

    /**
     * Every field starts as null, and bundle() leaves null fields out of the Bundle, so Parser's
     * has...() checks report them as absent. The two flags and the permission type are held boxed
     * so that a value never set can be told apart from false or 0.
     */
    public static class Builder {
        private String mWorkSheetId;
        private String mProjectId;
        private WorksheetTemplateEntity mWorksheetTemplateEntity;
        private ArrayList<WorkSheetFilterList> mFilters;
        private Boolean mIsUnread;
        private Boolean mIsMy;
        private String mFilterId;
        private Class mClass;
        private String mCurrentUserId;
        private String mAppId;
        private Integer mPermissionType;
        private ArrayList<WorkSheetFilterItem> mCustomFilterItems;

        private Builder() {
        }

        public Builder mWorkSheetId(@NonNull String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mProjectId(@NonNull String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mWorksheetTemplateEntity(@NonNull WorksheetTemplateEntity mWorksheetTemplateEntity) {
            this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
            return this;
        }

        public Builder mFilters(@NonNull ArrayList<WorkSheetFilterList> mFilters) {
            this.mFilters = mFilters;
            return this;
        }

        public Builder mIsUnread(boolean mIsUnread) {
            this.mIsUnread = mIsUnread;
            return this;
        }

        public Builder mIsMy(boolean mIsMy) {
            this.mIsMy = mIsMy;
            return this;
        }

        public Builder mFilterId(@NonNull String mFilterId) {
            this.mFilterId = mFilterId;
            return this;
        }

        public Builder mClass(@NonNull Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mCurrentUserId(@NonNull String mCurrentUserId) {
            this.mCurrentUserId = mCurrentUserId;
            return this;
        }

        public Builder mAppId(@NonNull String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mPermissionType(@NonNull int mPermissionType) {
            this.mPermissionType = mPermissionType;
            return this;
        }

        public Builder mCustomFilterItems(@NonNull ArrayList<WorkSheetFilterItem> mCustomFilterItems) {
            this.mCustomFilterItems = mCustomFilterItems;
            return this;
        }

        /**
         * Builds a fresh Bundle on each call and writes only the fields that were set. For
         * example, a builder with only mIsMy(true) called yields a Bundle holding the single key
         * m_is_my. Lists and the template entity go in as Parcelables and mClass goes in as a
         * Serializable.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorkSheetId != null) bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            if (mProjectId != null) bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            if (mWorksheetTemplateEntity != null) bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
            if (mFilters != null) bundle.putParcelableArrayList(Keys.M_FILTERS, mFilters);
            if (mIsUnread != null) bundle.putBoolean(Keys.M_IS_UNREAD, mIsUnread);
            if (mIsMy != null) bundle.putBoolean(Keys.M_IS_MY, mIsMy);
            if (mFilterId != null) bundle.putString(Keys.M_FILTER_ID, mFilterId);
            if (mClass != null) bundle.putSerializable(Keys.M_CLASS, mClass);
            if (mCurrentUserId != null) bundle.putString(Keys.M_CURRENT_USER_ID, mCurrentUserId);
            if (mAppId != null) bundle.putString(Keys.M_APP_ID, mAppId);
            if (mPermissionType != null) bundle.putInt(Keys.M_PERMISSION_TYPE, mPermissionType);
            if (mCustomFilterItems != null) bundle.putParcelableArrayList(Keys.M_CUSTOM_FILTER_ITEMS, mCustomFilterItems);
            return bundle;
        }

        /**
         * Sets no field on the fragment directly; the values reach the fragment's fields only
         * through the arguments Bundle, which Parser.into copies onto them.
         */
        public WorkSheetFilterDialogFragment create() {
            WorkSheetFilterDialogFragment fragment = new WorkSheetFilterDialogFragment();
            fragment.setArguments(bundle());
            return fragment;
        }

    }

    /**
     * Read-only view over a Bundle that may be null. Each getter checks isNull() first, so a null
     * Bundle yields null, or the caller's default for the boolean and int getters, instead of
     * throwing.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle savedInstanceState) {
            this.bundle = savedInstanceState;
        }

        public boolean isNull() {
            return bundle == null;
        }

        /**
         * Each has...() check tests whether the key is present, not whether its value is non-null.
         * into() relies on this to leave a field alone when its key is missing.
         */
        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        @Nullable
        public String mWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        @Nullable
        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMWorksheetTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        @Nullable
        public WorksheetTemplateEntity mWorksheetTemplateEntity() {
            return isNull() ? null : (WorksheetTemplateEntity) bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public boolean hasMFilters() {
            return !isNull() && bundle.containsKey(Keys.M_FILTERS);
        }

        @Nullable
        public ArrayList<WorkSheetFilterList> mFilters() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_FILTERS);
        }

        public boolean hasMIsUnread() {
            return !isNull() && bundle.containsKey(Keys.M_IS_UNREAD);
        }

        /**
         * defaultIfNull is returned both when the Bundle is null and when the key is absent.
         * into() passes the target's current value here, so the field keeps its value in either
         * case.
         */
        public boolean mIsUnread(boolean defaultIfNull) {
            return isNull() ? defaultIfNull : bundle.getBoolean(Keys.M_IS_UNREAD, defaultIfNull);
        }

        public boolean hasMIsMy() {
            return !isNull() && bundle.containsKey(Keys.M_IS_MY);
        }

        public boolean mIsMy(boolean defaultIfNull) {
            return isNull() ? defaultIfNull : bundle.getBoolean(Keys.M_IS_MY, defaultIfNull);
        }

        public boolean hasMFilterId() {
            return !isNull() && bundle.containsKey(Keys.M_FILTER_ID);
        }

        @Nullable
        public String mFilterId() {
            return isNull() ? null : bundle.getString(Keys.M_FILTER_ID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Unlike the other getters, this one reads only when the key exists. It passes the
         * Serializable through Utils.silentCast with java.lang.Class as the expected type, null as
         * the fallback and TAG for logging.
         */
        @SuppressWarnings("unchecked")
        @Nullable
        public Class mClass() {
            Class result = null;
            if (hasMClass()) {
                result = (Class) Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS),
                        "java.lang.Class", null,
                        TAG);
            }
            return result;
        }

        public boolean hasMCurrentUserId() {
            return !isNull() && bundle.containsKey(Keys.M_CURRENT_USER_ID);
        }

        @Nullable
        public String mCurrentUserId() {
            return isNull() ? null : bundle.getString(Keys.M_CURRENT_USER_ID);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        @Nullable
        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMPermissionType() {
            return !isNull() && bundle.containsKey(Keys.M_PERMISSION_TYPE);
        }

        public int mPermissionType(int defaultIfNull) {
            return isNull() ? defaultIfNull : bundle.getInt(Keys.M_PERMISSION_TYPE, defaultIfNull);
        }

        public boolean hasMCustomFilterItems() {
            return !isNull() && bundle.containsKey(Keys.M_CUSTOM_FILTER_ITEMS);
        }

        @Nullable
        public ArrayList<WorkSheetFilterItem> mCustomFilterItems() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_CUSTOM_FILTER_ITEMS);
        }

        /**
         * Copies every key present in the Bundle onto the matching field of the target and skips
         * absent keys, so those fields keep their earlier values. For example, a Bundle holding
         * only m_filter_id changes only target.mFilterId. A null Bundle makes every has...() check
         * false, so nothing is changed.
         */
        public void into(WorkSheetFilterDialogFragment target) {
            if (hasMWorkSheetId()) target.mWorkSheetId = mWorkSheetId();
            if (hasMProjectId()) target.mProjectId = mProjectId();
            if (hasMWorksheetTemplateEntity()) target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
            if (hasMFilters()) target.mFilters = mFilters();
            // Because hasMIsUnread() already returned true, the stored value is returned. The
            // target's own value is used only if the stored value cannot be read as a boolean.
            if (hasMIsUnread()) target.mIsUnread = mIsUnread(target.mIsUnread);
            if (hasMIsMy()) target.mIsMy = mIsMy(target.mIsMy);
            if (hasMFilterId()) target.mFilterId = mFilterId();
            if (hasMClass()) target.mClass = mClass();
            if (hasMCurrentUserId()) target.mCurrentUserId = mCurrentUserId();
            if (hasMAppId()) target.mAppId = mAppId();
            if (hasMPermissionType()) target.mPermissionType = mPermissionType(target.mPermissionType);
            if (hasMCustomFilterItems()) target.mCustomFilterItems = mCustomFilterItems();
        }
    }
}
