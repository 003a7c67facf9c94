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

/**
 * Holds only static members and nested types, and this code never creates an instance of it.
 */
public class WorkSheetRecordDetailTabFragmentBundler {

  /**
   * Handed to Utils.silentCast as its last argument when mClass is read; nothing else in this
   * class uses it.
   */
  public static final String TAG = "WorkSheetRecordDetailTabFragmentBundler";

  /**
   * Returns the caller's state Bundle, or a fresh one when state is null, without reading target
   * or writing any entry. Callers get a non-null result but no saved fields from it.
   */
  public static Bundle saveState(WorkSheetRecordDetailTabFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  /**
   * Has an empty body, so any state, including null, leaves every field of target as it was.
   * Within this class, only the arguments path (Builder, then Parser.into) moves values onto the
   * fragment.
   */
  public static void restoreState(WorkSheetRecordDetailTabFragment target, Bundle state) {
  }

  /**
   * Each call returns an independent Builder with every field null, so values set for one launch
   * never carry over into another.
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * Accepts null. The Parser then reports isNull() true, every has* method false, and every getter
   * null or the supplied default, so callers need no separate null check.
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * Keys shared by Builder.bundle() and Parser. A value written under one constant is found only
   * when read under the same one, so renaming a constant makes Bundles written earlier, such as
   * fragment arguments kept by the system, lose that entry.
   */
  public static interface Keys  {
    public static final String M_WORK_SHEET_ID = "m_work_sheet_id";

    public static final String M_ROW_ID = "m_row_id";

    public static final String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";

    public static final String M_PROJECT_ID = "m_project_id";

    public static final String M_GET_TYPE = "m_get_type";

    public static final String M_INSTANCE_ID = "m_instance_id";

    public static final String M_WORK_ID = "m_work_id";

    public static final String M_SOURCE_ID = "m_source_id";

    /**
     * Holds a java.lang.Class written with putSerializable, which works because Class implements
     * Serializable; it is the only key read back through Utils.silentCast.
     */
    public static final String M_CLASS = "m_class";

    public static final String M_WORK_SHEET_DETAIL = "m_work_sheet_detail";

    /**
     * Unlike the other keys it has no m_ prefix, matching the field isFromHistoryList. Key strings
     * do not follow field names by one fixed rule, so always go through these constants.
     */
    public static final String IS_FROM_HISTORY_LIST = "is_from_history_list";

    public static final String M_RELEVANCE_WORK_SHEET_ID = "m_relevance_work_sheet_id";

    public static final String M_RELEVANCE_SOURCE_CONTROL_ID = "m_relevance_source_control_id";

    public static final String M_INTO_COMMENT_ACTIVITY = "m_into_comment_activity";

    public static final String M_APP_ID = "m_app_id";

    public static final String M_WORK_SHEET_VIEW = "m_work_sheet_view";

    public static final String M_STAGE_VIEW_GROUP_CONTROL = "m_stage_view_group_control";

    public static final String M_WORK_SHEET_ROW_BTN = "m_work_sheet_row_btn";

    public static final String M_BTN_ID = "m_btn_id";

    /**
     * The only list-valued key; both sides use the ArrayList-of-Parcelable Bundle methods for it.
     */
    public static final String M_WORKFLOW_FORM_PROPERTIES = "m_workflow_form_properties";

    public static final String M_REVERSE_RELEVANCE_ROW_ID = "m_reverse_relevance_row_id";

    public static final String M_SHOW_CONTINUE_CREATE = "m_show_continue_create";

    public static final String M_AUTO_COUNT = "m_auto_count";

    public static final String M_SOURCE_WORK_SHEET_ID = "m_source_work_sheet_id";

    public static final String M_IS_ADD_SUN_RELEVANCE = "m_is_add_sun_relevance";

    public static final String M_NEED_UPLOAD_SUN_RELEVANCE = "m_need_upload_sun_relevance";

    public static final String M_MASTER_ROW_ID = "m_master_row_id";

    public static final String M_MASTER_CONTROL_ID = "m_master_control_id";

    public static final String M_UPDATE_SUN_ROW_POSITION = "m_update_sun_row_position";

    public static final String M_SUN_ROW_TITLE = "m_sun_row_title";

    public static final String M_WORK_FLOW_FINISH = "m_work_flow_finish";

    public static final String M_HAS_EDIT_SUN_ROW_PERMISSION = "m_has_edit_sun_row_permission";

    public static final String M_MASTER_RECORD = "m_master_record";

    public static final String M_SHEET_RECORD_TYPE = "m_sheet_record_type";

    public static final String M_SUN_ROW_ID = "m_sun_row_id";

    public static final String M_SHARED_URL = "m_shared_url";
  }

  /**
   * Every field is a boxed type or a reference, so null can mean "never set". bundle() skips null
   * fields, which keeps unset values out of the Bundle entirely and lets Parser.into leave the
   * fragment's own initial values in place.
   */
  public static class Builder  {
    private String mWorkSheetId;

    private String mRowId;

    private WorksheetTemplateEntity mWorksheetTemplateEntity;

    private String mProjectId;

    /**
     * Integer rather than int: the setter takes a primitive and autoboxes it. After mGetType(0)
     * the field is non-null and 0 is written, while an untouched builder writes no m_get_type
     * entry at all.
     */
    private Integer mGetType;

    private String mInstanceId;

    private String mWorkId;

    private String mSourceId;

    private Class mClass;

    private WorkSheetDetail mWorkSheetDetail;

    /**
     * Boxed for the same reason: isFromHistoryList(false) stores Boolean.FALSE, so the key is
     * written with false. That differs from never calling the setter, where the key is absent and
     * the fragment keeps its own default.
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
     * Kept by reference rather than copied, so changes to the caller's list made before bundle()
     * runs appear in the written Bundle.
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
     * Private, so a Builder is obtained only through build().
     */
    private Builder() {
    }

    /**
     * Each setter overwrites any earlier value and returns this for chaining. Object-typed setters
     * accept null, which leaves that key out of the Bundle.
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
     * Takes int, so once this is called on a builder the value can be replaced but not cleared
     * back to absent; the same holds for every primitive-typed setter here.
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

    /**
     * Raw Class parameter; any Class object is accepted and later written with putSerializable.
     */
    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mWorkSheetDetail(WorkSheetDetail mWorkSheetDetail) {
      this.mWorkSheetDetail = mWorkSheetDetail;
      return this;
    }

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
     * Passing null leaves m_workflow_form_properties absent, whereas an empty list is still
     * written and reads back as an empty list.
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
     * Creates a new Bundle on each call and writes one entry per non-null field. The put method
     * matches the field's type: putString, putInt, putBoolean, putParcelable, putSerializable for
     * mClass and putParcelableArrayList for the list. Calling it twice yields two Bundles with the
     * same entries and leaves the builder unchanged.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      if (mRowId != null) {
        bundle.putString(Keys.M_ROW_ID, mRowId);
      }
      if (mWorksheetTemplateEntity != null) {
        bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
      }
      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      // putInt takes a primitive, so the Integer is unboxed here. The null check above is what
      // prevents a NullPointerException for an unset field; the Boolean fields rely on their
      // checks in the same way.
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
      return bundle;
    }

    /**
     * Calls setArguments with a fresh bundle() before returning, so the fragment holds its values
     * from the moment it is built. It is created through the no-argument constructor, which the
     * framework also uses when it recreates a fragment.
     */
    public WorkSheetRecordDetailTabFragment create() {
      WorkSheetRecordDetailTabFragment fragment = new WorkSheetRecordDetailTabFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  /**
   * Read-only view over one Bundle that never writes to it. Each accessor first checks isNull()
   * (mClass checks hasMClass()), so a null Bundle yields absent values instead of a
   * NullPointerException.
   */
  public static class Parser  {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * True only when parse was given null. An empty Bundle counts as non-null, and its has*
     * methods return false through containsKey instead.
     */
    public boolean isNull() {
      return (this.bundle == null);
    }

    /**
     * Reports whether the key exists, not whether it holds a non-null value. A key put explicitly
     * with null by some other writer would still count as present; Builder never writes such keys.
     */
    public boolean hasMWorkSheetId() {
      return !isNull() && this.bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    /**
     * Returns null both when the Bundle is null and when the key is missing, so callers that must
     * tell those cases apart check hasMWorkSheetId() first.
     */
    public String mWorkSheetId() {
      return (isNull() ? null : this.bundle.getString(Keys.M_WORK_SHEET_ID));
    }

    public boolean hasMRowId() {
      return !isNull() && this.bundle.containsKey(Keys.M_ROW_ID);
    }

    public String mRowId() {
      return (isNull() ? null : this.bundle.getString(Keys.M_ROW_ID));
    }

    public boolean hasMWorksheetTemplateEntity() {
      return !isNull() && this.bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
    }

    public WorksheetTemplateEntity mWorksheetTemplateEntity() {
      // getParcelable returns null for a missing key; otherwise the stored object is cast to
      // WorksheetTemplateEntity. A different Parcelable type stored under this key would fail that
      // cast with ClassCastException.
      return (isNull() ? null : (WorksheetTemplateEntity)this.bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY));
    }

    public boolean hasMProjectId() {
      return !isNull() && this.bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      return (isNull() ? null : this.bundle.getString(Keys.M_PROJECT_ID));
    }

    public boolean hasMGetType() {
      return !isNull() && this.bundle.containsKey(Keys.M_GET_TYPE);
    }

    /**
     * Primitive getters take a fallback. Bundle.getInt returns defaultValue when the key is
     * missing or holds a non-int value, and a null Bundle returns it directly. Example: with no
     * m_get_type entry, mGetType(-1) returns -1; after Builder.mGetType(3), it returns 3.
     */
    public int mGetType(int defaultValue) {
      return (isNull() ? defaultValue : this.bundle.getInt(Keys.M_GET_TYPE, defaultValue));
    }

    public boolean hasMInstanceId() {
      return !isNull() && this.bundle.containsKey(Keys.M_INSTANCE_ID);
    }

    public String mInstanceId() {
      return (isNull() ? null : this.bundle.getString(Keys.M_INSTANCE_ID));
    }

    public boolean hasMWorkId() {
      return !isNull() && this.bundle.containsKey(Keys.M_WORK_ID);
    }

    public String mWorkId() {
      return (isNull() ? null : this.bundle.getString(Keys.M_WORK_ID));
    }

    public boolean hasMSourceId() {
      return !isNull() && this.bundle.containsKey(Keys.M_SOURCE_ID);
    }

    public String mSourceId() {
      return (isNull() ? null : this.bundle.getString(Keys.M_SOURCE_ID));
    }

    public boolean hasMClass() {
      return !isNull() && this.bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      // Guards with hasMClass() instead of isNull(). It then hands the raw Serializable to
      // Utils.silentCast along with the field name, the expected type name, a null fallback and
      // TAG. With no entry, it returns null without calling silentCast.
      return (hasMClass() ? Utils.silentCast("mClass", this.bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null);
    }

    public boolean hasMWorkSheetDetail() {
      return !isNull() && this.bundle.containsKey(Keys.M_WORK_SHEET_DETAIL);
    }

    public WorkSheetDetail mWorkSheetDetail() {
      return (isNull() ? null : (WorkSheetDetail)this.bundle.getParcelable(Keys.M_WORK_SHEET_DETAIL));
    }

    public boolean hasIsFromHistoryList() {
      return !isNull() && this.bundle.containsKey(Keys.IS_FROM_HISTORY_LIST);
    }

    /**
     * getBoolean likewise falls back to defaultValue for a missing key. So isFromHistoryList(true)
     * returns true when nothing was written, even though a builder given false would have written
     * false.
     */
    public boolean isFromHistoryList(boolean defaultValue) {
      return (isNull() ? defaultValue : this.bundle.getBoolean(Keys.IS_FROM_HISTORY_LIST, defaultValue));
    }

    public boolean hasMRelevanceWorkSheetId() {
      return !isNull() && this.bundle.containsKey(Keys.M_RELEVANCE_WORK_SHEET_ID);
    }

    public String mRelevanceWorkSheetId() {
      return (isNull() ? null : this.bundle.getString(Keys.M_RELEVANCE_WORK_SHEET_ID));
    }

    public boolean hasMRelevanceSourceControlId() {
      return !isNull() && this.bundle.containsKey(Keys.M_RELEVANCE_SOURCE_CONTROL_ID);
    }

    public String mRelevanceSourceControlId() {
      return (isNull() ? null : this.bundle.getString(Keys.M_RELEVANCE_SOURCE_CONTROL_ID));
    }

    public boolean hasMIntoCommentActivity() {
      return !isNull() && this.bundle.containsKey(Keys.M_INTO_COMMENT_ACTIVITY);
    }

    public boolean mIntoCommentActivity(boolean defaultValue) {
      return (isNull() ? defaultValue : this.bundle.getBoolean(Keys.M_INTO_COMMENT_ACTIVITY, defaultValue));
    }

    public boolean hasMAppId() {
      return !isNull() && this.bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      return (isNull() ? null : this.bundle.getString(Keys.M_APP_ID));
    }

    public boolean hasMWorkSheetView() {
      return !isNull() && this.bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
    }

    public WorkSheetView mWorkSheetView() {
      return (isNull() ? null : (WorkSheetView)this.bundle.getParcelable(Keys.M_WORK_SHEET_VIEW));
    }

    public boolean hasMStageViewGroupControl() {
      return !isNull() && this.bundle.containsKey(Keys.M_STAGE_VIEW_GROUP_CONTROL);
    }

    public WorksheetTemplateControl mStageViewGroupControl() {
      return (isNull() ? null : (WorksheetTemplateControl)this.bundle.getParcelable(Keys.M_STAGE_VIEW_GROUP_CONTROL));
    }

    public boolean hasMWorkSheetRowBtn() {
      return !isNull() && this.bundle.containsKey(Keys.M_WORK_SHEET_ROW_BTN);
    }

    public WorkSheetRowBtn mWorkSheetRowBtn() {
      return (isNull() ? null : (WorkSheetRowBtn)this.bundle.getParcelable(Keys.M_WORK_SHEET_ROW_BTN));
    }

    public boolean hasMBtnId() {
      return !isNull() && this.bundle.containsKey(Keys.M_BTN_ID);
    }

    public String mBtnId() {
      return (isNull() ? null : this.bundle.getString(Keys.M_BTN_ID));
    }

    public boolean hasMWorkflowFormProperties() {
      return !isNull() && this.bundle.containsKey(Keys.M_WORKFLOW_FORM_PROPERTIES);
    }

    public ArrayList<WorkflowFormProperties> mWorkflowFormProperties() {
      // The explicit type argument affects only compile-time typing; the Bundle does not check
      // element types when the list is read.
      return (isNull() ? null : this.bundle.<WorkflowFormProperties>getParcelableArrayList(Keys.M_WORKFLOW_FORM_PROPERTIES));
    }

    public boolean hasMReverseRelevanceRowId() {
      return !isNull() && this.bundle.containsKey(Keys.M_REVERSE_RELEVANCE_ROW_ID);
    }

    public String mReverseRelevanceRowId() {
      return (isNull() ? null : this.bundle.getString(Keys.M_REVERSE_RELEVANCE_ROW_ID));
    }

    public boolean hasMShowContinueCreate() {
      return !isNull() && this.bundle.containsKey(Keys.M_SHOW_CONTINUE_CREATE);
    }

    public boolean mShowContinueCreate(boolean defaultValue) {
      return (isNull() ? defaultValue : this.bundle.getBoolean(Keys.M_SHOW_CONTINUE_CREATE, defaultValue));
    }

    public boolean hasMAutoCount() {
      return !isNull() && this.bundle.containsKey(Keys.M_AUTO_COUNT);
    }

    public int mAutoCount(int defaultValue) {
      return (isNull() ? defaultValue : this.bundle.getInt(Keys.M_AUTO_COUNT, defaultValue));
    }

    public boolean hasMSourceWorkSheetId() {
      return !isNull() && this.bundle.containsKey(Keys.M_SOURCE_WORK_SHEET_ID);
    }

    public String mSourceWorkSheetId() {
      return (isNull() ? null : this.bundle.getString(Keys.M_SOURCE_WORK_SHEET_ID));
    }

    public boolean hasMIsAddSunRelevance() {
      return !isNull() && this.bundle.containsKey(Keys.M_IS_ADD_SUN_RELEVANCE);
    }

    public boolean mIsAddSunRelevance(boolean defaultValue) {
      return (isNull() ? defaultValue : this.bundle.getBoolean(Keys.M_IS_ADD_SUN_RELEVANCE, defaultValue));
    }

    public boolean hasMNeedUploadSunRelevance() {
      return !isNull() && this.bundle.containsKey(Keys.M_NEED_UPLOAD_SUN_RELEVANCE);
    }

    public boolean mNeedUploadSunRelevance(boolean defaultValue) {
      return (isNull() ? defaultValue : this.bundle.getBoolean(Keys.M_NEED_UPLOAD_SUN_RELEVANCE, defaultValue));
    }

    public boolean hasMMasterRowId() {
      return !isNull() && this.bundle.containsKey(Keys.M_MASTER_ROW_ID);
    }

    public String mMasterRowId() {
      return (isNull() ? null : this.bundle.getString(Keys.M_MASTER_ROW_ID));
    }

    public boolean hasMMasterControlId() {
      return !isNull() && this.bundle.containsKey(Keys.M_MASTER_CONTROL_ID);
    }

    public String mMasterControlId() {
      return (isNull() ? null : this.bundle.getString(Keys.M_MASTER_CONTROL_ID));
    }

    public boolean hasMUpdateSunRowPosition() {
      return !isNull() && this.bundle.containsKey(Keys.M_UPDATE_SUN_ROW_POSITION);
    }

    public int mUpdateSunRowPosition(int defaultValue) {
      return (isNull() ? defaultValue : this.bundle.getInt(Keys.M_UPDATE_SUN_ROW_POSITION, defaultValue));
    }

    public boolean hasMSunRowTitle() {
      return !isNull() && this.bundle.containsKey(Keys.M_SUN_ROW_TITLE);
    }

    public String mSunRowTitle() {
      return (isNull() ? null : this.bundle.getString(Keys.M_SUN_ROW_TITLE));
    }

    public boolean hasMWorkFlowFinish() {
      return !isNull() && this.bundle.containsKey(Keys.M_WORK_FLOW_FINISH);
    }

    public boolean mWorkFlowFinish(boolean defaultValue) {
      return (isNull() ? defaultValue : this.bundle.getBoolean(Keys.M_WORK_FLOW_FINISH, defaultValue));
    }

    public boolean hasMHasEditSunRowPermission() {
      return !isNull() && this.bundle.containsKey(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION);
    }

    public boolean mHasEditSunRowPermission(boolean defaultValue) {
      return (isNull() ? defaultValue : this.bundle.getBoolean(Keys.M_HAS_EDIT_SUN_ROW_PERMISSION, defaultValue));
    }

    public boolean hasMMasterRecord() {
      return !isNull() && this.bundle.containsKey(Keys.M_MASTER_RECORD);
    }

    public AddRowMasterRecord mMasterRecord() {
      return (isNull() ? null : (AddRowMasterRecord)this.bundle.getParcelable(Keys.M_MASTER_RECORD));
    }

    public boolean hasMSheetRecordType() {
      return !isNull() && this.bundle.containsKey(Keys.M_SHEET_RECORD_TYPE);
    }

    public int mSheetRecordType(int defaultValue) {
      return (isNull() ? defaultValue : this.bundle.getInt(Keys.M_SHEET_RECORD_TYPE, defaultValue));
    }

    public boolean hasMSunRowId() {
      return !isNull() && this.bundle.containsKey(Keys.M_SUN_ROW_ID);
    }

    public String mSunRowId() {
      return (isNull() ? null : this.bundle.getString(Keys.M_SUN_ROW_ID));
    }

    public boolean hasMSharedUrl() {
      return !isNull() && this.bundle.containsKey(Keys.M_SHARED_URL);
    }

    public String mSharedUrl() {
      return (isNull() ? null : this.bundle.getString(Keys.M_SHARED_URL));
    }

    /**
     * Copies onto target each entry whose key is present and leaves every other field untouched,
     * so fields that were not passed keep the values target already had. It assigns target's
     * fields directly, so those fields must be visible from this package. With a null Bundle every
     * has* check is false and target is unchanged.
     */
    public void into(WorkSheetRecordDetailTabFragment target) {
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
        // Passes the fragment's current value as the fallback. hasMGetType() has already confirmed
        // the key, so the fallback matters only if the entry is not an int. Example: a Bundle
        // holding 2 sets target.mGetType to 2 whatever it held before.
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
        // A present key sends the value through Utils.silentCast, and whatever that returns
        // replaces target.mClass.
        target.mClass = mClass();
      }
      if (hasMWorkSheetDetail()) {
        target.mWorkSheetDetail = mWorkSheetDetail();
      }
      if (hasIsFromHistoryList()) {
        // Same pattern as the int fields: an explicit false in the Bundle overwrites a true
        // already held by the fragment, because the copy depends on the key being present, not on
        // its value.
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
        // A present key holding an empty list assigns that empty list; an absent key leaves
        // target.mWorkflowFormProperties as it was.
        target.mWorkflowFormProperties = mWorkflowFormProperties();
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
        // A position of 0 written by the builder is still copied, because the decision rests on
        // hasMUpdateSunRowPosition() and not on the value.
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
        target.mMasterRecord = mMasterRecord();
      }
      if (hasMSheetRecordType()) {
        target.mSheetRecordType = mSheetRecordType(target.mSheetRecordType);
      }
      if (hasMSunRowId()) {
        target.mSunRowId = mSunRowId();
      }
      // The blocks can run in any order: each reads a distinct key and writes a distinct field, so
      // no copy depends on an earlier one.
      if (hasMSharedUrl()) {
        target.mSharedUrl = mSharedUrl();
      }
    }
  }
}
