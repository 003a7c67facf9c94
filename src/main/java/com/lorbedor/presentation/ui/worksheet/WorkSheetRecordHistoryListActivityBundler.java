/*
 * Carries the launch arguments of WorkSheetRecordHistoryListActivity in Intent extras: a Class,
 * two strings, an int and two booleans. Builder collects the values and produces a Bundle, an
 * Intent aimed at the activity, or a started activity. Parser reads a received Intent or Bundle,
 * and into copies every present key onto the activity's fields. The two sides agree only through
 * the Keys strings. Unset Builder values are left out of the bundle, so the activity keeps its own
 * field values for them.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

@SuppressWarnings("ALL")
public class WorkSheetRecordHistoryListActivityBundler {

  public static final String TAG = "WorkSheetRecordHistoryListActivityBundler";

  public static interface Keys {
    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_WORKSHEET_ID = "m_worksheet_id";

    String M_GET_TYPE = "m_get_type";

    String M_IS_FROM_AP_K = "m_is_from_ap_k";

    String M_INTO_SETTING_ACTIVITY = "m_into_setting_activity";
  }

  public static Bundle saveState(WorkSheetRecordHistoryListActivity target, Bundle state) {
    if(state == null) {
      state = new Bundle();
    }

    return state;
  }

  public static void restoreState(WorkSheetRecordHistoryListActivity target, Bundle savedState) {
    if(savedState == null) {
      return;
    }

  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle arg) {
    return new Parser(arg);
  }

  public static Parser parse(Intent intent) {
    return intent == null? new Parser(null) : parse(intent.getExtras());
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

    /**
     * Unlike the string getters, this one checks hasMClass first and returns null without reading
     * when the key is absent or the bundle is null. Otherwise the value from getSerializable goes
     * through Utils.silentCast with a null fallback and this class's TAG.
     */
    public Class mClass() {
      return hasMClass()? Utils.<Class>silentCast("mClass", bundle.getSerializable(WorkSheetRecordHistoryListActivityBundler.Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      return isNull()? null :
          bundle.getString(WorkSheetRecordHistoryListActivityBundler.Keys.M_ID);

    }

    public boolean hasMWorksheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_ID);
    }

    public String mWorksheetId() {
      return isNull()? null :
          bundle.getString(WorkSheetRecordHistoryListActivityBundler.Keys.M_WORKSHEET_ID);

    }

    public boolean hasMGetType() {
      return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
    }

    /**
     * Returns def when the bundle is null, the key is absent, or the key holds a non-int value.
     * Because into passes the field's current value as def, mGetType stays unchanged in all three
     * cases.
     */
    public int mGetType(int def) {
      return !isNull()? bundle.getInt(WorkSheetRecordHistoryListActivityBundler.Keys.M_GET_TYPE, def) : def;
    }

    public boolean hasMIsFromAPK() {
      return !isNull() && bundle.containsKey(Keys.M_IS_FROM_AP_K);
    }

    public boolean mIsFromAPK(boolean def) {
      return !isNull()? bundle.getBoolean(WorkSheetRecordHistoryListActivityBundler.Keys.M_IS_FROM_AP_K, def) : def;
    }

    public boolean hasMIntoSettingActivity() {
      return !isNull() && bundle.containsKey(Keys.M_INTO_SETTING_ACTIVITY);
    }

    public boolean mIntoSettingActivity(boolean def) {
      return !isNull()? bundle.getBoolean(WorkSheetRecordHistoryListActivityBundler.Keys.M_INTO_SETTING_ACTIVITY, def) : def;
    }

    /**
     * Assigns only fields whose keys are present. mGetType, mIsFromAPK and mIntoSettingActivity
     * keep their prior values if the stored value has the wrong type, while mId and mWorksheetId
     * become null in that case.
     */
    public void into(WorkSheetRecordHistoryListActivity target) {
      if(hasMClass()) {
        target.mClass = mClass();
      }
      if(hasMId()) {
        target.mId = mId();
      }
      if(hasMWorksheetId()) {
        target.mWorksheetId = mWorksheetId();
      }
      if(hasMGetType()) {
        target.mGetType = mGetType(target.mGetType);
      }
      if(hasMIsFromAPK()) {
        target.mIsFromAPK = mIsFromAPK(target.mIsFromAPK);
      }
      if(hasMIntoSettingActivity()) {
        target.mIntoSettingActivity = mIntoSettingActivity(target.mIntoSettingActivity);
      }
    }
  }

  public static class Builder {
    private Class mClass;

    private String mId;

    private String mWorksheetId;

    /**
     * Boxed so that null marks "not set", and bundle writes m_get_type only after mGetType was
     * called. Example: mGetType(0) writes 0, while never calling it writes nothing and the parser
     * leaves target.mGetType at its initial value.
     */
    private Integer mGetType;

    private Boolean mIsFromAPK;

    private Boolean mIntoSettingActivity;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder mWorksheetId(String mWorksheetId) {
      this.mWorksheetId = mWorksheetId;
      return this;
    }

    public Builder mGetType(int mGetType) {
      this.mGetType = mGetType;
      return this;
    }

    public Builder mIsFromAPK(boolean mIsFromAPK) {
      this.mIsFromAPK = mIsFromAPK;
      return this;
    }

    public Builder mIntoSettingActivity(boolean mIntoSettingActivity) {
      this.mIntoSettingActivity = mIntoSettingActivity;
      return this;
    }

    public Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int resourceId) {
      this.enterAnimRes = resourceId;
      return this;
    }

    public Builder exitAnimRes(int resourceId) {
      this.exitAnimRes = resourceId;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if(mClass != null) {
        // java.lang.Class implements Serializable, so the Class object itself is stored under
        // M_CLASS and later read back by Parser.mClass.
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }

      if(mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }

      if(mWorksheetId != null) {
        bundle.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
      }

      if(mGetType != null) {
        bundle.putInt(Keys.M_GET_TYPE, mGetType);
      }

      if(mIsFromAPK != null) {
        bundle.putBoolean(Keys.M_IS_FROM_AP_K, mIsFromAPK);
      }

      if(mIntoSettingActivity != null) {
        bundle.putBoolean(Keys.M_INTO_SETTING_ACTIVITY, mIntoSettingActivity);
      }

      return bundle;
    }


    /**
     * The explicit component makes the Intent resolve only to WorkSheetRecordHistoryListActivity,
     * and setFlags installs exactly the mask built by addFlag.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetRecordHistoryListActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * overridePendingTransition is called right after startActivity and only for an Activity
     * context; with the default ids of 0, neither side animates.
     */
    public void start(Context context) {
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {
        ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
