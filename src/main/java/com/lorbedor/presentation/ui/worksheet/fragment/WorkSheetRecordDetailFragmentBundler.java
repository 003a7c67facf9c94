/*
 * Moves the arguments of a WorkSheetRecordDetailFragment into and out of an Android Bundle. A
 * Builder from build() collects optional values through chained setters, then either returns them
 * as a Bundle or creates the fragment with that Bundle set as its arguments. A Parser from parse()
 * reads the same entries back using the string constants in Keys, and into() copies the entries it
 * finds onto the fragment's fields. Writer and reader must agree on each key and on the put/get
 * type used for it. A value that was never set is left out of the Bundle, and into() then leaves
 * the matching fragment field as it was.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class WorkSheetRecordDetailFragmentBundler {
    /**
     * Logging tag passed to Utils.silentCast when mClass is read back; it is a string literal, so
     * renaming the class does not change it.
     */
    public static final String TAG = "WorkSheetRecordDetailFragmentBundler";

    /**
     * Bundle keys shared by Builder.bundle() and Parser; each value is the matching field name in
     * lower snake case. Changing a string makes bundles written with the old one unreadable,
     * including fragment arguments the framework restores after recreating the fragment, so treat
     * these values as fixed.
     */
    public interface Keys {
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_ROW_ID = "m_row_id";
        String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
        String M_PROJECT_ID = "m_project_id";
        String M_GET_TYPE = "m_get_type";
        String M_INSTANCE_ID = "m_instance_id";
        String M_WORK_ID = "m_work_id";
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
        String M_WORKFLOW_FORM_PROPERTIES = "m_workflow_form_properties";
        String M_REVERSE_RELEVANCE_ROW_ID = "m_reverse_relevance_row_id";
        String M_SHOW_CONTINUE_CREATE = "m_show_continue_create";
        String M_AUTO_COUNT = "m_auto_count";
        String M_SOURCE_WORK_SHEET_ID = "m_source_work_sheet_id";
        String M_IS_ADD_SUN_RELEVANCE = "m_is_add_sun_relevance";
        String M_NEED_UPLOAD_SUN_RELEVANCE = "m_need_upload_sun_relevance";
        String M_MASTER_ROW_ID = "m_master_row_id";
        String M_MASTER_CONTROL_ID = "m_master_control_id";
        String M_UPDATE_SUN_ROW_POSITION = "m_update_sun_row_position";
        String M_SUN_ROW_TITLE = "m_sun_row_title";
        String M_WORK_FLOW_FINISH = "m_work_flow_finish";
        String M_HAS_EDIT_SUN_ROW_PERMISSION = "m_has_edit_sun_row_permission";
        String M_SUN_ROW_ID = "m_sun_row_id";
        String M_SHEET_RECORD_TYPE = "m_sheet_record_type";
        String M_MASTER_RECORD = "m_master_record";
        String M_SHARED_URL = "m_shared_url";
    }

    /**
     * Each call returns a fresh Builder with every field unset, so values from one fragment launch
     * never carry into the next.
     */
    public static Builder build() {
        return new Builder();
    }

    public static void restoreState(WorkSheetRecordDetailFragment target, Bundle state) {
    }

    /**
     * A null state yields a new empty Bundle, so callers always get a non-null result.
     */
    public static Bundle saveState(WorkSheetRecordDetailFragment target, Bundle state) {
        Bundle outState = (state == null) ? new Bundle() : state;
        return outState;
    }

    /**
     * Every field is a reference type, including the boxed Integer and Boolean ones, so null means
     * "not set" and bundle() can leave that key out. Passing null to an object setter is therefore
     * the same as never calling it.
     */
    public static class Builder {
        private String mWorkSheetId;
        private String mRowId;
        private WorksheetTemplateEntity mWorksheetTemplateEntity;
        private String mProjectId;
        /**
         * Boxed so an unset value differs from a set 0; the setter takes a primitive int, so once
         * called this field is never null.
         */
        private Integer mGetType;
        private String mInstanceId;
        private String mWorkId;
        private String mSourceId;
        /**
         * Raw Class value; it is written with putSerializable and read back through
         * Utils.silentCast rather than a typed Bundle getter.
         */
        private Class mClass;
        private WorkSheetDetail mWorkSheetDetail;
        /**
         * Boolean flags are boxed for the same reason as the Integer fields: null keeps the key
         * out of the bundle, while an explicit false is still written.
         */
        private Boolean isFromHistoryList;
        private String mRelevanceWorkSheetId;
        private String mRelevanceSourceControlId;
        private Boolean mIntoCommentActivity;
        private String mAppId;
        private WorkSheetView mWorkSheetView;
        private WorksheetTemplateControl mStageViewGroupControl;
        private WorkSheetRowBtn mWorkSheetRowBtn;
        private String mBtnId;
        /**
         * The list reference is stored as given, so changes the caller makes to it before bundle()
         * runs are what get written.
         */
        private ArrayList<WorkflowFormProperties> mWorkflowFormProperties;
        private String mReverseRelevanceRowId;
        private Boolean mShowContinueCreate;
        private Integer mAutoCount;
        private String mSourceWorkSheetId;
        private Boolean mIsAddSunRelevance;
        private Boolean mNeedUploadSunRelevance;
        private String mMasterRowId;
        private String mMasterControlId;
        private Integer mUpdateSunRowPosition;
        private String mSunRowTitle;
        private Boolean mWorkFlowFinish;
        private Boolean mHasEditSunRowPermission;
        private AddRowMasterRecord mMasterRecord;
        private Integer mSheetRecordType;
        private String mSunRowId;
        private String mSharedUrl;

        /**
         * Private so build() is the only way to get a Builder.
         */
        private Builder() {
        }

        /**
         * Setters return this for chaining; calling the same setter twice keeps the later value.
         */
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
         * Autoboxed into the Integer field. For example, mGetType(0) still puts m_get_type=0 into
         * the bundle, whereas never calling it leaves the key out and the reader falls back to its
         * own default.
         */
        public Builder mGetType(int mGetType) {
            this.mGetType = mGetType;
            return this;
        }

        public Builder mInstanceId(String mInstanceId) {
            this.mInstanceId = mInstanceId;
            return this;
        }

        public Builder mWorkId(String mWorkId) {
            this.mWorkId = mWorkId;
            return this;
        }

        public Builder mSourceId(String mSourceId) {
            this.mSourceId = mSourceId;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Builder mWorkSheetDetail(WorkSheetDetail mWorkSheetDetail) {
            this.mWorkSheetDetail = mWorkSheetDetail;
            return this;
        }

        /**
         * Setting false still writes the key, so into() will overwrite the fragment's field with
         * false whatever its initial value.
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

        /**
         * A null list is treated as unset; an empty list is non-null and is written as an empty
         * parcelable list.
         */
        public Builder mWorkflowFormProperties(ArrayList<WorkflowFormProperties> mWorkflowFormProperties) {
            this.mWorkflowFormProperties = mWorkflowFormProperties;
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

        /**
         * Stored as a set value even when 0 or negative; no range is checked here.
         */
        public Builder mUpdateSunRowPosition(int mUpdateSunRowPosition) {
            this.mUpdateSunRowPosition = mUpdateSunRowPosition;
            return this;
        }

        public Builder mSunRowTitle(String mSunRowTitle) {
            this.mSunRowTitle = mSunRowTitle;
            return this;
        }

        public Builder mWorkFlowFinish(boolean mWorkFlowFinish) {
            this.mWorkFlowFinish = mWorkFlowFinish;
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

        public Builder mSheetRecordType(int mSheetRecordType) {
            this.mSheetRecordType = mSheetRecordType;
            return this;
        }

        public Builder mSunRowId(String mSunRowId) {
            this.mSunRowId = mSunRowId;
            return this;
        }

        public Builder mSharedUrl(String mSharedUrl) {
            this.mSharedUrl = mSharedUrl;
            return this;
        }

        /**
         * Builds a new Bundle on each call and adds only values whose field is non-null. Example:
         * build().mRowId("r1").mGetType(2).bundle() yields exactly two entries, m_row_id and
         * m_get_type. All other keys are absent, so Parser.hasMWorkSheetId() is false and into()
         * leaves that fragment field unchanged.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mRowId != null) {
                bundle.putString(Keys.M_ROW_ID, mRowId);
            }
            // Model objects go in with putParcelable, so each of these types must implement
            // Parcelable for this to compile; the put method chosen here fixes which getter the
            // Parser must use.
            if (mWorksheetTemplateEntity != null) {
                bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            // The null check also guards the unboxing: putInt needs an int, and unboxing a null
            // Integer would throw a NullPointerException.
            if (mGetType != null) {
                bundle.putInt(Keys.M_GET_TYPE, mGetType);
            }
            if (mInstanceId != null) {
                bundle.putString(Keys.M_INSTANCE_ID, mInstanceId);
            }
            if (mWorkId != null) {
                bundle.putString(Keys.M_WORK_ID, mWorkId);
            }
            if (mSourceId != null) {
                bundle.putString(Keys.M_SOURCE_ID, mSourceId);
            }
            // Class implements Serializable, so the class object itself is stored and must be read
            // back with getSerializable plus a cast.
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mWorkSheetDetail != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_DETAIL, mWorkSheetDetail);
            }
            // Only a null field is skipped, so a false flag reaches the reader as a present key.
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
            // Written as a parcelable array list, so the Parser must read it with
            // getParcelableArrayList under the same key.
            if (mWorkflowFormProperties != null) {
                bundle.putParcelableArrayList(Keys.M_WORKFLOW_FORM_PROPERTIES, mWorkflowFormProperties);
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
            if (mWorkFlowFinish != null) {
                bundle.putBoolean(Keys.M_WORK_FLOW_FINISH, mWorkFlowFinish);
            }
            if (mHasEditSunRowPermission != null) {
                bundle.putBoolean(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION, mHasEditSunRowPermission);
            }
            // A null master record is omitted, and the Parser then reports hasMMasterRecord() as
            // false.
            if (mMasterRecord != null) {
                bundle.putParcelable(Keys.M_MASTER_RECORD, mMasterRecord);
            }
            if (mSheetRecordType != null) {
                bundle.putInt(Keys.M_SHEET_RECORD_TYPE, mSheetRecordType);
            }
            if (mSunRowId != null) {
                bundle.putString(Keys.M_SUN_ROW_ID, mSunRowId);
            }
            if (mSharedUrl != null) {
                bundle.putString(Keys.M_SHARED_URL, mSharedUrl);
            }
            // Calling bundle() again gives another Bundle object built from the Builder's current
            // values.
            return bundle;
        }

        /**
         * Creates the fragment through its no-argument constructor and attaches bundle() with
         * setArguments, which the Android framework keeps with the fragment and restores when it
         * recreates it. The arguments are set here, before the fragment is added anywhere, which
         * setArguments requires.
         */
        public WorkSheetRecordDetailFragment create() {
            WorkSheetRecordDetailFragment fragment = new WorkSheetRecordDetailFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    /**
     * Accepts any Bundle, including null; with null, every getter returns null or the caller's
     * default instead of throwing.
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {
        /**
         * Kept as given, possibly null, and never replaced; each accessor checks isNull() before
         * touching it.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * True when parse() was given null. In that case every has... method returns false, so
         * into() assigns nothing.
         */
        public boolean isNull() {
            return bundle == null;
        }


        /**
         * Checks only that the key exists, so a key holding a value of another type still counts
         * as present.
         */
        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }


        /**
         * Returns null both for a null bundle and for an absent key; use hasMWorkSheetId() to tell
         * an absent key from a present one.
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
         * Parcelable getters return null for a null bundle, an absent key, or a value of another
         * type stored under the key, rather than throwing.
         */
        public WorksheetTemplateEntity mWorksheetTemplateEntity() {
            return isNull() ? null : bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }


        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }


        public String mProjectId() {
            return isNull() ? null : bundle.getString(Keys.M_PROJECT_ID);
        }


        /**
         * Needed beside mGetType(int) because the getter alone cannot tell a stored value equal to
         * the default from a missing key.
         */
        public boolean hasMGetType() {
            return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
        }


        /**
         * The caller supplies the fallback because an int cannot be null; Bundle.getInt returns
         * defaultValue when the key is missing or holds a non-int value. Example: with
         * m_get_type=2 stored, mGetType(0) returns 2; with the key absent it returns 0.
         */
        public int mGetType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_GET_TYPE, defaultValue);
        }


        public boolean hasMInstanceId() {
            return !isNull() && bundle.containsKey(Keys.M_INSTANCE_ID);
        }


        public String mInstanceId() {
            return isNull() ? null : bundle.getString(Keys.M_INSTANCE_ID);
        }


        public boolean hasMWorkId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_ID);
        }


        public String mWorkId() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_ID);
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
         * Unlike the other getters this checks hasMClass() instead of isNull(), so an absent key
         * yields null without reading the bundle. A present value goes to Utils.silentCast
         * together with the field name, the expected class name, null and TAG.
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
         * defaultValue is returned for a null bundle, a missing key, or a non-boolean value stored
         * under this key.
         */
        public boolean isFromHistoryList(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.IS_FROM_HISTORY_LIST, defaultValue);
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


        public boolean mIntoCommentActivity(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_INTO_COMMENT_ACTIVITY, defaultValue);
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


        public WorksheetTemplateControl mStageViewGroupControl() {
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


        public boolean hasMWorkflowFormProperties() {
            return !isNull() && bundle.containsKey(Keys.M_WORKFLOW_FORM_PROPERTIES);
        }


        /**
         * The type argument is only a compile-time cast; the list's elements are not checked
         * against WorkflowFormProperties here.
         */
        public ArrayList<WorkflowFormProperties> mWorkflowFormProperties() {
            return isNull() ? null : bundle.<WorkflowFormProperties>getParcelableArrayList(Keys.M_WORKFLOW_FORM_PROPERTIES);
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


        public boolean mShowContinueCreate(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_SHOW_CONTINUE_CREATE, defaultValue);
        }


        public boolean hasMAutoCount() {
            return !isNull() && bundle.containsKey(Keys.M_AUTO_COUNT);
        }


        /**
         * Example: for a bundle from build().mAutoCount(5), mAutoCount(1) returns 5; for one built
         * without it, the same call returns 1.
         */
        public int mAutoCount(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_AUTO_COUNT, defaultValue);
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


        public boolean mIsAddSunRelevance(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_IS_ADD_SUN_RELEVANCE, defaultValue);
        }


        public boolean hasMNeedUploadSunRelevance() {
            return !isNull() && bundle.containsKey(Keys.M_NEED_UPLOAD_SUN_RELEVANCE);
        }


        public boolean mNeedUploadSunRelevance(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_NEED_UPLOAD_SUN_RELEVANCE, defaultValue);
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


        public int mUpdateSunRowPosition(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_UPDATE_SUN_ROW_POSITION, defaultValue);
        }


        public boolean hasMSunRowTitle() {
            return !isNull() && bundle.containsKey(Keys.M_SUN_ROW_TITLE);
        }


        public String mSunRowTitle() {
            return isNull() ? null : bundle.getString(Keys.M_SUN_ROW_TITLE);
        }


        public boolean hasMWorkFlowFinish() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_FLOW_FINISH);
        }


        public boolean mWorkFlowFinish(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_WORK_FLOW_FINISH, defaultValue);
        }


        public boolean hasMHasEditSunRowPermission() {
            return !isNull() && bundle.containsKey(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION);
        }


        /**
         * Follows the boolean pattern: the fragment supplies its current flag as the fallback when
         * into() calls this.
         */
        public boolean mHasEditSunRowPermission(boolean defaultValue) {
            return isNull() ? defaultValue : bundle.getBoolean(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION, defaultValue);
        }


        public boolean hasMMasterRecord() {
            return !isNull() && bundle.containsKey(Keys.M_MASTER_RECORD);
        }


        /**
         * Returns null when no master record was written, which into() avoids by checking
         * hasMMasterRecord() first.
         */
        public AddRowMasterRecord mMasterRecord() {
            return isNull() ? null : bundle.getParcelable(Keys.M_MASTER_RECORD);
        }


        public boolean hasMSheetRecordType() {
            return !isNull() && bundle.containsKey(Keys.M_SHEET_RECORD_TYPE);
        }


        /**
         * Like the other int getters, the result comes from the bundle only when an int is stored
         * under the key; otherwise it is the caller's fallback.
         */
        public int mSheetRecordType(int defaultValue) {
            return isNull() ? defaultValue : bundle.getInt(Keys.M_SHEET_RECORD_TYPE, defaultValue);
        }


        public boolean hasMSunRowId() {
            return !isNull() && bundle.containsKey(Keys.M_SUN_ROW_ID);
        }


        public String mSunRowId() {
            return isNull() ? null : bundle.getString(Keys.M_SUN_ROW_ID);
        }


        public boolean hasMSharedUrl() {
            return !isNull() && bundle.containsKey(Keys.M_SHARED_URL);
        }


        public String mSharedUrl() {
            return isNull() ? null : bundle.getString(Keys.M_SHARED_URL);
        }


        /**
         * Copies bundle values onto the target's fields, which this class writes directly, so they
         * must be visible from this package. Each assignment runs only when its key is present, so
         * a field whose key is absent keeps whatever value the fragment already had, and a null
         * bundle changes nothing.
         */
        public void into(WorkSheetRecordDetailFragment target) {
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
            if (hasMGetType()) {
                // The field's current value is passed as the default, so a present key holding a
                // non-int leaves the field unchanged instead of resetting it to 0.
                target.mGetType = mGetType(target.mGetType);
            }
            if (hasMInstanceId()) {
                target.mInstanceId = mInstanceId();
            }
            if (hasMWorkId()) {
                target.mWorkId = mWorkId();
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
            if (hasIsFromHistoryList()) {
                // Same pattern for booleans: if the stored value is not a boolean, the fragment's
                // current flag is kept.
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
            if (hasMWorkflowFormProperties()) {
                // Replaces the field outright, so any list the fragment set up itself is discarded
                // when the key is present.
                target.mWorkflowFormProperties = mWorkflowFormProperties();
            }
            if (hasMReverseRelevanceRowId()) {
                target.mReverseRelevanceRowId = mReverseRelevanceRowId();
            }
            if (hasMShowContinueCreate()) {
                target.mShowContinueCreate = mShowContinueCreate(target.mShowContinueCreate);
            }
            if (hasMAutoCount()) {
                // A stored 0 still overwrites a non-zero field, because the presence check rather
                // than the value decides whether to assign.
                target.mAutoCount = mAutoCount(target.mAutoCount);
            }
            if (hasMSourceWorkSheetId()) {
                target.mSourceWorkSheetId = mSourceWorkSheetId();
            }
            if (hasMIsAddSunRelevance()) {
                target.mIsAddSunRelevance = mIsAddSunRelevance(target.mIsAddSunRelevance);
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
            if (hasMUpdateSunRowPosition()) {
                target.mUpdateSunRowPosition = mUpdateSunRowPosition(target.mUpdateSunRowPosition);
            }
            if (hasMSunRowTitle()) {
                target.mSunRowTitle = mSunRowTitle();
            }
            if (hasMWorkFlowFinish()) {
                target.mWorkFlowFinish = mWorkFlowFinish(target.mWorkFlowFinish);
            }
            if (hasMHasEditSunRowPermission()) {
                target.mHasEditSunRowPermission = mHasEditSunRowPermission(target.mHasEditSunRowPermission);
            }
            if (hasMMasterRecord()) {
                // Assigns whatever mMasterRecord() returns, which is null if the stored value
                // under the key is not a Parcelable.
                target.mMasterRecord = mMasterRecord();
            }
            if (hasMSheetRecordType()) {
                target.mSheetRecordType = mSheetRecordType(target.mSheetRecordType);
            }
            if (hasMSunRowId()) {
                target.mSunRowId = mSunRowId();
            }
            // A new key needs all four parts: a constant in Keys, a setter with a null-checked put
            // in bundle(), a has/get pair in Parser, and a branch here. Without all of them the
            // value is silently dropped.
            if (hasMSharedUrl()) {
                target.mSharedUrl = mSharedUrl();
            }
        }
    }
}
