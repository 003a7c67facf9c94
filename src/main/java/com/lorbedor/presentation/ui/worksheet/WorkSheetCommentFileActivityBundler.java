/*
 * Carries the activity's launch arguments through an Intent bundle. Builder collects values and
 * writes each non-null one under a fixed string key. Parser reads the keys back, and into() copies
 * only the keys that are present onto the activity's fields, so absent ones keep their field
 * defaults. saveState and restoreState keep no extra state across recreation.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorkSheetMemberControl;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class WorkSheetCommentFileActivityBundler {
  public static final String TAG = "WorkSheetCommentFileActivityBundler";

  /**
   * Nothing is written here; the method returns the given bundle or a new empty one, so the result
   * is never null.
   */
  public static Bundle saveState(WorkSheetCommentFileActivity object, Bundle state) {
    if(state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(WorkSheetCommentFileActivity object, Bundle state) {
  }

  /**
   * Parser and Builder use these same string literals directly, so changing a key means changing
   * it in all three places.
   */
  public interface Keys {
    String M_WORK_SHEET_ID = "m_work_sheet_id";

    String M_ROW_ID = "m_row_id";

    String M_TITLE = "m_title";

    String M_CLASS = "m_class";

    String M_COMMENT_SOURCE_NAME = "m_comment_source_name";

    String M_HIDE_COMMENT = "m_hide_comment";

    String M_ROW_NAME = "m_row_name";

    String M_EXTEND_ID = "m_extend_id";

    String M_MEMBER_JSON = "m_member_json";

    String M_PROJECT_ID = "m_project_id";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Every getter checks this first, so a Parser built over null returns null, or the fallback
     * for the boolean, instead of failing.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey("m_work_sheet_id");
    }

    public String mWorkSheetId() {
      return isNull() ? null : bundle.getString("m_work_sheet_id");
    }

    public boolean hasMRowId() {
      return !isNull() && bundle.containsKey("m_row_id");
    }

    public String mRowId() {
      return isNull() ? null : bundle.getString("m_row_id");
    }

    public boolean hasMTitle() {
      return !isNull() && bundle.containsKey("m_title");
    }

    public String mTitle() {
      return isNull() ? null : bundle.getString("m_title");
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey("m_class");
    }

    public Class mClass() {
      // Unlike the string getters, this checks that the key exists. It then passes the
      // Serializable through Utils.silentCast with the expected type name before casting to Class.
      return hasMClass() ? (Class) Utils.silentCast("mClass", bundle.getSerializable("m_class"), "java.lang.Class", null, TAG) : null;
    }

    public boolean hasMCommentSourceName() {
      return !isNull() && bundle.containsKey("m_comment_source_name");
    }

    public String mCommentSourceName() {
      return isNull() ? null : bundle.getString("m_comment_source_name");
    }

    public boolean hasMHideComment() {
      return !isNull() && bundle.containsKey("m_hide_comment");
    }

    /**
     * A boolean cannot be null, so the caller supplies the value to use when the bundle or key is
     * missing.
     */
    public boolean mHideComment(boolean fallback) {
      return !isNull() ? bundle.getBoolean("m_hide_comment", fallback) : fallback;
    }

    public boolean hasMRowName() {
      return !isNull() && bundle.containsKey("m_row_name");
    }

    public String mRowName() {
      return isNull() ? null : bundle.getString("m_row_name");
    }

    public boolean hasMExtendId() {
      return !isNull() && bundle.containsKey("m_extend_id");
    }

    public String mExtendId() {
      return isNull() ? null : bundle.getString("m_extend_id");
    }

    public boolean hasMMemberJson() {
      return !isNull() && bundle.containsKey("m_member_json");
    }

    public ArrayList<WorkSheetMemberControl> mMemberJson() {
      return isNull() ? null : bundle.<WorkSheetMemberControl>getParcelableArrayList("m_member_json");
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey("m_project_id");
    }

    public String mProjectId() {
      return isNull() ? null : bundle.getString("m_project_id");
    }

    /**
     * Each field is overwritten only when its key is present. For example, a bundle holding only
     * m_row_id changes mRowId and leaves every other field as it was.
     */
    public void into(WorkSheetCommentFileActivity object) {
      if(hasMWorkSheetId()) {
        object.mWorkSheetId = mWorkSheetId();
      }
      if(hasMRowId()) {
        object.mRowId = mRowId();
      }
      if(hasMTitle()) {
        object.mTitle = mTitle();
      }
      if(hasMClass()) {
        object.mClass = mClass();
      }
      if(hasMCommentSourceName()) {
        object.mCommentSourceName = mCommentSourceName();
      }
      if(hasMHideComment()) {
        // The field's current value is the fallback, so a missing entry never resets mHideComment.
        object.mHideComment = mHideComment(object.mHideComment);
      }
      if(hasMRowName()) {
        object.mRowName = mRowName();
      }
      if(hasMExtendId()) {
        object.mExtendId = mExtendId();
      }
      if(hasMMemberJson()) {
        object.mMemberJson = mMemberJson();
      }
      if(hasMProjectId()) {
        object.mProjectId = mProjectId();
      }
    }
  }

  public static class Builder {
    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private String mWorkSheetId;

    private String mRowId;

    private String mTitle;

    private Class mClass;

    private String mCommentSourceName;

    /**
     * Boxed so that "never set" can differ from false. bundle() writes m_hide_comment only after
     * the setter has been called; otherwise the activity keeps its default false.
     */
    private Boolean mHideComment;

    private String mRowName;

    private String mExtendId;

    private ArrayList<WorkSheetMemberControl> mMemberJson;

    private String mProjectId;

    private Builder() {
    }

    public Builder mWorkSheetId(String workSheetId) {
      this.mWorkSheetId = workSheetId;
      return this;
    }

    public Builder mRowId(String rowId) {
      this.mRowId = rowId;
      return this;
    }

    public Builder mTitle(String title) {
      this.mTitle = title;
      return this;
    }

    public Builder mClass(Class class_) {
      this.mClass = class_;
      return this;
    }

    public Builder mCommentSourceName(String commentSourceName) {
      this.mCommentSourceName = commentSourceName;
      return this;
    }

    public Builder mHideComment(boolean hideComment) {
      this.mHideComment = hideComment;
      return this;
    }

    public Builder mRowName(String rowName) {
      this.mRowName = rowName;
      return this;
    }

    public Builder mExtendId(String extendId) {
      this.mExtendId = extendId;
      return this;
    }

    public Builder mMemberJson(ArrayList<WorkSheetMemberControl> memberJson) {
      this.mMemberJson = memberJson;
      return this;
    }

    public Builder mProjectId(String projectId) {
      this.mProjectId = projectId;
      return this;
    }

    /**
     * Flags are ORed together, so calling this twice with two flags keeps both. intent() then
     * applies the combined value.
     */
    public Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int animRes) {
      this.enterAnimRes = animRes;
      return this;
    }

    public Builder exitAnimRes(int animRes) {
      this.exitAnimRes = animRes;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Null values are left out entirely. That makes the Parser's has* checks false for them, so
     * into() skips those fields.
     */
    public Bundle bundle() {
      Bundle bundler = new Bundle();
      if(mWorkSheetId != null) {
        bundler.putString("m_work_sheet_id", mWorkSheetId);
      }
      if(mRowId != null) {
        bundler.putString("m_row_id", mRowId);
      }
      if(mTitle != null) {
        bundler.putString("m_title", mTitle);
      }
      if(mClass != null) {
        bundler.putSerializable("m_class", mClass);
      }
      if(mCommentSourceName != null) {
        bundler.putString("m_comment_source_name", mCommentSourceName);
      }
      if(mHideComment != null) {
        bundler.putBoolean("m_hide_comment", mHideComment);
      }
      if(mRowName != null) {
        bundler.putString("m_row_name", mRowName);
      }
      if(mExtendId != null) {
        bundler.putString("m_extend_id", mExtendId);
      }
      if(mMemberJson != null) {
        bundler.putParcelableArrayList("m_member_json", mMemberJson);
      }
      if(mProjectId != null) {
        bundler.putString("m_project_id", mProjectId);
      }
      return bundler;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetCommentFileActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the intent's flags with the combined value, which is 0 if addFlag was
      // never called.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // With options set, they are passed to the two-argument startActivity.
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition override applies only when starting from an Activity, using whatever
      // animation ids were set, or 0 and 0 if none were.
      if(context instanceof Activity) {
        ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over null, whose getters all return null or the fallback.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }
}
