/*
 * Passes a worksheet id string to WorkSheetDetailActivity through Intent extras under the
 * m_work_sheet_id key. Builder writes it together with the launch flags, options and animations.
 * Parser reads it back, and into assigns it to the activity's mWorkSheetId field. Nothing is kept
 * across saved state, because saveState and restoreState write and read nothing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class WorkSheetDetailActivityBundler {
  public static final String TAG = "WorkSheetDetailActivityBundler";

  /**
   * Always returns a bundle, either the given one or a fresh empty one, with nothing added.
   */
  public static Bundle saveState(WorkSheetDetailActivity workSheetDetailActivity, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(WorkSheetDetailActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle source) {
    return new Parser(source);
  }

  public static Parser parse(Intent source) {
    // A missing intent, or one without extras, gives a Parser on a null bundle.
    return source == null ? new Parser(null) : WorkSheetDetailActivityBundler.parse(source.getExtras());
  }

  public interface Keys {
    String M_WORK_SHEET_ID = "m_work_sheet_id";
  }

  /**
   * Parser class for Parsing the Bundle based on the keys supplied.
   */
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
      // getString yields null for a missing key, so this returns null both without a bundle and
      // without the key.
      return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
    }

    public void into(WorkSheetDetailActivity target) {
      // Assigning only when the key exists keeps any value already in mWorkSheetId.
      if (hasMWorkSheetId()) {
        target.mWorkSheetId = mWorkSheetId();
      }
    }
  }

  /**
   * Builder class to create an intent or bundle using the keys.
   */
  public static class Builder {
    private Bundle options;
    private String mWorkSheetId;
    private int flags;
    private int enterAnimRes;
    private int exitAnimRes;

    private Builder() {
    }

    public Builder mWorkSheetId(String m_work_sheet_id) {
      this.mWorkSheetId = m_work_sheet_id;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags combine by OR; passing zero leaves them unchanged.
      this.flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int resId) {
      this.enterAnimRes = resId;
      return this;
    }

    public Builder exitAnimRes(int resId) {
      this.exitAnimRes = resId;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // A null id is left out rather than stored as null.
      if (mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, WorkSheetDetailActivity.class);
      intent.putExtras(bundle());
      // Without any addFlag calls, the intent's flags are set to 0.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // overridePendingTransition needs an Activity, so other contexts get the default transition.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
