/*
 * Moves the launch arguments of WorkSheetViewDataSetActivity between that activity's fields and an
 * Intent or Bundle. Builder collects the values, writes only the non-null ones under the Keys
 * constants, wraps them in an Intent with the accumulated flags, and starts the activity. Parser
 * reads a Bundle or an Intent's extras back, answering per key whether it is present. Its into
 * method copies only the present keys onto the activity's fields. saveState and restoreState carry
 * no fields.
 */
package com.lorbedor.presentation.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import in.workarounds.bundler.annotations.Utils;

public class WorkSheetViewDataSetActivityBundler {
  public static final String TAG = "WorkSheetViewDataSetActivityBundler";

  /**
   * Nothing is written into the state; the method only guarantees a non-null Bundle, creating an
   * empty one when state is null.
   */
  public static Bundle saveState(WorkSheetViewDataSetActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  /**
   * Reads nothing, so no field of target changes on restore.
   */
  public static void restoreState(WorkSheetViewDataSetActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent, or an intent without extras, gives a Parser over a null bundle: isNull is
    // true, every has method returns false and every getter returns null.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  /**
   * A null bundle is allowed and is checked on every call through isNull, so callers need no null
   * check of their own.
   */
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

    /**
     * Only null-ness of the bundle is checked, not the key; a missing key still yields null
     * because Bundle.getParcelable returns null for an absent mapping.
     */
    public WorksheetTemplateEntity mWorksheetTemplateEntity() {
      return isNull() ? null : (WorksheetTemplateEntity) bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
    }

    public boolean hasMWorkSheetView() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
    }

    public WorkSheetView mWorkSheetView() {
      return isNull() ? null : (WorkSheetView) bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
    }

    public boolean hasMProjectId() {
      return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
    }

    public String mProjectId() {
      return isNull() ? null : (String) bundle.getString(Keys.M_PROJECT_ID);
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
      // Unlike the other getters, this checks key presence first and returns null when the key is
      // absent; otherwise the stored Serializable is passed to Utils.silentCast together with the
      // field name, the expected type name, null and TAG.
      return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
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

    /**
     * Each field is assigned only when its key exists, so a field whose key is absent keeps its
     * current value. A key that is present overwrites the field even when its stored value is
     * null.
     */
    public void into(WorkSheetViewDataSetActivity target) {
      if (hasMWorksheetTemplateEntity()) {
        target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
      }
      if (hasMWorkSheetView()) {
        target.mWorkSheetView = mWorkSheetView();
      }
      if (hasMProjectId()) {
        target.mProjectId = mProjectId();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
      if (hasMWorkSheetId()) {
        target.mWorkSheetId = mWorkSheetId();
      }
    }
  }

  /**
   * Every argument field starts as null and is written to the bundle only when set to a non-null
   * value, so an unset argument becomes an absent key rather than a null-valued one.
   */
  public static class Builder {
    private WorksheetTemplateEntity mWorksheetTemplateEntity;

    private WorkSheetView mWorkSheetView;

    private String mProjectId;

    private String mId;

    private Class mClass;

    private String mAppId;

    private String mWorkSheetId;

    /**
     * Starts at 0 and is only ever ORed into by addFlag.
     */
    private int flags;

    /**
     * Both animation resources default to 0, the platform value for no animation, and are used
     * only when start is given an Activity.
     */
    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
      this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
      return this;
    }

    public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
      this.mWorkSheetView = mWorkSheetView;
      return this;
    }

    public Builder mProjectId(String mProjectId) {
      this.mProjectId = mProjectId;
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

    public Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by bitwise OR, so addFlag(0x1) then addFlag(0x4) gives 0x5, and adding
      // the same flag twice changes nothing.
      this.flags = flags | flag;
      return this;
    }

    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Builds a fresh Bundle on each call, so calling it again after changing a setter reflects the
     * new values.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mWorksheetTemplateEntity != null) {
        bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
      }
      if (mWorkSheetView != null) {
        bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
      }
      if (mProjectId != null) {
        bundle.putString(Keys.M_PROJECT_ID, mProjectId);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if (mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetViewDataSetActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces rather than merges, so the intent carries exactly the accumulated flags,
      // which is 0 when addFlag was never called.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // Options are passed only when set, choosing the two-argument startActivity overload.
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition override comes right after startActivity, where the platform applies it to
      // this launch; a non-Activity context has no such call and gets the default transition.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  /**
   * Builder.bundle and Parser both use these keys, so renaming one breaks reading values written
   * under the old name.
   */
  public interface Keys {
    String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";

    String M_WORK_SHEET_VIEW = "m_work_sheet_view";

    String M_PROJECT_ID = "m_project_id";

    String M_ID = "m_id";

    String M_CLASS = "m_class";

    String M_APP_ID = "m_app_id";

    String M_WORK_SHEET_ID = "m_work_sheet_id";
  }
}
