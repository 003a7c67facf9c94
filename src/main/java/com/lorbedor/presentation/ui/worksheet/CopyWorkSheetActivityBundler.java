/*
 * Carries CopyWorkSheetActivity's three String arguments through an Intent. Builder collects them
 * together with launch flags, animations and options, writes the non-null values into a Bundle
 * under the Keys names, and starts the activity. Parser reads the same keys back, and into copies
 * them onto the activity's fields. saveState and restoreState hold no argument state, so the
 * fields come only from the launch intent.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CopyWorkSheetActivityBundler {
  public static final String TAG = "CopyWorkSheetActivityBundler";

  /**
   * Only guarantees a non-null Bundle; nothing from the target is written, and restoreState
   * likewise reads nothing.
   */
  public static Bundle saveState(CopyWorkSheetActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(CopyWorkSheetActivity target, Bundle state) {
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static CopyWorkSheetActivityBundler.Parser parse(Intent intent) {
    // A null intent gives a Parser over a null bundle, whose has methods return false and getters
    // return null, so into changes nothing.
    return intent == null ? new CopyWorkSheetActivityBundler.Parser(null) : CopyWorkSheetActivityBundler.parse(intent.getExtras());
  }

  public static Builder build() {
    return new Builder();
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

    public boolean hasMAppId() {
      return !isNull() && bundle.containsKey(Keys.M_APP_ID);
    }

    public String mAppId() {
      return isNull() ? null : bundle.getString(Keys.M_APP_ID);
    }

    public boolean hasMSectiolId() {
      return !isNull() && bundle.containsKey(Keys.M_SECTIOL_ID);
    }

    public String mSectiolId() {
      return isNull() ? null : bundle.getString(Keys.M_SECTIOL_ID);
    }

    public void into(CopyWorkSheetActivity target) {
      // Each field is set only when its key is present, so a missing argument leaves the field's
      // current value, which is null on a fresh activity.
      if (hasMWorkSheetId()) {
        target.mWorkSheetId = mWorkSheetId();
      }
      if (hasMAppId()) {
        target.mAppId = mAppId();
      }
      if (hasMSectiolId()) {
        target.mSectiolId = mSectiolId();
      }
    }
  }

  public static class Builder {
    private String mWorkSheetId;

    private String mAppId;

    private String mSectiolId;

    /**
     * Built up by addFlag with bitwise OR, e.g. adding 0x1 then 0x4 gives 0x5; intent then sets
     * this as the intent's whole flag set.
     */
    private int flags;

    /**
     * Both default to 0, which overridePendingTransition treats as no animation; they are applied
     * after start only when the context is an Activity.
     */
    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public CopyWorkSheetActivityBundler.Builder mWorkSheetId(String mWorkSheetId) {
      this.mWorkSheetId = mWorkSheetId;
      return this;
    }

    public CopyWorkSheetActivityBundler.Builder mAppId(String mAppId) {
      this.mAppId = mAppId;
      return this;
    }

    public CopyWorkSheetActivityBundler.Builder mSectiolId(String mSectiolId) {
      this.mSectiolId = mSectiolId;
      return this;
    }

    public CopyWorkSheetActivityBundler.Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public CopyWorkSheetActivityBundler.Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public CopyWorkSheetActivityBundler.Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public CopyWorkSheetActivityBundler.Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null values are skipped rather than stored, so Parser's has methods report false for them.
      if (mWorkSheetId != null) {
        bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
      }
      if (mAppId != null) {
        bundle.putString(Keys.M_APP_ID, mAppId);
      }
      if (mSectiolId != null) {
        bundle.putString(Keys.M_SECTIOL_ID, mSectiolId);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, CopyWorkSheetActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * When options is set, it is passed to startActivity as the activity options Bundle; the
     * transition override needs an Activity context.
     */
    public void start(Context context) {
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }

    }
  }

  /**
   * Extra names shared by Builder.bundle and Parser; renaming one stops intents built with the old
   * name from being read.
   */
  public interface Keys {
    String M_WORK_SHEET_ID = "m_work_sheet_id";

    String M_APP_ID = "m_app_id";

    String M_SECTIOL_ID = "m_sectiol_id";
  }
}
