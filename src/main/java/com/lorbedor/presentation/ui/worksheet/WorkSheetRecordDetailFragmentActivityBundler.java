/*
 * Carries launch arguments for WorkSheetRecordDetailFragmentActivity through an Intent's extras
 * and copies them back onto the activity's fields. A caller chains setters on the Builder returned
 * by build(), then calls bundle(), intent() or start(). Each value that was set is written under
 * its string in Keys, and unset values are left out of the Bundle. On the receiving side, parse()
 * wraps the extras in a Parser whose has* checks and typed getters read those same keys, and
 * into() assigns each present value to the matching field of the target. saveState and
 * restoreState store and restore nothing, so only the launch extras reach the activity.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import in.workarounds.bundler.annotations.Utils;

/**
 * Has static entry points only. The nested Builder and Parser carry all state, and Keys ties the
 * writing side to the reading side, so changing a key string changes both at once.
 */
public class WorkSheetRecordDetailFragmentActivityBundler {
    /**
     * Equals the class's simple name and is passed to Utils.silentCast in Parser.mClass()
     * alongside the field name.
     */
    public static final String TAG = "WorkSheetRecordDetailFragmentActivityBundler";

    /**
     * Leaves the given Bundle untouched and returns it, or returns a fresh empty one when state is
     * null, so callers get a non-null Bundle back. target is not read and no field is saved.
     */
    public static Bundle saveState(WorkSheetRecordDetailFragmentActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Reads nothing from state and does not change target, matching saveState, which writes
     * nothing.
     */
    public static void restoreState(WorkSheetRecordDetailFragmentActivity target, Bundle state) {
    }

    /**
     * This is the only way to obtain a Builder, since its constructor is private. Each call starts
     * with every argument unset.
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * A null intent and an intent without extras both end in a Parser whose bundle is null,
     * because getExtras() returns null when nothing was put. Every has* method then reports false
     * and every getter returns null or the given default.
     */
    public static Parser parse(Intent intent) {
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    /**
     * Wraps the Bundle without copying it, so later changes to that Bundle are seen by the
     * Parser's getters.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Holds the extra names shared by Builder.bundle() and Parser. Each value is the field name in
     * snake case, and a value round-trips only if both sides use the same constant.
     */
    public interface Keys {
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_ROW_ID = "m_row_id";
        String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
        String M_PROJECT_ID = "m_project_id";
        String M_GET_TYPE = "m_get_type";
        String M_SHEET_RECORD_TYPE = "m_sheet_record_type";
        String M_SOURCE_ID = "m_source_id";
        String M_CLASS = "m_class";
        String M_WORK_SHEET_DETAIL = "m_work_sheet_detail";
        String IS_FROM_HISTORY_LIST = "is_from_history_list";
        String M_RELEVANCE_WORK_SHEET_ID = "m_relevance_work_sheet_id";
        String M_RELEVANCE_SOURCE_CONTROL_ID = "m_relevance_source_control_id";
        String M_INTO_COMMENT_ACTIVITY = "m_into_comment_activity";
        String M_APP_ID = "m_app_id";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_STAGE_VIEW_GROUP_CONTROL = "m_stage_view_group_control";
        String M_WORK_SHEET_ROW_BTN = "m_work_sheet_row_btn";
        String M_BTN_ID = "m_btn_id";
        String M_REVERSE_RELEVANCE_ROW_ID = "m_reverse_relevance_row_id";
        String M_SHOW_CONTINUE_CREATE = "m_show_continue_create";
        String M_AUTO_COUNT = "m_auto_count";
        String M_SOURCE_WORK_SHEET_ID = "m_source_work_sheet_id";
        String M_IS_ADD_SUN_RELEVANCE = "m_is_add_sun_relevance";
        String M_SUN_ROW_ID = "m_sun_row_id";
        String M_SUN_RELEVANCE_CONTROL_NAME = "m_sun_relevance_control_name";
        String M_NEED_UPLOAD_SUN_RELEVANCE = "m_need_upload_sun_relevance";
        String M_MASTER_ROW_ID = "m_master_row_id";
        String M_MASTER_CONTROL_ID = "m_master_control_id";
        String M_UPDATE_SUN_ROW_POSITION = "m_update_sun_row_position";
        String M_SUN_ROW_TITLE = "m_sun_row_title";
        String M_HAS_EDIT_SUN_ROW_PERMISSION = "m_has_edit_sun_row_permission";
        String M_MASTER_RECORD = "m_master_record";
        String M_SHARED_URL = "m_shared_url";
    }

    /**
     * Holds every argument as a boxed or reference type so that null marks "not set". bundle()
     * skips nulls, which lets a receiving Parser tell an omitted value from one equal to a default
     * such as false or 0.
     */
    public static class Builder {
        private String mWorkSheetId;

        private String mRowId;

        private WorksheetTemplateEntity mWorksheetTemplateEntity;

        private String mProjectId;

        /**
         * Boxed so that an explicit mGetType(0) still reaches the Bundle, while never calling the
         * setter leaves the key absent.
         */
        private Integer mGetType;

        private Integer mSheetRecordType;

        private String mSourceId;

        /**
         * Written with putSerializable, which accepts it because Class implements Serializable.
         * The Parser reads it back through Utils.silentCast rather than a plain getter.
         */
        private Class mClass;

        private WorkSheetDetail mWorkSheetDetail;

        private Boolean isFromHistoryList;

        private String mRelevanceWorkSheetId;

        private String mRelevanceSourceControlId;

        private Boolean mIntoCommentActivity;

        private String mAppId;

        private WorkSheetView mWorkSheetView;

        private WorksheetTemplateControl mStageViewGroupControl;

        private WorkSheetRowBtn mWorkSheetRowBtn;

        private String mBtnId;

        private String mReverseRelevanceRowId;

        private Boolean mShowContinueCreate;

        private Integer mAutoCount;

        private String mSourceWorkSheetId;

        private Boolean mIsAddSunRelevance;

        private String mSunRowId;

        private String mSunRelevanceControlName;

        private Boolean mNeedUploadSunRelevance;

        private String mMasterRowId;

        private String mMasterControlId;

        private Integer mUpdateSunRowPosition;

        private String mSunRowTitle;

        private Boolean mHasEditSunRowPermission;

        private AddRowMasterRecord mMasterRecord;

        private String mSharedUrl;

        /**
         * Accumulated by addFlag and applied by intent(). It starts at 0, meaning no Intent flags.
         */
        private int flags;

        /**
         * Passed to overridePendingTransition in start(). Both default to 0, which Android treats
         * as no animation, so an Activity-context launch without these setters runs with no
         * transition animation.
         */
        private int enterAnimRes;

        private int exitAnimRes;

        /**
         * Extra start options for startActivity. Null selects the one-argument startActivity
         * overload in start().
         */
        private Bundle options;

        /**
         * Private so that instances come only from build().
         */
        private Builder() {
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mRowId(String mRowId) {
            this.mRowId = mRowId;
            return this;
        }

        public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
            this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        /**
         * The primitive argument is autoboxed into the Integer field. No setter takes null, so
         * once set, the key is always written by bundle().
         */
        public Builder mGetType(int mGetType) {
            this.mGetType = mGetType;
            return this;
        }

        public Builder mSheetRecordType(int mSheetRecordType) {
            this.mSheetRecordType = mSheetRecordType;
            return this;
        }

        public Builder mSourceId(String mSourceId) {
            this.mSourceId = mSourceId;
            return this;
        }

        /**
         * Takes a raw Class, so any class object is accepted and stored as is.
         */
        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mWorkSheetDetail(WorkSheetDetail mWorkSheetDetail) {
            this.mWorkSheetDetail = mWorkSheetDetail;
            return this;
        }

        /**
         * The boolean is boxed on assignment, so after this call the key is written even for
         * false.
         */
        public Builder isFromHistoryList(boolean isFromHistoryList) {
            this.isFromHistoryList = isFromHistoryList;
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

        public Builder mIntoCommentActivity(boolean mIntoCommentActivity) {
            this.mIntoCommentActivity = mIntoCommentActivity;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public Builder mStageViewGroupControl(WorksheetTemplateControl mStageViewGroupControl) {
            this.mStageViewGroupControl = mStageViewGroupControl;
            return this;
        }

        public Builder mWorkSheetRowBtn(WorkSheetRowBtn mWorkSheetRowBtn) {
            this.mWorkSheetRowBtn = mWorkSheetRowBtn;
            return this;
        }

        public Builder mBtnId(String mBtnId) {
            this.mBtnId = mBtnId;
            return this;
        }

        public Builder mReverseRelevanceRowId(String mReverseRelevanceRowId) {
            this.mReverseRelevanceRowId = mReverseRelevanceRowId;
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

        public Builder mSourceWorkSheetId(String mSourceWorkSheetId) {
            this.mSourceWorkSheetId = mSourceWorkSheetId;
            return this;
        }

        public Builder mIsAddSunRelevance(boolean mIsAddSunRelevance) {
            this.mIsAddSunRelevance = mIsAddSunRelevance;
            return this;
        }

        public Builder mSunRowId(String mSunRowId) {
            this.mSunRowId = mSunRowId;
            return this;
        }

        public Builder mSunRelevanceControlName(String mSunRelevanceControlName) {
            this.mSunRelevanceControlName = mSunRelevanceControlName;
            return this;
        }

        public Builder mNeedUploadSunRelevance(boolean mNeedUploadSunRelevance) {
            this.mNeedUploadSunRelevance = mNeedUploadSunRelevance;
            return this;
        }

        public Builder mMasterRowId(String mMasterRowId) {
            this.mMasterRowId = mMasterRowId;
            return this;
        }

        public Builder mMasterControlId(String mMasterControlId) {
            this.mMasterControlId = mMasterControlId;
            return this;
        }

        public Builder mUpdateSunRowPosition(int mUpdateSunRowPosition) {
            this.mUpdateSunRowPosition = mUpdateSunRowPosition;
            return this;
        }

        public Builder mSunRowTitle(String mSunRowTitle) {
            this.mSunRowTitle = mSunRowTitle;
            return this;
        }

        public Builder mHasEditSunRowPermission(boolean mHasEditSunRowPermission) {
            this.mHasEditSunRowPermission = mHasEditSunRowPermission;
            return this;
        }

        public Builder mMasterRecord(AddRowMasterRecord mMasterRecord) {
            this.mMasterRecord = mMasterRecord;
            return this;
        }

        public Builder mSharedUrl(String mSharedUrl) {
            this.mSharedUrl = mSharedUrl;
            return this;
        }

        /**
         * ORs the flag into the running set, so calls accumulate and repeats are harmless. For
         * example, addFlag(0x1) then addFlag(0x4) gives 0x5, and adding 0x4 again still gives 0x5.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        /**
         * Stored only and used by start(), not by intent(). An Intent obtained with intent() and
         * started elsewhere ignores it.
         */
        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        /**
         * Stored by reference and only forwarded to startActivity. bundle() and intent() ignore
         * it.
         */
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Builds a new Bundle on each call, so the Builder can be reused and later setter calls do
         * not change Bundles already returned.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Every block below follows one pattern. A null field means the setter was never
            // called (or was given null for an object type), and its key is then left out entirely
            // rather than stored as null.
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mRowId != null) {
                bundle.putString(Keys.M_ROW_ID, mRowId);
            }
            // putParcelable accepts only Parcelable values, so WorksheetTemplateEntity and the
            // other model types stored this way implement Parcelable.
            if (mWorksheetTemplateEntity != null) {
                bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            // The Integer is unboxed by putInt, and the null check just above is what keeps that
            // unboxing from throwing.
            if (mGetType != null) {
                bundle.putInt(Keys.M_GET_TYPE, mGetType);
            }
            if (mSheetRecordType != null) {
                bundle.putInt(Keys.M_SHEET_RECORD_TYPE, mSheetRecordType);
            }
            if (mSourceId != null) {
                bundle.putString(Keys.M_SOURCE_ID, mSourceId);
            }
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mWorkSheetDetail != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_DETAIL, mWorkSheetDetail);
            }
            if (isFromHistoryList != null) {
                bundle.putBoolean(Keys.IS_FROM_HISTORY_LIST, isFromHistoryList);
            }
            if (mRelevanceWorkSheetId != null) {
                bundle.putString(Keys.M_RELEVANCE_WORK_SHEET_ID, mRelevanceWorkSheetId);
            }
            if (mRelevanceSourceControlId != null) {
                bundle.putString(Keys.M_RELEVANCE_SOURCE_CONTROL_ID, mRelevanceSourceControlId);
            }
            if (mIntoCommentActivity != null) {
                bundle.putBoolean(Keys.M_INTO_COMMENT_ACTIVITY, mIntoCommentActivity);
            }
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mWorkSheetView != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            if (mStageViewGroupControl != null) {
                bundle.putParcelable(Keys.M_STAGE_VIEW_GROUP_CONTROL, mStageViewGroupControl);
            }
            if (mWorkSheetRowBtn != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_ROW_BTN, mWorkSheetRowBtn);
            }
            if (mBtnId != null) {
                bundle.putString(Keys.M_BTN_ID, mBtnId);
            }
            if (mReverseRelevanceRowId != null) {
                bundle.putString(Keys.M_REVERSE_RELEVANCE_ROW_ID, mReverseRelevanceRowId);
            }
            if (mShowContinueCreate != null) {
                bundle.putBoolean(Keys.M_SHOW_CONTINUE_CREATE, mShowContinueCreate);
            }
            if (mAutoCount != null) {
                bundle.putInt(Keys.M_AUTO_COUNT, mAutoCount);
            }
            if (mSourceWorkSheetId != null) {
                bundle.putString(Keys.M_SOURCE_WORK_SHEET_ID, mSourceWorkSheetId);
            }
            if (mIsAddSunRelevance != null) {
                bundle.putBoolean(Keys.M_IS_ADD_SUN_RELEVANCE, mIsAddSunRelevance);
            }
            if (mSunRowId != null) {
                bundle.putString(Keys.M_SUN_ROW_ID, mSunRowId);
            }
            if (mSunRelevanceControlName != null) {
                bundle.putString(Keys.M_SUN_RELEVANCE_CONTROL_NAME, mSunRelevanceControlName);
            }
            if (mNeedUploadSunRelevance != null) {
                bundle.putBoolean(Keys.M_NEED_UPLOAD_SUN_RELEVANCE, mNeedUploadSunRelevance);
            }
            if (mMasterRowId != null) {
                bundle.putString(Keys.M_MASTER_ROW_ID, mMasterRowId);
            }
            if (mMasterControlId != null) {
                bundle.putString(Keys.M_MASTER_CONTROL_ID, mMasterControlId);
            }
            if (mUpdateSunRowPosition != null) {
                bundle.putInt(Keys.M_UPDATE_SUN_ROW_POSITION, mUpdateSunRowPosition);
            }
            if (mSunRowTitle != null) {
                bundle.putString(Keys.M_SUN_ROW_TITLE, mSunRowTitle);
            }
            if (mHasEditSunRowPermission != null) {
                bundle.putBoolean(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION, mHasEditSunRowPermission);
            }
            if (mMasterRecord != null) {
                bundle.putParcelable(Keys.M_MASTER_RECORD, mMasterRecord);
            }
            if (mSharedUrl != null) {
                bundle.putString(Keys.M_SHARED_URL, mSharedUrl);
            }
            // The Bundle holds keys only for fields that were set, so a Builder with no setter
            // calls yields an empty Bundle.
            return bundle;
        }

        /**
         * Targets WorkSheetRecordDetailFragmentActivity explicitly. Each call rebuilds the extras
         * through bundle(), and setFlags replaces the new Intent's flags with the accumulated set.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetRecordDetailFragmentActivity.class);
            // putExtras copies the mappings of the freshly built Bundle into the Intent, so later
            // Builder changes never reach this Intent.
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Launches via intent(), then overrides the transition only when context is an Activity,
         * because overridePendingTransition is an Activity method. With any other Context the
         * system transition applies, and Android expects FLAG_ACTIVITY_NEW_TASK, added through
         * addFlag, for a start from outside an Activity.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                // Must come right after startActivity to affect this launch. With both resources
                // left at 0, the transition is disabled.
                activity.overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    /**
     * A read-only view over a possibly null Bundle. Every accessor checks isNull() before touching
     * the Bundle, so none of them throws when the Intent carried no extras.
     */
    public static class Parser {
        /**
         * Null when parse() got a null Intent, null extras or a null Bundle.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * True only when there is no Bundle at all. An empty Bundle gives false here, yet every
         * has* method still returns false for it.
         */
        public boolean isNull() {
            return this.bundle == null;
        }

        /**
         * Tests key presence only. containsKey is true for a key mapped to null, so a Bundle
         * assembled outside Builder can make this true while mWorkSheetId() returns null.
         */
        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        /**
         * Returns null both when there is no Bundle and when the key is absent. Call
         * hasMWorkSheetId() to tell those cases from a stored null.
         */
        public String mWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMRowId() {
            return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
        }

        public String mRowId() {
            return isNull() ? null : bundle.getString(Keys.M_ROW_ID);
        }

        public boolean hasMWorksheetTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        /**
         * The generic getParcelable result is typed by this method's return type, and no
         * instanceof check is made on the stored value first.
         */
        public com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity mWorksheetTemplateEntity() {
            return isNull() ? null : bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMGetType() {
            return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
        }

        /**
         * Returns def when there is no Bundle or the key is missing, and Bundle.getInt also
         * returns def when the key holds a non-int value. For example, a Builder that never called
         * mGetType gives mGetType(3) == 3, while one that called mGetType(0) gives 0.
         */
        public int mGetType(int def) {
            return isNull() ? def : bundle.getInt(Keys.M_GET_TYPE, def);
        }

        public boolean hasMSheetRecordType() {
            return !isNull() && bundle.containsKey(Keys.M_SHEET_RECORD_TYPE);
        }

        public int mSheetRecordType(int def) {
            return isNull() ? def : bundle.getInt(Keys.M_SHEET_RECORD_TYPE, def);
        }

        public boolean hasMSourceId() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_ID);
        }

        public String mSourceId() {
            return isNull() ? null : bundle.getString(Keys.M_SOURCE_ID);
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * Unlike the other getters, this one gates on hasMClass(). It hands the raw Serializable
         * to Utils.silentCast together with the field name, the expected type name, a null
         * fallback and TAG, instead of returning getSerializable's result directly. Without the
         * key or the Bundle it returns null.
         */
        public Class mClass() {
            return hasMClass() ? Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
        }

        public boolean hasMWorkSheetDetail() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_DETAIL);
        }

        public WorkSheetDetail mWorkSheetDetail() {
            return isNull() ? null : bundle.getParcelable(Keys.M_WORK_SHEET_DETAIL);
        }

        public boolean hasIsFromHistoryList() {
            return !isNull() && bundle.containsKey(Keys.IS_FROM_HISTORY_LIST);
        }

        /**
         * Follows the same default rule as the int getters: def comes back when the Bundle or key
         * is missing. A stored false is therefore told apart from absence only through
         * hasIsFromHistoryList().
         */
        public boolean isFromHistoryList(boolean def) {
            return isNull() ? def : bundle.getBoolean(Keys.IS_FROM_HISTORY_LIST, def);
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

        public boolean hasMIntoCommentActivity() {
            return !isNull() && bundle.containsKey(Keys.M_INTO_COMMENT_ACTIVITY);
        }

        public boolean mIntoCommentActivity(boolean def) {
            return isNull() ? def : bundle.getBoolean(Keys.M_INTO_COMMENT_ACTIVITY, def);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            return isNull() ? null : bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasMStageViewGroupControl() {
            return !isNull() && bundle.containsKey(Keys.M_STAGE_VIEW_GROUP_CONTROL);
        }

        public com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl mStageViewGroupControl() {
            return isNull() ? null : bundle.getParcelable(Keys.M_STAGE_VIEW_GROUP_CONTROL);
        }

        public boolean hasMWorkSheetRowBtn() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ROW_BTN);
        }

        public WorkSheetRowBtn mWorkSheetRowBtn() {
            return isNull() ? null : bundle.getParcelable(Keys.M_WORK_SHEET_ROW_BTN);
        }

        public boolean hasMBtnId() {
            return !isNull() && bundle.containsKey(Keys.M_BTN_ID);
        }

        public String mBtnId() {
            return isNull() ? null : bundle.getString(Keys.M_BTN_ID);
        }

        public boolean hasMReverseRelevanceRowId() {
            return !isNull() && bundle.containsKey(Keys.M_REVERSE_RELEVANCE_ROW_ID);
        }

        public String mReverseRelevanceRowId() {
            return isNull() ? null : bundle.getString(Keys.M_REVERSE_RELEVANCE_ROW_ID);
        }

        public boolean hasMShowContinueCreate() {
            return !isNull() && bundle.containsKey(Keys.M_SHOW_CONTINUE_CREATE);
        }

        public boolean mShowContinueCreate(boolean def) {
            return isNull() ? def : bundle.getBoolean(Keys.M_SHOW_CONTINUE_CREATE, def);
        }

        public boolean hasMAutoCount() {
            return !isNull() && bundle.containsKey(Keys.M_AUTO_COUNT);
        }

        public int mAutoCount(int def) {
            return isNull() ? def : bundle.getInt(Keys.M_AUTO_COUNT, def);
        }

        public boolean hasMSourceWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_SOURCE_WORK_SHEET_ID);
        }

        public String mSourceWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_SOURCE_WORK_SHEET_ID);
        }

        public boolean hasMIsAddSunRelevance() {
            return !isNull() && bundle.containsKey(Keys.M_IS_ADD_SUN_RELEVANCE);
        }

        public boolean mIsAddSunRelevance(boolean def) {
            return isNull() ? def : bundle.getBoolean(Keys.M_IS_ADD_SUN_RELEVANCE, def);
        }

        public boolean hasMSunRowId() {
            return !isNull() && bundle.containsKey(Keys.M_SUN_ROW_ID);
        }

        public String mSunRowId() {
            return isNull() ? null : bundle.getString(Keys.M_SUN_ROW_ID);
        }

        public boolean hasMSunRelevanceControlName() {
            return !isNull() && bundle.containsKey(Keys.M_SUN_RELEVANCE_CONTROL_NAME);
        }

        public String mSunRelevanceControlName() {
            return isNull() ? null : bundle.getString(Keys.M_SUN_RELEVANCE_CONTROL_NAME);
        }

        public boolean hasMNeedUploadSunRelevance() {
            return !isNull() && bundle.containsKey(Keys.M_NEED_UPLOAD_SUN_RELEVANCE);
        }

        public boolean mNeedUploadSunRelevance(boolean def) {
            return isNull() ? def : bundle.getBoolean(Keys.M_NEED_UPLOAD_SUN_RELEVANCE, def);
        }

        public boolean hasMMasterRowId() {
            return !isNull() && bundle.containsKey(Keys.M_MASTER_ROW_ID);
        }

        public String mMasterRowId() {
            return isNull() ? null : bundle.getString(Keys.M_MASTER_ROW_ID);
        }

        public boolean hasMMasterControlId() {
            return !isNull() && bundle.containsKey(Keys.M_MASTER_CONTROL_ID);
        }

        public String mMasterControlId() {
            return isNull() ? null : bundle.getString(Keys.M_MASTER_CONTROL_ID);
        }

        public boolean hasMUpdateSunRowPosition() {
            return !isNull() && bundle.containsKey(Keys.M_UPDATE_SUN_ROW_POSITION);
        }

        public int mUpdateSunRowPosition(int def) {
            return isNull() ? def : bundle.getInt(Keys.M_UPDATE_SUN_ROW_POSITION, def);
        }

        public boolean hasMSunRowTitle() {
            return !isNull() && bundle.containsKey(Keys.M_SUN_ROW_TITLE);
        }

        public String mSunRowTitle() {
            return isNull() ? null : bundle.getString(Keys.M_SUN_ROW_TITLE);
        }

        public boolean hasMHasEditSunRowPermission() {
            return !isNull() && bundle.containsKey(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION);
        }

        public boolean mHasEditSunRowPermission(boolean def) {
            return isNull() ? def : bundle.getBoolean(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION, def);
        }

        public boolean hasMMasterRecord() {
            return !isNull() && bundle.containsKey(Keys.M_MASTER_RECORD);
        }

        public AddRowMasterRecord mMasterRecord() {
            return isNull() ? null : bundle.getParcelable(Keys.M_MASTER_RECORD);
        }

        public boolean hasMSharedUrl() {
            return !isNull() && bundle.containsKey(Keys.M_SHARED_URL);
        }

        public String mSharedUrl() {
            return isNull() ? null : bundle.getString(Keys.M_SHARED_URL);
        }

        /**
         * Copies each present extra onto the matching field of target and leaves fields whose key
         * is absent untouched, so values the activity already holds survive when a caller omitted
         * them. Fields are assigned directly, so they must be visible from this package. Each key
         * is handled independently, and the order of the blocks carries no meaning.
         */
        public void into(WorkSheetRecordDetailFragmentActivity target) {
            // For String, Class and Parcelable fields a present key overwrites the field even when
            // its stored value is null, since only presence is checked.
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }

            if (hasMRowId()) {
                target.mRowId = mRowId();
            }

            if (hasMWorksheetTemplateEntity()) {
                target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
            }

            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }

            // The target's current value is passed as the default. Since the key is known to
            // exist, that default matters only if the key maps to a non-int value, and then the
            // field keeps what it had.
            if (hasMGetType()) {
                target.mGetType = mGetType(target.mGetType);
            }

            if (hasMSheetRecordType()) {
                target.mSheetRecordType = mSheetRecordType(target.mSheetRecordType);
            }

            if (hasMSourceId()) {
                target.mSourceId = mSourceId();
            }

            if (hasMClass()) {
                target.mClass = mClass();
            }

            if (hasMWorkSheetDetail()) {
                target.mWorkSheetDetail = mWorkSheetDetail();
            }

            // For booleans the current field value is the fallback, so a non-boolean value under
            // this key leaves the field unchanged instead of resetting it to false.
            if (hasIsFromHistoryList()) {
                target.isFromHistoryList = isFromHistoryList(target.isFromHistoryList);
            }

            if (hasMRelevanceWorkSheetId()) {
                target.mRelevanceWorkSheetId = mRelevanceWorkSheetId();
            }

            if (hasMRelevanceSourceControlId()) {
                target.mRelevanceSourceControlId = mRelevanceSourceControlId();
            }

            if (hasMIntoCommentActivity()) {
                target.mIntoCommentActivity = mIntoCommentActivity(target.mIntoCommentActivity);
            }

            if (hasMAppId()) {
                target.mAppId = mAppId();
            }

            if (hasMWorkSheetView()) {
                target.mWorkSheetView = mWorkSheetView();
            }

            if (hasMStageViewGroupControl()) {
                target.mStageViewGroupControl = mStageViewGroupControl();
            }

            if (hasMWorkSheetRowBtn()) {
                target.mWorkSheetRowBtn = mWorkSheetRowBtn();
            }

            if (hasMBtnId()) {
                target.mBtnId = mBtnId();
            }

            if (hasMReverseRelevanceRowId()) {
                target.mReverseRelevanceRowId = mReverseRelevanceRowId();
            }

            if (hasMShowContinueCreate()) {
                target.mShowContinueCreate = mShowContinueCreate(target.mShowContinueCreate);
            }

            if (hasMAutoCount()) {
                target.mAutoCount = mAutoCount(target.mAutoCount);
            }

            if (hasMSourceWorkSheetId()) {
                target.mSourceWorkSheetId = mSourceWorkSheetId();
            }

            if (hasMIsAddSunRelevance()) {
                target.mIsAddSunRelevance = mIsAddSunRelevance(target.mIsAddSunRelevance);
            }

            if (hasMSunRowId()) {
                target.mSunRowId = mSunRowId();
            }

            if (hasMSunRelevanceControlName()) {
                target.mSunRelevanceControlName = mSunRelevanceControlName();
            }

            if (hasMNeedUploadSunRelevance()) {
                target.mNeedUploadSunRelevance = mNeedUploadSunRelevance(target.mNeedUploadSunRelevance);
            }

            if (hasMMasterRowId()) {
                target.mMasterRowId = mMasterRowId();
            }

            if (hasMMasterControlId()) {
                target.mMasterControlId = mMasterControlId();
            }

            // A position of 0 written by the Builder is copied as 0. Only a missing key keeps the
            // activity's own initial value.
            if (hasMUpdateSunRowPosition()) {
                target.mUpdateSunRowPosition = mUpdateSunRowPosition(target.mUpdateSunRowPosition);
            }

            if (hasMSunRowTitle()) {
                target.mSunRowTitle = mSunRowTitle();
            }

            if (hasMHasEditSunRowPermission()) {
                target.mHasEditSunRowPermission = mHasEditSunRowPermission(target.mHasEditSunRowPermission);
            }

            if (hasMMasterRecord()) {
                target.mMasterRecord = mMasterRecord();
            }

            // This is the last field handled. A new argument needs a Keys constant, a Builder
            // field and setter, a block in bundle(), has and get methods here and a block in
            // into(), or it will not reach the activity.
            if (hasMSharedUrl()) {
                target.mSharedUrl = mSharedUrl();
            }
        }
    }
}
