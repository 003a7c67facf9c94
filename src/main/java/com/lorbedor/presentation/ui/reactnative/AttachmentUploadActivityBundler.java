/*
 * Carries the arguments of AttachmentUploadActivity in and out of Android Bundles and Intents. A
 * caller fills a Builder, and the Builder packs every value that was set into an extras Bundle
 * under snake_case keys and starts the activity. The activity then reads those extras back with a
 * Parser, whose into method copies each key that is present onto the activity's fields.
 * Separately, saveState and restoreState write six of the activity's fields into an instance-state
 * Bundle and read them back under keys that match the field names. These keys differ from the
 * extras keys, so the two key sets must not be mixed.
 */
package com.lorbedor.presentation.ui.reactnative;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentPreviewInfo;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

@SuppressWarnings("all")
public class AttachmentUploadActivityBundler {
  /**
   * Tag passed to Utils.silentCast when mClass is read back, so any message it produces names this
   * class.
   */
  public static final String TAG = "AttachmentUploadActivityBundler";

  /**
   * Reads back what saveState wrote, using the field-name keys such as "mUploadedList" rather than
   * the extras keys. A missing list or string key leaves the target's current value alone, so an
   * activity that saved a null field keeps whatever it set before this call.
   */
  public static void restoreState(final AttachmentUploadActivity target, Bundle savedState) {
    // A null Bundle means there is no saved state, as on a first launch, so nothing on the target
    // is touched.
    if (savedState==null) return;
    if (savedState.containsKey("mUploadedList")) target.mUploadedList = savedState.getParcelableArrayList("mUploadedList");
    if (savedState.containsKey("mPreviewInfos")) target.mPreviewInfos = savedState.getParcelableArrayList("mPreviewInfos");
    // The current field value serves as the default, so a missing key keeps the boolean unchanged
    // instead of resetting it to false.
    target.forUpload = savedState.getBoolean("forUpload", target.forUpload);
    if (savedState.containsKey("mControlId")) target.mControlId = savedState.getString("mControlId");
    if (savedState.containsKey("mTaskId")) target.mTaskId = savedState.getString("mTaskId");
    target.mIsTaskUpload = savedState.getBoolean("mIsTaskUpload", target.mIsTaskUpload);
  }

  /**
   * Writes only the two lists, the two ids and the two boolean flags. The other extras are not
   * saved here, so after a restore the activity depends on parsing its Intent again to get them.
   * The returned Bundle is the one passed in, or a new one when that is null.
   */
  public static Bundle saveState(final AttachmentUploadActivity target, Bundle state) {
    // Allows a caller with no Bundle of its own to get a fresh one back, so the return value must
    // be used rather than the argument.
    if (state==null) state = new Bundle();
    // Null fields are skipped rather than stored, and restoreState treats the missing key as
    // "leave unchanged".
    if (target.mUploadedList!=null) state.putParcelableArrayList("mUploadedList", target.mUploadedList);
    if (target.mPreviewInfos!=null) state.putParcelableArrayList("mPreviewInfos", target.mPreviewInfos);
    // Primitive booleans are always written, so restoreState's default is used only for Bundles
    // that did not come from this method.
    state.putBoolean("forUpload", target.forUpload);
    if (target.mControlId!=null) state.putString("mControlId", target.mControlId);
    if (target.mTaskId!=null) state.putString("mTaskId", target.mTaskId);
    state.putBoolean("mIsTaskUpload", target.mIsTaskUpload);
    return state;
  }

  /**
   * Entry point for launching the activity; each call returns a separate Builder with nothing set.
   */
  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(final Bundle extras) {
    return new Parser(extras);
  }

  /**
   * A null Intent gives a Parser over a null Bundle. Its has methods then return false and its
   * getters return null or the given default, so callers need no null check.
   */
  public static Parser parse(final Intent intent) {
    if (intent==null) return new Parser(null);
    return parse(intent.getExtras());
  }

  /**
   * Collects the launch arguments through chained setters and turns them into a Bundle, an Intent
   * or a started activity. Boxed types let null stand for "not set", so bundle() can leave such
   * keys out. Parser.into then keeps the activity's own defaults for every value that was never
   * set.
   */
  public static class Builder {
    /**
     * Activity options Bundle. When set, start uses the startActivity overload that takes it.
     */
    private android.os.Bundle options;

    /**
     * Intent flags built up by addFlag; zero when none were added.
     */
    private int flags;

    /**
     * Transition animation resources for overridePendingTransition; both stay 0 unless set.
     */
    private int enterAnimRes;

    private int exitAnimRes;

    private java.util.ArrayList<com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo> mUploadedList;

    private java.util.ArrayList<com.lorbedor.presentation.ui.reactnative.model.AttachmentPreviewInfo> mPreviewInfos;

    /**
     * Boxed so that never calling forUpload differs from calling forUpload(false). Only the former
     * leaves "for_upload" out of the Bundle.
     */
    private Boolean forUpload;

    private String mControlId;

    private String mTaskId;

    private Boolean mIsTaskUpload;

    private java.util.ArrayList<com.lorbedor.app.entity.ImageFile> selectImageFiles;

    private java.util.ArrayList<com.lorbedor.data.model.net.knowledge.Node> selectNodeList;

    private String localPath;

    private String linkFileTitle;

    private String linkFileLinkUrl;

    private Integer mType;

    private Boolean mCanEdit;

    private Integer maxImageCount;

    private Integer maxKnowledeCount;

    private Boolean isFromApproval;

    /**
     * Stored with putSerializable because a Class object is Serializable. It is read back through
     * Parser.mClass.
     */
    private java.lang.Class mClass;

    private Integer mTypeFrom;

    private String mSourceName;

    private com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl mControl;

    private Boolean mNeedClose;

    private String mProjectId;

    private Boolean mCanDownload;

    private Builder() {
    }

    public Builder mUploadedList(ArrayList<AttachmentUploadInfo> mUploadedList) {
      this.mUploadedList = mUploadedList;
      return this;
    }

    public Builder mPreviewInfos(ArrayList<AttachmentPreviewInfo> mPreviewInfos) {
      this.mPreviewInfos = mPreviewInfos;
      return this;
    }

    /**
     * Autoboxes into the Boolean field, so any call, even with false, marks the value as set.
     */
    public Builder forUpload(boolean forUpload) {
      this.forUpload = forUpload;
      return this;
    }

    public Builder mControlId(String mControlId) {
      this.mControlId = mControlId;
      return this;
    }

    public Builder mTaskId(String mTaskId) {
      this.mTaskId = mTaskId;
      return this;
    }

    public Builder mIsTaskUpload(boolean mIsTaskUpload) {
      this.mIsTaskUpload = mIsTaskUpload;
      return this;
    }

    public Builder selectImageFiles(ArrayList<ImageFile> selectImageFiles) {
      this.selectImageFiles = selectImageFiles;
      return this;
    }

    public Builder selectNodeList(ArrayList<Node> selectNodeList) {
      this.selectNodeList = selectNodeList;
      return this;
    }

    public Builder localPath(String localPath) {
      this.localPath = localPath;
      return this;
    }

    public Builder linkFileTitle(String linkFileTitle) {
      this.linkFileTitle = linkFileTitle;
      return this;
    }

    public Builder linkFileLinkUrl(String linkFileLinkUrl) {
      this.linkFileLinkUrl = linkFileLinkUrl;
      return this;
    }

    public Builder mType(int mType) {
      this.mType = mType;
      return this;
    }

    public Builder mCanEdit(boolean mCanEdit) {
      this.mCanEdit = mCanEdit;
      return this;
    }

    public Builder maxImageCount(int maxImageCount) {
      this.maxImageCount = maxImageCount;
      return this;
    }

    public Builder maxKnowledeCount(int maxKnowledeCount) {
      this.maxKnowledeCount = maxKnowledeCount;
      return this;
    }

    public Builder isFromApproval(boolean isFromApproval) {
      this.isFromApproval = isFromApproval;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mTypeFrom(int mTypeFrom) {
      this.mTypeFrom = mTypeFrom;
      return this;
    }

    public Builder mSourceName(String mSourceName) {
      this.mSourceName = mSourceName;
      return this;
    }

    public Builder mControl(WorksheetTemplateControl mControl) {
      this.mControl = mControl;
      return this;
    }

    public Builder mNeedClose(boolean mNeedClose) {
      this.mNeedClose = mNeedClose;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder mCanDownload(boolean mCanDownload) {
      this.mCanDownload = mCanDownload;
      return this;
    }

    /**
     * ORs the flag into those already added, so repeated calls combine. For example, addFlag(0x1)
     * followed by addFlag(0x4) leaves flags at 0x5.
     */
    public Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    /**
     * Takes effect only when start is given an Activity context.
     */
    public Builder enterAnimRes(int enterAnim) {
      this.enterAnimRes = enterAnim;
      return this;
    }

    public Builder exitAnimRes(int exitAnim) {
      this.exitAnimRes = exitAnim;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Builds a new Bundle on each call. A value goes in only if its setter was called, with a
     * non-null argument for lists, strings, mClass and mControl. The keys written here must match
     * the ones Parser reads and the Keys constants.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Parcelable list; the elements must be AttachmentUploadInfo so the Parser's typed getter
      // returns the right type.
      if (mUploadedList!=null) bundle.putParcelableArrayList("m_uploaded_list", mUploadedList);
      if (mPreviewInfos!=null) bundle.putParcelableArrayList("m_preview_infos", mPreviewInfos);
      if (forUpload!=null) bundle.putBoolean("for_upload", forUpload);
      if (mControlId!=null) bundle.putString("m_control_id", mControlId);
      if (mTaskId!=null) bundle.putString("m_task_id", mTaskId);
      if (mIsTaskUpload!=null) bundle.putBoolean("m_is_task_upload", mIsTaskUpload);
      if (selectImageFiles!=null) bundle.putParcelableArrayList("select_image_files", selectImageFiles);
      if (selectNodeList!=null) bundle.putParcelableArrayList("select_node_list", selectNodeList);
      if (localPath!=null) bundle.putString("local_path", localPath);
      if (linkFileTitle!=null) bundle.putString("link_file_title", linkFileTitle);
      if (linkFileLinkUrl!=null) bundle.putString("link_file_link_url", linkFileLinkUrl);
      if (mType!=null) bundle.putInt("m_type", mType);
      if (mCanEdit!=null) bundle.putBoolean("m_can_edit", mCanEdit);
      if (maxImageCount!=null) bundle.putInt("max_image_count", maxImageCount);
      if (maxKnowledeCount!=null) bundle.putInt("max_knowlede_count", maxKnowledeCount);
      if (isFromApproval!=null) bundle.putBoolean("is_from_approval", isFromApproval);
      // Serializable rather than Parcelable; Parser.mClass casts it back.
      if (mClass!=null) bundle.putSerializable("m_class", mClass);
      if (mTypeFrom!=null) bundle.putInt("m_type_from", mTypeFrom);
      if (mSourceName!=null) bundle.putString("m_source_name", mSourceName);
      if (mControl!=null) bundle.putParcelable("m_control", mControl);
      if (mNeedClose!=null) bundle.putBoolean("m_need_close", mNeedClose);
      if (mProjectId!=null) bundle.putString("m_project_id", mProjectId);
      if (mCanDownload!=null) bundle.putBoolean("m_can_download", mCanDownload);
      return bundle;
    }

    /**
     * The Intent targets AttachmentUploadActivity explicitly and carries the full Bundle from
     * bundle().
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, AttachmentUploadActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags already on the Intent with the combined value from addFlag,
      // which is zero when none were added.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Launches from any Context; with no Activity the transition override is skipped.
     */
    public void start(Context context) {
      // Only a non-null options Bundle is passed on, using the plain overload otherwise.
      if (options==null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Has to run right after startActivity to apply to this launch. The check keeps a
      // non-Activity Context, such as an application context, from being cast.
      if (context instanceof android.app.Activity) { ((android.app.Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes); }
    }
  }

  /**
   * Read-only view over an extras Bundle, which may be null. Each value has a has method that
   * tests for its key and a getter. Object getters return null when absent. Primitive getters take
   * a default, returned when the Bundle is null or the key is missing.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(final Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Every other method checks this first, so a Parser over a null Bundle never calls into it.
     */
    public boolean isNull() {
      return bundle==null;
    }

    public boolean hasMUploadedList() {
      return !isNull() && bundle.containsKey("m_uploaded_list");
    }

    /**
     * Returns null both when the Bundle is null and when the key is absent; use hasMUploadedList
     * to tell these apart from a stored empty list.
     */
    public ArrayList<AttachmentUploadInfo> mUploadedList() {
      if (isNull()) return null;

      return bundle.getParcelableArrayList("m_uploaded_list");
    }

    public boolean hasMPreviewInfos() {
      return !isNull() && bundle.containsKey("m_preview_infos");
    }

    public ArrayList<AttachmentPreviewInfo> mPreviewInfos() {
      if (isNull()) return null;

      return bundle.getParcelableArrayList("m_preview_infos");
    }

    public boolean hasForUpload() {
      return !isNull() && bundle.containsKey("for_upload");
    }

    /**
     * The default comes back both when there is no Bundle and when the key is missing, so into
     * passes the field's current value to keep it unchanged.
     */
    public boolean forUpload(boolean defaultValue) {
      if (!isNull()) return bundle.getBoolean("for_upload", defaultValue);
      else return defaultValue;
    }

    public boolean hasMControlId() {
      return !isNull() && bundle.containsKey("m_control_id");
    }

    public String mControlId() {
      if (isNull()) return null;

      return bundle.getString("m_control_id");
    }

    public boolean hasMTaskId() {
      return !isNull() && bundle.containsKey("m_task_id");
    }

    public String mTaskId() {
      if (isNull()) return null;

      return bundle.getString("m_task_id");
    }

    public boolean hasMIsTaskUpload() {
      return !isNull() && bundle.containsKey("m_is_task_upload");
    }

    public boolean mIsTaskUpload(boolean defaultValue) {
      if (!isNull()) return bundle.getBoolean("m_is_task_upload", defaultValue);
      else return defaultValue;
    }

    public boolean hasSelectImageFiles() {
      return !isNull() && bundle.containsKey("select_image_files");
    }

    public ArrayList<ImageFile> selectImageFiles() {
      if (isNull()) return null;

      return bundle.getParcelableArrayList("select_image_files");
    }

    public boolean hasSelectNodeList() {
      return !isNull() && bundle.containsKey("select_node_list");
    }

    public ArrayList<Node> selectNodeList() {
      if (isNull()) return null;

      return bundle.getParcelableArrayList("select_node_list");
    }

    public boolean hasLocalPath() {
      return !isNull() && bundle.containsKey("local_path");
    }

    public String localPath() {
      if (isNull()) return null;

      return bundle.getString("local_path");
    }

    public boolean hasLinkFileTitle() {
      return !isNull() && bundle.containsKey("link_file_title");
    }

    public String linkFileTitle() {
      if (isNull()) return null;

      return bundle.getString("link_file_title");
    }

    public boolean hasLinkFileLinkUrl() {
      return !isNull() && bundle.containsKey("link_file_link_url");
    }

    public String linkFileLinkUrl() {
      if (isNull()) return null;

      return bundle.getString("link_file_link_url");
    }

    public boolean hasMType() {
      return !isNull() && bundle.containsKey("m_type");
    }

    /**
     * Same pattern for ints: getInt falls back to defaultValue when "m_type" is missing.
     */
    public int mType(int defaultValue) {
      if (!isNull()) return bundle.getInt("m_type", defaultValue);
      else return defaultValue;
    }

    public boolean hasMCanEdit() {
      return !isNull() && bundle.containsKey("m_can_edit");
    }

    public boolean mCanEdit(boolean defaultValue) {
      if (!isNull()) return bundle.getBoolean("m_can_edit", defaultValue);
      else return defaultValue;
    }

    public boolean hasMaxImageCount() {
      return !isNull() && bundle.containsKey("max_image_count");
    }

    public int maxImageCount(int defaultValue) {
      if (!isNull()) return bundle.getInt("max_image_count", defaultValue);
      else return defaultValue;
    }

    public boolean hasMaxKnowledeCount() {
      return !isNull() && bundle.containsKey("max_knowlede_count");
    }

    public int maxKnowledeCount(int defaultValue) {
      if (!isNull()) return bundle.getInt("max_knowlede_count", defaultValue);
      else return defaultValue;
    }

    public boolean hasIsFromApproval() {
      return !isNull() && bundle.containsKey("is_from_approval");
    }

    public boolean isFromApproval(boolean defaultValue) {
      if (!isNull()) return bundle.getBoolean("is_from_approval", defaultValue);
      else return defaultValue;
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey("m_class");
    }

    /**
     * Unlike the other getters, this one checks the key itself, so it returns null before reading
     * when the key or Bundle is absent.
     */
    public java.lang.Class mClass() {
      if (!hasMClass()) return null;

      // Hands the raw Serializable to Utils.silentCast together with this class's TAG, then casts
      // the result to Class.
      return (java.lang.Class) Utils.silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class", null, TAG);
    }

    public boolean hasMTypeFrom() {
      return !isNull() && bundle.containsKey("m_type_from");
    }

    public int mTypeFrom(int defaultValue) {
      if (!isNull()) return bundle.getInt("m_type_from", defaultValue);
      else return defaultValue;
    }

    public boolean hasMSourceName() {
      return !isNull() && bundle.containsKey("m_source_name");
    }

    public String mSourceName() {
      if (isNull()) return null;

      return bundle.getString("m_source_name");
    }

    public boolean hasMControl() {
      return !isNull() && bundle.containsKey("m_control");
    }

    /**
     * getParcelable is typed by assignment here, so the stored object must be a
     * WorksheetTemplateControl.
     */
    public WorksheetTemplateControl mControl() {
      if (isNull()) return null;

      return bundle.getParcelable("m_control");
    }

    public boolean hasMNeedClose() {
      return !isNull() && bundle.containsKey("m_need_close");
    }

    public boolean mNeedClose(boolean defaultValue) {
      if (!isNull()) return bundle.getBoolean("m_need_close", defaultValue);
      else return defaultValue;
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey("m_project_id");
    }

    public String mProjectId() {
      if (isNull()) return null;

      return bundle.getString("m_project_id");
    }

    public boolean hasMCanDownload() {
      return !isNull() && bundle.containsKey("m_can_download");
    }

    public boolean mCanDownload(boolean defaultValue) {
      if (!isNull()) return bundle.getBoolean("m_can_download", defaultValue);
      else return defaultValue;
    }

    /**
     * Copies every extras key that is present onto the target's fields, all 23 of them. A field
     * whose key is absent keeps its current value, so the activity's field initialisers act as the
     * defaults. The target's fields must be reachable from this package, because they are assigned
     * directly.
     */
    public void into(AttachmentUploadActivity target) {
      if (hasMUploadedList()) target.mUploadedList = mUploadedList();
      if (hasMPreviewInfos()) target.mPreviewInfos = mPreviewInfos();
      // The has check plus the current value as default together mean a missing key never
      // overwrites the field.
      if (hasForUpload()) target.forUpload = forUpload(target.forUpload);
      if (hasMControlId()) target.mControlId = mControlId();
      if (hasMTaskId()) target.mTaskId = mTaskId();
      if (hasMIsTaskUpload()) target.mIsTaskUpload = mIsTaskUpload(target.mIsTaskUpload);
      // From here on, the values come only from extras. saveState does not store them, so they
      // come back after recreation only by parsing the Intent again.
      if (hasSelectImageFiles()) target.selectImageFiles = selectImageFiles();
      if (hasSelectNodeList()) target.selectNodeList = selectNodeList();
      if (hasLocalPath()) target.localPath = localPath();
      if (hasLinkFileTitle()) target.linkFileTitle = linkFileTitle();
      if (hasLinkFileLinkUrl()) target.linkFileLinkUrl = linkFileLinkUrl();
      if (hasMType()) target.mType = mType(target.mType);
      if (hasMCanEdit()) target.mCanEdit = mCanEdit(target.mCanEdit);
      if (hasMaxImageCount()) target.maxImageCount = maxImageCount(target.maxImageCount);
      if (hasMaxKnowledeCount()) target.maxKnowledeCount = maxKnowledeCount(target.maxKnowledeCount);
      if (hasIsFromApproval()) target.isFromApproval = isFromApproval(target.isFromApproval);
      if (hasMClass()) target.mClass = mClass();
      if (hasMTypeFrom()) target.mTypeFrom = mTypeFrom(target.mTypeFrom);
      if (hasMSourceName()) target.mSourceName = mSourceName();
      if (hasMControl()) target.mControl = mControl();
      if (hasMNeedClose()) target.mNeedClose = mNeedClose(target.mNeedClose);
      if (hasMProjectId()) target.mProjectId = mProjectId();
      if (hasMCanDownload()) target.mCanDownload = mCanDownload(target.mCanDownload);
    }
  }

  /**
   * String names of the extras keys that the Builder writes and the Parser reads. The Builder and
   * Parser spell these strings out directly rather than referring to the constants, so a change
   * here must be made in both places as well.
   */
  public interface Keys {

    String M_UPLOADED_LIST = "m_uploaded_list";

    String M_PREVIEW_INFOS = "m_preview_infos";

    String FOR_UPLOAD = "for_upload";

    String M_CONTROL_ID = "m_control_id";

    String M_TASK_ID = "m_task_id";

    String M_IS_TASK_UPLOAD = "m_is_task_upload";

    String SELECT_IMAGE_FILES = "select_image_files";

    String SELECT_NODE_LIST = "select_node_list";

    String LOCAL_PATH = "local_path";

    String LINK_FILE_TITLE = "link_file_title";

    String LINK_FILE_LINK_URL = "link_file_link_url";

    String M_TYPE = "m_type";

    String M_CAN_EDIT = "m_can_edit";

    String MAX_IMAGE_COUNT = "max_image_count";

    String MAX_KNOWLEDE_COUNT = "max_knowlede_count";

    String IS_FROM_APPROVAL = "is_from_approval";

    String M_CLASS = "m_class";

    String M_TYPE_FROM = "m_type_from";

    String M_SOURCE_NAME = "m_source_name";

    String M_CONTROL = "m_control";

    String M_NEED_CLOSE = "m_need_close";

    String M_PROJECT_ID = "m_project_id";

    String M_CAN_DOWNLOAD = "m_can_download";
  }
}
