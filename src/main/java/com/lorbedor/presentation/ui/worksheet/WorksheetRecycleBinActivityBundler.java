/*
 * Carries the launch arguments of WorksheetRecycleBinActivity in a Bundle under the string keys in
 * Keys. A caller chains Builder setters, then calls bundle(), intent() or start(), and only the
 * values that were set are written. On the receiving side, parse() wraps the Intent extras or a
 * Bundle in a Parser. The Parser's has/get pairs read each key, and into() copies the keys that
 * are present onto the activity's fields. saveState only makes sure a non-null Bundle is returned.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetRecycleBinActivityBundler {

  /**
   * Passed as the last argument to Utils.silentCast in Parser.mClass().
   */
  public static final String TAG = "WorksheetRecycleBinActivityBundler";

  /**
   * The same constant is used when Builder.bundle() writes a value and when the Parser reads it,
   * so renaming a key here changes both sides. Extras written under the old name would then read
   * as absent.
   */
  public interface Keys {

    String M_WORKSHEET_ID = "m_worksheet_id";

    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_FILTER = "m_filter";

    String M_PERMISSION_TYE = "m_permission_tye";

    String M_GET_TYPE = "m_get_type";

    String M_WORKSHEET_ENTITY_NAME = "m_worksheet_entity_name";

    String M_TEMPLATE_ENTITY = "m_template_entity";

    String M_APP_ID = "m_app_id";

    String M_WORK_SHEET_VIEW = "m_work_sheet_view";
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * Returns the given state, or a new empty Bundle when state is null. None of the activity's
   * fields are written into it.
   */
  public static Bundle saveState(WorksheetRecycleBinActivity object, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(WorksheetRecycleBinActivity object, Bundle state) {
  }

  /**
   * Each setter stores its value and returns this so calls can be chained. Values live only in
   * this Builder until bundle(), intent() or start() reads them.
   */
  public static class Builder {

    private String mWorksheetId;

    private Class mClass;

    private String mId;

    private WorksheetRecordFilter mFilter;

    /**
     * These are boxed so that null can mean "never set". The int setters autobox their argument,
     * so calling one, even with 0, makes bundle() write the key.
     */
    private Integer mPermissionTye;

    private Integer mGetType;

    private String mWorksheetEntityName;

    private WorksheetTemplateEntity mTemplateEntity;

    private String mAppId;

    private WorkSheetView mWorkSheetView;

    private Bundle options;

    /**
     * Starts at 0 and only grows through addFlag. It is applied in intent(), not in bundle().
     */
    private int flags;

    /**
     * Both animation ids are used only by start(), and only when the context is an Activity.
     */
    private int enterAnimRes;

    private int exitAnimRes;

    private Builder() {
    }

    public Builder mWorksheetId(String mWorksheetId) {
      this.mWorksheetId = mWorksheetId;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder mFilter(WorksheetRecordFilter mFilter) {
      this.mFilter = mFilter;
      return this;
    }

    public Builder mPermissionTye(int mPermissionTye) {
      this.mPermissionTye = mPermissionTye;
      return this;
    }

    public Builder mGetType(int mGetType) {
      this.mGetType = mGetType;
      return this;
    }

    public Builder mWorksheetEntityName(String mWorksheetEntityName) {
      this.mWorksheetEntityName = mWorksheetEntityName;
      return this;
    }

    public Builder mTemplateEntity(WorksheetTemplateEntity mTemplateEntity) {
      this.mTemplateEntity = mTemplateEntity;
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

    /**
     * Combines flags with bitwise OR, so addFlag(1) followed by addFlag(4) leaves 5. Adding the
     * same flag again changes nothing, and there is no call that clears a flag.
     */
    public Builder addFlag(int flag) {
      this.flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int res) {
      this.enterAnimRes = res;
      return this;
    }

    public Builder exitAnimRes(int res) {
      this.exitAnimRes = res;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    /**
     * Builds a fresh Bundle on every call and skips null fields, so Parser.hasX returns false for
     * them. Strings use putString, the Class goes in as a Serializable, and the filter, template
     * and view go in as Parcelables.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mWorksheetId != null) {
        bundle.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
      }
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (mFilter != null) {
        bundle.putParcelable(Keys.M_FILTER, mFilter);
      }
      if (mPermissionTye != null) {
        bundle.putInt(Keys.M_PERMISSION_TYE, mPermissionTye);
      }
      if (mGetType != null) {
        bundle.putInt(Keys.M_GET_TYPE, mGetType);
      }
      if (mWorksheetEntityName != null) {
        bundle.putString(Keys.M_WORKSHEET_ENTITY_NAME, mWorksheetEntityName);
      }
      if (mTemplateEntity != null) {
        bundle.putParcelable(Keys.M_TEMPLATE_ENTITY, mTemplateEntity);
      }
      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if (mWorkSheetView != null) {
        bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorksheetRecycleBinActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags already on the Intent with the accumulated set. The options
      // Bundle and the animations are not stored in the Intent.
      intent.setFlags(this.flags);
      return intent;
    }

    /**
     * Uses the one-argument startActivity when no options were given, otherwise passes the options
     * Bundle. The animation override runs after the start call.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // A Context that is not an Activity, such as an application context, starts the activity
      // without the enter and exit animation ids.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
      }
    }
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null Intent, or an Intent whose getExtras() is null, gives a Parser over a null bundle.
    // Every has-method then returns false, and every getter returns null or its fallback.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  /**
   * Every read checks isNull() first, so a Parser over a null bundle never throws on access.
   */
  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMWorksheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_ID);
    }

    /**
     * getString returns null when the key is absent, so use hasMWorksheetId to tell an absent key
     * apart from a stored value.
     */
    public String mWorksheetId() {
      return isNull() ? null : bundle.getString(Keys.M_WORKSHEET_ID);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Unlike the other getters, this checks hasMClass rather than isNull. It passes the stored
     * Serializable through Utils.silentCast with the field name, the expected type name, null and
     * TAG.
     */
    public Class mClass() {
      return hasMClass() ? Utils.silentCast("mClass",
          bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      return isNull() ? null : bundle.getString(Keys.M_ID);
    }

    public boolean hasMFilter() {
      return !isNull() && bundle.containsKey(Keys.M_FILTER);
    }

    public WorksheetRecordFilter mFilter() {
      // The cast throws ClassCastException if a Parcelable of another type was stored under this
      // key.
      return isNull() ? null : (WorksheetRecordFilter) (bundle.getParcelable(Keys.M_FILTER));
    }

    public boolean hasMPermissionTye() {
      return !isNull() && bundle.containsKey(Keys.M_PERMISSION_TYE);
    }

    /**
     * The fallback is returned when the bundle is null or the key is absent. Bundle.getInt also
     * returns it when the stored value is not an int.
     */
    public int mPermissionTye(int fallback) {
      return !isNull() ? bundle.getInt(Keys.M_PERMISSION_TYE, fallback) : fallback;
    }

    public boolean hasMGetType() {
      return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
    }

    public int mGetType(int fallback) {
      return !isNull() ? bundle.getInt(Keys.M_GET_TYPE, fallback) : fallback;
    }

    public boolean hasMWorksheetEntityName() {
      return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_ENTITY_NAME);
    }

    public String mWorksheetEntityName() {
      return isNull() ? null : bundle.getString(Keys.M_WORKSHEET_ENTITY_NAME);
    }

    public boolean hasMTemplateEntity() {
      return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_ENTITY);
    }

    public WorksheetTemplateEntity mTemplateEntity() {
      return isNull() ? null : (WorksheetTemplateEntity) (bundle.getParcelable(Keys.M_TEMPLATE_ENTITY));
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
      return isNull() ? null : (WorkSheetView) (bundle.getParcelable(Keys.M_WORK_SHEET_VIEW));
    }

    /**
     * Only fields whose key is present are overwritten, so values the activity already set for
     * absent keys are kept.
     */
    public void into(WorksheetRecycleBinActivity object) {
      if (hasMWorksheetId()) {
        object.mWorksheetId = mWorksheetId();
      }
      if (hasMClass()) {
        object.mClass = mClass();
      }
      if (hasMId()) {
        object.mId = mId();
      }
      if (hasMFilter()) {
        object.mFilter = mFilter();
      }
      if (hasMPermissionTye()) {
        // The field's current value is passed as the fallback, so a stored value of the wrong type
        // leaves the field unchanged.
        object.mPermissionTye = mPermissionTye(object.mPermissionTye);
      }
      if (hasMGetType()) {
        object.mGetType = mGetType(object.mGetType);
      }
      if (hasMWorksheetEntityName()) {
        object.mWorksheetEntityName = mWorksheetEntityName();
      }
      if (hasMTemplateEntity()) {
        object.mTemplateEntity = mTemplateEntity();
      }
      if (hasMAppId()) {
        object.mAppId = mAppId();
      }
      if (hasMWorkSheetView()) {
        object.mWorkSheetView = mWorkSheetView();
      }
    }
  }
}
