/*
 * Builds and reads the launch Intent of WorkSheetRowErrorActivity. The Builder gathers three
 * arguments together with intent flags, transition animations and start options. It writes each
 * set argument into a Bundle under a Keys constant, wraps that bundle in an Intent and starts the
 * activity. The Parser reads the same keys back from the Intent extras, and into() copies the
 * present values onto the activity.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class WorkSheetRowErrorActivityBundler {
  public static final String TAG = "WorkSheetRowErrorActivityBundler";

  public static Bundle saveState(WorkSheetRowErrorActivity target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(WorkSheetRowErrorActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null Intent gives a Parser over a null bundle, so every getter then returns null or its
   * default instead of throwing.
   */
  public static Parser parse(Intent intent) {
    return intent == null ? new Parser((Bundle) null) : parse(intent.getExtras());
  }

  public interface Keys {
    String M_RESULT_CODE = "m_result_code";

    String M_WORKSHEET_ID = "m_worksheet_id";

    String M_ENTITY_NAME = "m_entity_name";
  }

  public static class Builder {
    /**
     * Boxed so that an unset code is left out of the bundle, rather than being written as 0.
     */
    private Integer mResultCode;

    private String mWorksheetId;

    private String mEntityName;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder mResultCode(int mResultCode) {
      this.mResultCode = mResultCode;
      return this;
    }

    public Builder mWorksheetId(String mWorksheetId) {
      this.mWorksheetId = mWorksheetId;
      return this;
    }

    public Builder mEntityName(String mEntityName) {
      this.mEntityName = mEntityName;
      return this;
    }

    /**
     * Flags accumulate by OR; for example, addFlag(0x1).addFlag(0x4) leaves 0x5. They are then
     * applied in one call with setFlags.
     */
    public Builder addFlag(int flag) {
      this.flags = this.flags | flag;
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

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mResultCode != null) {
        bundle.putInt(Keys.M_RESULT_CODE, mResultCode);
      }
      if (mWorksheetId != null) {
        bundle.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
      }
      if (mEntityName != null) {
        bundle.putString(Keys.M_ENTITY_NAME, mEntityName);
      }
      return bundle;
    }

    /**
     * The intent always targets WorkSheetRowErrorActivity, and setFlags replaces any flags the
     * Intent already had with the accumulated value.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetRowErrorActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(this.flags);
      return intent;
    }

    /**
     * Without options this uses the plain startActivity overload. With options set, the Bundle is
     * passed along with the Intent.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Transitions can only be overridden on an Activity, so other contexts skip this step.
      // Animation ids stay 0 unless they were set.
      if((context instanceof Activity)){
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

    public boolean hasMResultCode() {
      return !isNull() && bundle.containsKey(Keys.M_RESULT_CODE);
    }

    /**
     * The default comes back both for a null bundle and for a missing key.
     */
    public int mResultCode(int defaultValue) {
      return !isNull() ? bundle.getInt(Keys.M_RESULT_CODE, defaultValue) : defaultValue;
    }

    public boolean hasMWorksheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_ID);
    }

    public String mWorksheetId() {
      return isNull() ? null : bundle.getString(Keys.M_WORKSHEET_ID);
    }

    public boolean hasMEntityName() {
      return !isNull() && bundle.containsKey(Keys.M_ENTITY_NAME);
    }

    public String mEntityName() {
      return isNull() ? null : bundle.getString(Keys.M_ENTITY_NAME);
    }

    /**
     * Only keys that are present overwrite fields. For mResultCode the field's current value is
     * the default, so a present key always wins.
     */
    public void into(WorkSheetRowErrorActivity target) {
      if (hasMResultCode()) {
        target.mResultCode = mResultCode(target.mResultCode);
      }
      if (hasMWorksheetId()) {
        target.mWorksheetId = mWorksheetId();
      }
      if (hasMEntityName()) {
        target.mEntityName = mEntityName();
      }
    }
  }
}
