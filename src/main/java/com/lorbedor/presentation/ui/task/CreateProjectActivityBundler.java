/*
 * Passes the companyId and canChange launch arguments to CreateProjectActivity as intent extras.
 * Builder collects them together with launch flags, animations and options, writes only the values
 * that were set into a Bundle and starts the activity. Parser reads the extras back, and into
 * copies only the keys that are present onto the activity's fields.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CreateProjectActivityBundler {
  public static final String TAG = "CreateProjectActivityBundler";

  /**
   * No field is saved, so this only returns the given Bundle, or a new empty one; restoreState
   * likewise restores nothing.
   */
  public static Bundle saveState(CreateProjectActivity input, Bundle outState) {
    if (outState == null) {
      outState = new Bundle();
    }
    return outState;
  }

  public static void restoreState(CreateProjectActivity target, Bundle savedState) {
  }

  public interface Keys {
    String COMPANY_ID = "company_id";
    String CAN_CHANGE = "can_change";
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle input) {
    return new Parser(input);
  }

  /**
   * A null intent gives a Parser whose isNull is true, so every getter returns null or the
   * default.
   */
  public static Parser parse(Intent input) {
    return input == null ? new Parser(null) : parse(input.getExtras());
  }

  public static class Builder {
    private String companyId;

    /**
     * Boxed so that an unset value stays null and its key is left out of the bundle, unlike an
     * explicit false.
     */
    private Boolean canChange;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder companyId(String companyId) {
      this.companyId = companyId;
      return this;
    }

    public Builder canChange(boolean canChange) {
      this.canChange = canChange;
      return this;
    }

    /**
     * Flags are OR-ed together and then applied with setFlags, which replaces any flags the intent
     * already had.
     */
    public Builder addFlag(int flag) {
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
      if (companyId != null) {
        bundle.putString(Keys.COMPANY_ID, companyId);
      }
      if (canChange != null) {
        bundle.putBoolean(Keys.CAN_CHANGE, canChange);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, CreateProjectActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Options, when given, go to startActivity. The transition override runs only for an Activity
     * context, and animation ids that were never set stay 0.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {
        ((Activity)context).overridePendingTransition(enterAnimRes,exitAnimRes);
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return this.bundle == null;
    }

    public boolean hasCompanyId() {
      return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
    }

    public String companyId() {
      return isNull() ? null : bundle.getString(Keys.COMPANY_ID);
    }

    public boolean hasCanChange() {
      return !isNull() && bundle.containsKey(Keys.CAN_CHANGE);
    }

    public boolean canChange(boolean defaultVal) {
      return !isNull() ? bundle.getBoolean(Keys.CAN_CHANGE, defaultVal) : defaultVal;
    }

    /**
     * Missing keys leave the target's fields untouched; canChange uses the field's current value
     * as its default.
     */
    public void into(CreateProjectActivity target) {
      if (hasCompanyId()) {
        target.companyId = companyId();
      }
      if (hasCanChange()) {
        target.canChange = canChange(target.canChange);
      }
    }
  }
}
