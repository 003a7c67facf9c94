/*
 * Carries the launch arguments of the record-share screen: Builder puts them into a Bundle or
 * Intent under the keys in Keys and starts the activity, and Parser reads them back from an Intent
 * or Bundle. Builder writes only the values that were set, and Parser.into copies only the keys
 * that are present. Any argument left out therefore keeps the activity's field initializer, such
 * as mShareStatus staying true. saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.worksheet.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class WorksheetRecordShareActivityBundler {
  public static final String TAG = "WorksheetRecordShareActivityBundler";


  public static Bundle saveState(WorksheetRecordShareActivity target, Bundle state) {
    // Creates a Bundle when the caller passes null; otherwise the given one is returned as it is.
    if (state == null) {
      state = new Bundle();
    }

    return state;
  }

  public static void restoreState(WorksheetRecordShareActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a parser over no bundle, whose readers return null or the given default.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static class Builder {
    private Class mClass;

    private String mId;

    private String mWorksheetId;

    /**
     * Boxed so that an unset status stays null and its key is left out of the bundle.
     */
    private Boolean mShareStatus;

    private String mWorksheetName;

    private String mRowId;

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

    public Builder mShareStatus(boolean mShareStatus) {
      this.mShareStatus = mShareStatus;
      return this;
    }

    public Builder mWorksheetName(String mWorksheetName) {
      this.mWorksheetName = mWorksheetName;
      return this;
    }

    public Builder mRowId(String mRowId) {
      this.mRowId = mRowId;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags add up with OR, so addFlag(1) followed by addFlag(4) gives 5.
      this.flags |= flag;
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

    public Bundle bundle() {
      Bundle mBundle = new Bundle();
      // A null value writes no key, so hasM... on the parser reports it as absent.
      if (mClass != null) {
        mBundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        mBundle.putString(Keys.M_ID, mId);
      }
      if (mWorksheetId != null) {
        mBundle.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
      }
      if (mShareStatus != null) {
        mBundle.putBoolean(Keys.M_SHARE_STATUS, mShareStatus);
      }
      if (mWorksheetName != null) {
        mBundle.putString(Keys.M_WORKSHEET_NAME, mWorksheetName);
      }
      if (mRowId != null) {
        mBundle.putString(Keys.M_ROW_ID, mRowId);
      }
      return mBundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorksheetRecordShareActivity.class);
      intent.putExtras(bundle());
      // Replaces the intent's flags with those collected by addFlag.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // Uses the options bundle only when one was set.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Applies the transition only when started from an Activity; both animation ids stay 0
      // unless set.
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
      // Hands the stored Serializable to Utils.silentCast with the expected type name and null as
      // the fallback.
      return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      return isNull() ? null : bundle.getString(Keys.M_ID);
    }

    public boolean hasMWorksheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_ID);
    }

    public String mWorksheetId() {
      return isNull() ? null : bundle.getString(Keys.M_WORKSHEET_ID);
    }

    public boolean hasMShareStatus() {
      return !isNull() && bundle.containsKey(Keys.M_SHARE_STATUS);
    }

    public boolean mShareStatus(boolean defaultValue) {
      // Returns the default when there is no bundle or no such key.
      return isNull() ? defaultValue : bundle.getBoolean(Keys.M_SHARE_STATUS, defaultValue);
    }

    public boolean hasMWorksheetName() {
      return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_NAME);
    }

    public String mWorksheetName() {
      return isNull() ? null : bundle.getString(Keys.M_WORKSHEET_NAME);
    }

    public boolean hasMRowId() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
    }

    public String mRowId() {
      return isNull() ? null : bundle.getString(Keys.M_ROW_ID);
    }

    public void into(WorksheetRecordShareActivity target) {
      if (hasMClass()) {
        target.mClass = mClass();
      }
      if (hasMId()) {
        target.mId = mId();
      }
      if (hasMWorksheetId()) {
        target.mWorksheetId = mWorksheetId();
      }
      if (hasMShareStatus()) {
        // Passes the target's current value as the default, which is used only if the stored value
        // is not a boolean.
        target.mShareStatus = mShareStatus(target.mShareStatus);
      }
      if (hasMWorksheetName()) {
        target.mWorksheetName = mWorksheetName();
      }
      if (hasMRowId()) {
        target.mRowId = mRowId();
      }
    }
  }

  public interface Keys {
    /**
     * Builder and Parser both use these keys, so renaming one changes the key for both writing and
     * reading.
     */
    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String M_WORKSHEET_ID = "m_worksheet_id";

    String M_SHARE_STATUS = "m_share_status";

    String M_WORKSHEET_NAME = "m_worksheet_name";

    String M_ROW_ID = "m_row_id";
  }
}
