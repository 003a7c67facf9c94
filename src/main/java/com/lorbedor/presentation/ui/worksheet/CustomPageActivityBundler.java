/*
 * Passes an AppWorkSheet to CustomPageActivity through Intent extras. Builder stores it under
 * M_APP_WORK_SHEET when non-null, applies flags, options and transition animations, and starts the
 * activity. Parser reads the extra back, and into assigns it to the activity only when the key is
 * present. restoreState and saveState keep no state.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;

public class CustomPageActivityBundler {
  public static final String TAG = "CustomPageActivityBundler";

  public static void restoreState(CustomPageActivity inState, Bundle bundle) {
  }

  public static Bundle saveState(CustomPageActivity object, Bundle bundle) {
    // Returns the given bundle, or a new empty one when it is null, without adding anything.
    if(bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public interface Keys {
    String M_APP_WORK_SHEET = "m_app_work_sheet";
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * A null intent, or one without extras, yields a Parser over null, so mAppWorkSheet() returns
   * null.
   */
  public static Parser parse(Intent intent) {
    if(intent == null) {
      return new Parser(null);
    } else {
      return parse(intent.getExtras());
    } 
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    private AppWorkSheet mAppWorkSheet;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {}

    public Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
      this.mAppWorkSheet = mAppWorkSheet;
      return this;
    }

    /**
     * Flags are OR-ed together and later set on the Intent, replacing whatever flags it had.
     */
    public Builder addFlag(int flag) {
      this.flags |= flag;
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
     * The key is left out when mAppWorkSheet is null, so hasMAppWorkSheet then reports false.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mAppWorkSheet != null) {
        bundle.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, CustomPageActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * When options are present, they go to startActivity as the activity options bundle. The
     * pending transition applies only to Activity contexts and uses 0 when no animation was set.
     */
    public void start(Context context) {
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if(context instanceof Activity) {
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

    public boolean hasMAppWorkSheet() {
      return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
    }

    public AppWorkSheet mAppWorkSheet() {
      return isNull() ? null : (AppWorkSheet) bundle.getParcelable(Keys.M_APP_WORK_SHEET);
    }

    /**
     * The field is left unchanged when the key is absent.
     */
    public void into(CustomPageActivity customPageActivity) {
      if (hasMAppWorkSheet()) {
        customPageActivity.mAppWorkSheet = mAppWorkSheet();
      }
    }
  }
}
