/*
 * Packs the activity's arguments into a Bundle or Intent and reads them back into its fields.
 * Builder collects optional values and writes only the non-null ones under the Keys names. It then
 * starts the activity with its flags, options and transition animations. Parser wraps a Bundle
 * that may be null, and its into method copies each key that is present onto the target, leaving
 * the fields of absent keys unchanged. saveState and restoreState keep no extra state.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

import in.workarounds.bundler.annotations.Utils;

public class SelectWorkSheetGradeViewFiledActivityBundler {
  public static final String TAG = "SelectWorkSheetGradeViewFiledActivityBundler";

  /**
   * Stores nothing; it only creates a Bundle when given null, so callers always get a non-null
   * bundle back.
   */
  public static Bundle saveState(SelectWorkSheetGradeViewFiledActivity target, Bundle state) {
    if (state == null)
      state = new Bundle();
    return state;
  }

  public static void restoreState(SelectWorkSheetGradeViewFiledActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over null, whose has-methods all return false and whose getters
    // return null or the given default.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  /**
   * Builder.bundle and Parser share these names; renaming one breaks reading intents built with
   * the old name.
   */
  public interface Keys{
    String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";

    String M_SELECTED_CONTROL_ID = "m_selected_control_id";

    String M_IS_ADD = "m_is_add";

    String M_PROJECT_ID = "m_project_id";

    String M_APP_ID = "m_app_id";

    String M_WORK_SHEET_ID = "m_work_sheet_id";

    String M_ID = "m_id";

    String M_CLASS = "m_class";
  }

  public static class Builder {
    /**
     * Flags build up with OR, so adding 0x1 and then 0x4 gives 0x5.
     */
    private int flags;
    /**
     * Both animation ids default to 0, and start still passes them to overridePendingTransition
     * when the context is an Activity.
     */
    private int enterAnimRes;
    private int exitAnimRes;
    private Bundle options;

    private WorksheetTemplateEntity mWorksheetTemplateEntity;
    private String mSelectedControlId;
    /**
     * Kept boxed so an unset value is left out of the bundle rather than written as false.
     */
    private Boolean mIsAdd;
    private String mProjectId;
    private String mAppId;
    private String mWorkSheetId;
    private String mId;
    private Class mClass;
    private Builder() {}

    public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
      this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
      return this;
    }

    public Builder mSelectedControlId(String mSelectedControlId) {
      this.mSelectedControlId = mSelectedControlId;
      return this;
    }

    public Builder mIsAdd(boolean mIsAdd) {
      this.mIsAdd = mIsAdd;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
      return this;
    }

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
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

    public Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int resId) {
      enterAnimRes = resId;
      return this;
    }

    public Builder exitAnimRes(int resId) {
      exitAnimRes = resId;
      return this;
    }

    public Builder options(Bundle b) {
      options = b;
      return this;
    }

    /**
     * Fields are written only when non-null, so the parser's has-checks can tell which values are
     * absent. The template is stored as a Parcelable and the class as a Serializable.
     */
    public Bundle bundle() {
      Bundle b = new Bundle();
      if (mWorksheetTemplateEntity != null)
        b.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
      if (mSelectedControlId != null)
        b.putString(Keys.M_SELECTED_CONTROL_ID, mSelectedControlId);
      if (mIsAdd != null)
        b.putBoolean(Keys.M_IS_ADD, mIsAdd);
      if (mProjectId != null)
        b.putString(Keys.M_PROJECT_ID, mProjectId);
      if (mAppId != null)
        b.putString(Keys.M_APP_ID, mAppId);
      if (mWorkSheetId != null)
        b.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      if (mId != null)
        b.putString(Keys.M_ID, mId);
      if (mClass != null)
        b.putSerializable(Keys.M_CLASS, mClass);
      return b;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectWorkSheetGradeViewFiledActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the Intent with the accumulated value rather than adding to
      // them.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition override runs only for an Activity context; other contexts skip it.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMWorksheetTemplateEntity() {
      return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
    }

    public WorksheetTemplateEntity mWorksheetTemplateEntity() {
      return isNull() ? null : (WorksheetTemplateEntity) bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
    }

    public boolean hasMSelectedControlId() {
      return !isNull() && bundle.containsKey(Keys.M_SELECTED_CONTROL_ID);
    }

    public String mSelectedControlId() {
      return isNull() ? null : (String) bundle.getString(Keys.M_SELECTED_CONTROL_ID);
    }

    public boolean hasMIsAdd() {
      return !isNull() && bundle.containsKey(Keys.M_IS_ADD);
    }

    /**
     * Returns defaultValue when the bundle is null or does not hold the key.
     */
    public boolean mIsAdd(boolean defaultValue) {
      return isNull() ? defaultValue : bundle.getBoolean(Keys.M_IS_ADD, defaultValue);
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      return isNull() ? null : (String) bundle.getString(Keys.M_PROJECT_ID);
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      return isNull() ? null : (String) bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      return isNull() ? null : (String) bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      return isNull() ? null : (String) bundle.getString(Keys.M_ID);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      // Unlike the other getters, this one checks for the key first and passes the stored
      // Serializable to silentCast with the expected type name and this class's TAG; it returns
      // null when the key is absent.
      return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
    }

    public void into(SelectWorkSheetGradeViewFiledActivity target) {
      // Only keys present in the bundle overwrite fields, so a value the target already holds
      // survives when its key is missing.
      if (hasMWorksheetTemplateEntity()) target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
      if (hasMSelectedControlId()) target.mSelectedControlId = mSelectedControlId();
      // The field's current value serves as the default, so a missing or non-boolean entry leaves
      // mIsAdd unchanged.
      if (hasMIsAdd()) target.mIsAdd = mIsAdd(target.mIsAdd);
      if (hasMProjectId()) target.mProjectId = mProjectId();
      if (hasMAppId()) target.mAppId = mAppId();
      if (hasMWorkSheetId()) target.mWorkSheetId = mWorkSheetId();
      if (hasMId()) target.mId = mId();
      if (hasMClass()) target.mClass = mClass();
    }
  }
}
