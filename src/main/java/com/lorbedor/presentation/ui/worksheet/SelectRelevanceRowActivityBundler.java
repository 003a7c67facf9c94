/*
 * Carries the launch arguments of SelectRelevanceRowActivity through an Intent's extras and copies
 * them back onto the activity's fields. A caller gets a Builder from build(), sets the values it
 * needs, and then takes the Bundle, an Intent, or calls start(). Only values that were set are
 * written, so unset keys are simply absent. On the receiving side, parse() wraps a Bundle or an
 * Intent's extras in a Parser, whose into() copies each present key onto the matching target field
 * and leaves the other fields as they were. Both sides share the string constants in Keys, while
 * saveState and restoreState add and read no entries.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class SelectRelevanceRowActivityBundler {
    public static final String TAG = "SelectRelevanceRowActivityBundler";

    /**
     * Builder.bundle() writes and Parser reads through these same constants, so each key must keep
     * one value type on both sides: strings, booleans, an int, a Serializable Class, a Parcelable
     * WorksheetTemplateControl and a string list.
     */
    public interface Keys {
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_SELECTED_ROW_JSON = "m_selected_row_json";
        String IS_SINGLE_SELECT = "is_single_select";
        String ENTITY_NAME = "entity_name";
        String M_ID = "m_id";
        String M_CLASS = "m_class";
        String M_PROJECT_ID = "m_project_id";
        String M_RELEVANCE_WORK_SHEET_ID = "m_relevance_work_sheet_id";
        String M_RELEVANCE_SOURCE_CONTROL_ID = "m_relevance_source_control_id";
        String M_APP_ID = "m_app_id";
        String M_VIEW_ID = "m_view_id";
        String M_ROW_ID = "m_row_id";
        String M_RELEVANCE_APP_ID = "m_relevance_app_id";
        String M_RELEVANCED_CONTROL = "m_relevanced_control";
        String M_SEARCH_KEY = "m_search_key";
        String M_SELECTED_IDS = "m_selected_ids";
        String M_ONLY_SELECT_ROW = "m_only_select_row";
        String M_SHOW_CONTINUE_CREATE = "m_show_continue_create";
        String M_AUTO_COUNT = "m_auto_count";
    }

    /**
     * Hands back the given bundle, or a new empty one when it is null, without putting any entries
     * into it, so the caller always receives a non-null Bundle.
     */
    public static Bundle saveState(SelectRelevanceRowActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Reads nothing from state and leaves the target unchanged.
     */
    public static void restoreState(SelectRelevanceRowActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * A null bundle is accepted: the Parser then reports false from every has method and returns
     * null, or the supplied default, from every getter.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent gets a Parser over null. Otherwise getExtras() is used, which is null when the
     * Intent carries no extras, and that gives the same empty behaviour.
     */
    public static Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    /**
     * Read-only view over one Bundle. Each value has a has method that checks for the key, and a
     * getter that reads it, or returns null or the caller's default.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Every accessor checks this first, so none of them dereferences a missing bundle.
         */
        public boolean isNull() {
            return bundle == null;
        }

        /**
         * Key presence is tested separately from the value because the getters cannot tell an
         * absent key from a stored default. into() relies on this to skip fields the caller never
         * set.
         */
        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMSelectedRowJson() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_ROW_JSON);
        }

        public String mSelectedRowJson() {
            return isNull() ? null : bundle.getString(Keys.M_SELECTED_ROW_JSON);
        }

        public boolean hasIsSingleSelect() {
            return !isNull() && bundle.containsKey(Keys.IS_SINGLE_SELECT);
        }

        /**
         * The default is returned both when there is no bundle and when the key is missing. Bundle
         * also returns it when the key holds a non-boolean. into() passes the target's current
         * value here, so those cases leave the field unchanged.
         */
        public boolean isSingleSelect(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_SINGLE_SELECT, defaultValue);
        }

        public boolean hasEntityName() {
            return !isNull() && bundle.containsKey(Keys.ENTITY_NAME);
        }

        public String entityName() {
            return isNull() ? null : bundle.getString(Keys.ENTITY_NAME);
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            return isNull() ? null : bundle.getString(Keys.M_ID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Unlike the other getters, this one tests the key itself before reading. It passes the
         * stored Serializable to Utils.silentCast along with the field name, the expected type
         * name, a null fallback and the bundler's name, instead of casting directly.
         */
        public Class mClass() {
            return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, "SelectRelevanceRowActivityBundler") : null;
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMRelevanceWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_RELEVANCE_WORK_SHEET_ID);
        }

        public String mRelevanceWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_RELEVANCE_WORK_SHEET_ID);
        }

        public boolean hasMRelevanceSourceControlId() {
            return !isNull() && bundle.containsKey(Keys.M_RELEVANCE_SOURCE_CONTROL_ID);
        }

        public String mRelevanceSourceControlId() {
            return isNull() ? null : bundle.getString(Keys.M_RELEVANCE_SOURCE_CONTROL_ID);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMViewId() {
            return !isNull() && bundle.containsKey(Keys.M_VIEW_ID);
        }

        public String mViewId() {
            return isNull() ? null : bundle.getString(Keys.M_VIEW_ID);
        }

        public boolean hasMRowId() {
            return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
        }

        public String mRowId() {
            return isNull() ? null : bundle.getString(Keys.M_ROW_ID);
        }

        public boolean hasMRelevanceAppId() {
            return !isNull() && bundle.containsKey(Keys.M_RELEVANCE_APP_ID);
        }

        public String mRelevanceAppId() {
            return isNull() ? null : bundle.getString(Keys.M_RELEVANCE_APP_ID);
        }

        public boolean hasMRelevancedControl() {
            return !isNull() && bundle.containsKey(Keys.M_RELEVANCED_CONTROL);
        }

        /**
         * getParcelable is generic, so the cast to WorksheetTemplateControl happens at the return.
         * A different Parcelable stored under this key would throw ClassCastException here rather
         * than yield null.
         */
        public WorksheetTemplateControl mRelevancedControl() {
            return isNull() ? null : bundle.getParcelable(Keys.M_RELEVANCED_CONTROL);
        }

        public boolean hasMSearchKey() {
            return !isNull() && bundle.containsKey(Keys.M_SEARCH_KEY);
        }

        public String mSearchKey() {
            return isNull() ? null : bundle.getString(Keys.M_SEARCH_KEY);
        }

        public boolean hasMSelectedIds() {
            return !isNull() && bundle.containsKey(Keys.M_SELECTED_IDS);
        }

        /**
         * Yields null when there is no bundle or the key is absent, so callers must handle null as
         * well as an empty list.
         */
        public ArrayList<String> mSelectedIds() {
            return isNull() ? null : bundle.getStringArrayList(Keys.M_SELECTED_IDS);
        }

        public boolean hasMOnlySelectRow() {
            return !isNull() && bundle.containsKey(Keys.M_ONLY_SELECT_ROW);
        }

        public boolean mOnlySelectRow(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_ONLY_SELECT_ROW, defaultValue);
        }

        public boolean hasMShowContinueCreate() {
            return !isNull() && bundle.containsKey(Keys.M_SHOW_CONTINUE_CREATE);
        }

        public boolean mShowContinueCreate(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_SHOW_CONTINUE_CREATE, defaultValue);
        }

        public boolean hasMAutoCount() {
            return !isNull() && bundle.containsKey(Keys.M_AUTO_COUNT);
        }

        /**
         * With 3 stored under the key, mAutoCount(0) returns 3. With the key absent, or the bundle
         * null, it returns the 0 passed in.
         */
        public int mAutoCount(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_AUTO_COUNT, defaultValue);
        }

        /**
         * Assigns a field only when its key is present, so any values the target already holds
         * survive for keys the sender omitted. For the primitive fields, the field's own value is
         * the default, so a mistyped entry keeps it. For String fields, a present key holding
         * another type gives null, because getString returns null then.
         */
        public void into(SelectRelevanceRowActivity target) {
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
            if (hasMSelectedRowJson()) {
                target.mSelectedRowJson = mSelectedRowJson();
            }
            if (hasIsSingleSelect()) {
                target.isSingleSelect = isSingleSelect(target.isSingleSelect);
            }
            if (hasEntityName()) {
                target.entityName = entityName();
            }
            if (hasMId()) {
                target.mId = mId();
            }
            if (hasMClass()) {
                target.mClass = mClass();
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
            if (hasMRelevanceWorkSheetId()) {
                target.mRelevanceWorkSheetId = mRelevanceWorkSheetId();
            }
            if (hasMRelevanceSourceControlId()) {
                target.mRelevanceSourceControlId = mRelevanceSourceControlId();
            }
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMViewId()) {
                target.mViewId = mViewId();
            }
            if (hasMRowId()) {
                target.mRowId = mRowId();
            }
            if (hasMRelevanceAppId()) {
                target.mRelevanceAppId = mRelevanceAppId();
            }
            if (hasMRelevancedControl()) {
                target.mRelevancedControl = mRelevancedControl();
            }
            if (hasMSearchKey()) {
                target.mSearchKey = mSearchKey();
            }
            if (hasMSelectedIds()) {
                target.mSelectedIds = mSelectedIds();
            }
            if (hasMOnlySelectRow()) {
                target.mOnlySelectRow = mOnlySelectRow(target.mOnlySelectRow);
            }
            if (hasMShowContinueCreate()) {
                target.mShowContinueCreate = mShowContinueCreate(target.mShowContinueCreate);
            }
            if (hasMAutoCount()) {
                target.mAutoCount = mAutoCount(target.mAutoCount);
            }
        }
    }

    /**
     * Collects launch values before they are written. Boolean and Integer are boxed so that null
     * means not set, which lets bundle() omit the key. A primitive would always write false or 0
     * and override the receiver's own defaults.
     */
    public static class Builder {
        private String mWorkSheetId;
        private String mSelectedRowJson;
        private Boolean isSingleSelect;
        private String entityName;
        private String mId;
        private Class mClass;
        private String mProjectId;
        private String mRelevanceWorkSheetId;
        private String mRelevanceSourceControlId;
        private String mAppId;
        private String mViewId;
        private String mRowId;
        private String mRelevanceAppId;
        private WorksheetTemplateControl mRelevancedControl;
        private String mSearchKey;
        private ArrayList<String> mSelectedIds;
        private Boolean mOnlySelectRow;
        private Boolean mShowContinueCreate;
        private Integer mAutoCount;
        /**
         * Starts at 0, meaning no Intent flags. It only accumulates through addFlag.
         */
        private int flags;
        private Bundle options;
        /**
         * Both animation ids default to 0, which Android treats as no animation. They are used
         * only when start() receives an Activity.
         */
        private int enterAnimRes;
        private int exitAnimRes;

        private Builder() {
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mSelectedRowJson(String mSelectedRowJson) {
            this.mSelectedRowJson = mSelectedRowJson;
            return this;
        }

        /**
         * The primitive argument is boxed into the field, so calling this with false still writes
         * the key and the receiver will see hasIsSingleSelect() as true.
         */
        public Builder isSingleSelect(boolean isSingleSelect) {
            this.isSingleSelect = isSingleSelect;
            return this;
        }

        public Builder entityName(String entityName) {
            this.entityName = entityName;
            return this;
        }

        public Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mRelevanceWorkSheetId(String mRelevanceWorkSheetId) {
            this.mRelevanceWorkSheetId = mRelevanceWorkSheetId;
            return this;
        }

        public Builder mRelevanceSourceControlId(String mRelevanceSourceControlId) {
            this.mRelevanceSourceControlId = mRelevanceSourceControlId;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mViewId(String mViewId) {
            this.mViewId = mViewId;
            return this;
        }

        public Builder mRowId(String mRowId) {
            this.mRowId = mRowId;
            return this;
        }

        public Builder mRelevanceAppId(String mRelevanceAppId) {
            this.mRelevanceAppId = mRelevanceAppId;
            return this;
        }

        public Builder mRelevancedControl(WorksheetTemplateControl mRelevancedControl) {
            this.mRelevancedControl = mRelevancedControl;
            return this;
        }

        public Builder mSearchKey(String mSearchKey) {
            this.mSearchKey = mSearchKey;
            return this;
        }

        /**
         * The list reference is kept as given and placed into the bundle when bundle() runs, so
         * changes made to it before then are included.
         */
        public Builder mSelectedIds(ArrayList<String> mSelectedIds) {
            this.mSelectedIds = mSelectedIds;
            return this;
        }

        public Builder mOnlySelectRow(boolean mOnlySelectRow) {
            this.mOnlySelectRow = mOnlySelectRow;
            return this;
        }

        public Builder mShowContinueCreate(boolean mShowContinueCreate) {
            this.mShowContinueCreate = mShowContinueCreate;
            return this;
        }

        public Builder mAutoCount(int mAutoCount) {
            this.mAutoCount = mAutoCount;
            return this;
        }

        /**
         * Flags are OR-ed together, not replaced: calling addFlag(1) and then addFlag(4) leaves 5,
         * and there is no way to clear one once added.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int resId) {
            this.enterAnimRes = resId;
            return this;
        }

        public Builder exitAnimRes(int resId) {
            this.exitAnimRes = resId;
            return this;
        }

        /**
         * When left null, start() uses the one-argument startActivity. When set, the bundle is
         * passed as the activity options.
         */
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Builds a fresh Bundle on each call from the fields set so far. Null fields are skipped,
         * so, for example, setting only mWorkSheetId and mAutoCount(2) gives a bundle with just
         * those two keys, and every other has method returns false on the receiving side.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorkSheetId != null)
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            if (mSelectedRowJson != null)
                bundle.putString(Keys.M_SELECTED_ROW_JSON, mSelectedRowJson);
            if (isSingleSelect != null)
                bundle.putBoolean(Keys.IS_SINGLE_SELECT, isSingleSelect);
            if (entityName != null)
                bundle.putString(Keys.ENTITY_NAME, entityName);
            if (mId != null)
                bundle.putString(Keys.M_ID, mId);
            if (mClass != null)
                bundle.putSerializable(Keys.M_CLASS, mClass);
            if (mProjectId != null)
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            if (mRelevanceWorkSheetId != null)
                bundle.putString(Keys.M_RELEVANCE_WORK_SHEET_ID, mRelevanceWorkSheetId);
            if (mRelevanceSourceControlId != null)
                bundle.putString(Keys.M_RELEVANCE_SOURCE_CONTROL_ID, mRelevanceSourceControlId);
            if (mAppId != null)
                bundle.putString(Keys.M_APP_ID, mAppId);
            if (mViewId != null)
                bundle.putString(Keys.M_VIEW_ID, mViewId);
            if (mRowId != null)
                bundle.putString(Keys.M_ROW_ID, mRowId);
            if (mRelevanceAppId != null)
                bundle.putString(Keys.M_RELEVANCE_APP_ID, mRelevanceAppId);
            if (mRelevancedControl != null)
                bundle.putParcelable(Keys.M_RELEVANCED_CONTROL, mRelevancedControl);
            if (mSearchKey != null)
                bundle.putString(Keys.M_SEARCH_KEY, mSearchKey);
            if (mSelectedIds != null)
                bundle.putStringArrayList(Keys.M_SELECTED_IDS, mSelectedIds);
            if (mOnlySelectRow != null)
                bundle.putBoolean(Keys.M_ONLY_SELECT_ROW, mOnlySelectRow);
            if (mShowContinueCreate != null)
                bundle.putBoolean(Keys.M_SHOW_CONTINUE_CREATE, mShowContinueCreate);
            if (mAutoCount != null)
                bundle.putInt(Keys.M_AUTO_COUNT, mAutoCount);
            return bundle;
        }

        /**
         * The Intent names SelectRelevanceRowActivity explicitly. setFlags replaces any flags the
         * Intent had with exactly the value accumulated by addFlag.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectRelevanceRowActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Builds a new Intent on every call, so the same Builder can launch several times with its
         * current values.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Android applies overridePendingTransition only right after startActivity, which is
            // why it follows the launch here. A non-Activity context has no such call, so it gets
            // the default transition.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
