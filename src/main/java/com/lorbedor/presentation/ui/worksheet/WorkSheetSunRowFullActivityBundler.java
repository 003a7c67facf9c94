/*
 * Moves eight launch arguments for the full sub-row activity through Intent extras, among them a
 * Class stored as a Serializable and two booleans. Builder keeps the booleans boxed, so an unset
 * one is null and is left out of the Bundle rather than written as false. Parser reads each key
 * back; its boolean getters take a default, and into passes the activity's current field value as
 * that default. saveState only makes sure a Bundle exists, and restoreState does nothing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class WorkSheetSunRowFullActivityBundler {
  public static final String TAG = "WorkSheetSunRowFullActivityBundler";

  public interface Keys {
    String M_CLASS = "m_class";

    String M_EVENT_BUS_ID = "m_event_bus_id";

    String M_CONTROL_ID = "m_control_id";

    String M_APP_ID = "m_app_id";

    String M_WORK_SHEET_ID = "m_work_sheet_id";

    String IS_ADD_RECORD = "is_add_record";

    String M_ENTITY_NAME = "m_entity_name";

    String M_HAS_PERMISSION_EDIT = "m_has_permission_edit";
  }

  public static Bundle saveState(WorkSheetSunRowFullActivity object,
      Bundle inState) {
    Bundle outState = inState;
    if (outState == null) {
      outState = new Bundle();
    }
    return outState;
  }

  public static void restoreState(WorkSheetSunRowFullActivity object, Bundle savedInstanceState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static class Builder {
    /**
     * A Class object is Serializable, which is why bundle() stores it with putSerializable.
     */
    private Class mClass;

    private String mEventBusId;

    private String mControlId;

    private String mAppId;

    private String mWorkSheetId;

    /**
     * Boxed so that never set (null) differs from false; only a set value gets a key in the
     * Bundle.
     */
    private Boolean isAddRecord;

    private String mEntityName;

    private Boolean mHasPermissionEdit;

    private int flags;

    private Bundle options;

    private int enterAnimRes;

    private int exitAnimRes;

    private Builder() {
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mEventBusId(String mEventBusId) {
      this.mEventBusId = mEventBusId;
      return this;
    }

    public Builder mControlId(String mControlId) {
      this.mControlId = mControlId;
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

    /**
     * The setter takes a primitive that is autoboxed, so once it is called the key is always
     * written, even for false.
     */
    public Builder isAddRecord(boolean isAddRecord) {
      this.isAddRecord = isAddRecord;
      return this;
    }

    public Builder mEntityName(String mEntityName) {
      this.mEntityName = mEntityName;
      return this;
    }

    public Builder mHasPermissionEdit(boolean mHasPermissionEdit) {
      this.mHasPermissionEdit = mHasPermissionEdit;
      return this;
    }

    public Builder addFlag(int flag) {
      flags |= flag;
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

    public Bundle bundle() {
      Bundle bundle = new Bundle();

      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }

      if (mEventBusId != null) {
        bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
      }

      if (mControlId != null) {
        bundle.putString(Keys.M_CONTROL_ID, mControlId);
      }

      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }

      if (mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }

      // The null check also keeps the auto-unboxing in putBoolean from failing on an unset value.
      if (isAddRecord != null) {
        bundle.putBoolean(Keys.IS_ADD_RECORD, isAddRecord);
      }

      if (mEntityName != null) {
        bundle.putString(Keys.M_ENTITY_NAME, mEntityName);
      }

      if (mHasPermissionEdit != null) {
        bundle.putBoolean(Keys.M_HAS_PERMISSION_EDIT, mHasPermissionEdit);
      }

      return bundle;
    }

    public Intent intent(Context ctx) {
      Intent intent = new Intent(ctx, WorkSheetSunRowFullActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Same launch path as the builder's intent: plain startActivity without options, then an
     * animation override when the context is an Activity.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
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

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      // Unlike the string getters, this checks that the key is present before reading, so a
      // missing key returns null without touching the bundle; the stored value goes through
      // Utils.silentCast with the field name, the expected type name and this class's TAG.
      return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
    }

    public boolean hasMEventBusId() {
      return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
    }

    public String mEventBusId() {
      // Returns null both when there is no bundle and when the key is missing.
      return isNull() ? null : bundle.getString(Keys.M_EVENT_BUS_ID);
    }

    public boolean hasMControlId() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL_ID);
    }

    public String mControlId() {
      return isNull() ? null : bundle.getString(Keys.M_CONTROL_ID);
    }

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      return isNull() ? null : bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    public boolean hasIsAddRecord() {
      return !isNull() && bundle.containsKey(Keys.IS_ADD_RECORD);
    }

    public boolean isAddRecord(boolean def) {
      // Falls back to def when there is no bundle or no key; for example, isAddRecord(true) on a
      // bundle without the key returns true.
      return isNull() ? def : bundle.getBoolean(Keys.IS_ADD_RECORD, def);
    }

    public boolean hasMEntityName() {
      return !isNull() && bundle.containsKey(Keys.M_ENTITY_NAME);
    }

    public String mEntityName() {
      return isNull() ? null : bundle.getString(Keys.M_ENTITY_NAME);
    }

    public boolean hasMHasPermissionEdit() {
      return !isNull() && bundle.containsKey(Keys.M_HAS_PERMISSION_EDIT);
    }

    public boolean mHasPermissionEdit(boolean def) {
      return isNull() ? def : bundle.getBoolean(Keys.M_HAS_PERMISSION_EDIT, def);
    }

    /**
     * Each field is assigned only when its key is present, so absent arguments keep the values the
     * activity already held.
     */
    public void into(WorkSheetSunRowFullActivity object) {
      if (hasMClass()) {
        object.mClass = mClass();
      }
      if (hasMEventBusId()) {
        object.mEventBusId = mEventBusId();
      }
      if (hasMControlId()) {
        object.mControlId = mControlId();
      }
      if (hasMAppId()) {
        object.mAppId = mAppId();
      }
      if (hasMWorkSheetId()) {
        object.mWorkSheetId = mWorkSheetId();
      }
      if (hasIsAddRecord()) {
        // The key is known to exist here, so the current field value only serves as the fallback
        // if the stored value is not a boolean, in which case the field stays unchanged.
        object.isAddRecord = isAddRecord(object.isAddRecord);
      }
      if (hasMEntityName()) {
        object.mEntityName = mEntityName();
      }
      if (hasMHasPermissionEdit()) {
        // Same pattern as isAddRecord: the existing field value is the fallback default for
        // getBoolean.
        object.mHasPermissionEdit = mHasPermissionEdit(object.mHasPermissionEdit);
      }
    }
  }
}
