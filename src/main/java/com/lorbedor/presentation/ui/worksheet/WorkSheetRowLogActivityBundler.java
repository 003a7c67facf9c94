/*
 * Builds and reads the launch Intent of WorkSheetRowLogActivity. The Builder stores the worksheet
 * id and the row id under Keys constants, together with flags, transition animations and options,
 * then starts the activity. The Parser reads those keys back from the Intent extras, and into()
 * copies the present ones onto the activity's fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class WorkSheetRowLogActivityBundler {
  public static final String TAG = "WorkSheetRowLogActivityBundler";

  public static Bundle saveState(WorkSheetRowLogActivity target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(WorkSheetRowLogActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null Intent yields a Parser whose getters return null, instead of throwing.
   */
  public static Parser parse(Intent intent) {
    return intent == null ? new Parser((Bundle) null) : parse(intent.getExtras());
  }

  public interface Keys {
    String M_WORK_SHEET_ID = "m_work_sheet_id";

    String M_ROW_ID = "m_row_id";
  }

  public static class Builder {
    private String mWorkSheetId;

    private String mRowId;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    public Builder mRowId(String mRowId) {
      this.mRowId = mRowId;
      return this;
    }

    /**
     * OR-combines flags, so repeated calls add bits and never clear any.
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

    /**
     * A null id is left out of the bundle, so on the receiving side it reads as a missing key and
     * not as a stored null.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      if (mRowId != null) {
        bundle.putString(Keys.M_ROW_ID, mRowId);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetRowLogActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(this.flags);
      return intent;
    }

    /**
     * Options are passed only when set. Animation ids default to 0 unless enterAnimRes or
     * exitAnimRes was called.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition override needs an Activity context and is skipped for any other context.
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

    public boolean hasMWorkSheetId() {
      return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
    }

    public String mWorkSheetId() {
      return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    public boolean hasMRowId() {
      return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
    }

    public String mRowId() {
      return isNull() ? null : bundle.getString(Keys.M_ROW_ID);
    }

    /**
     * Fields are replaced only when their key exists, so a launch without mRowId keeps the
     * activity's existing value.
     */
    public void into(WorkSheetRowLogActivity target) {
      if (hasMWorkSheetId()) {
        target.mWorkSheetId = mWorkSheetId();
      }
      if (hasMRowId()) {
        target.mRowId = mRowId();
      }
    }
  }
}
