/*
 * Builds the launch Intent for PushDescrptionActivity and reads back its extras. A caller gets a
 * Builder from build(), sets flags, launch options and transition animations, and then calls
 * start. start makes the Intent through intent() and bundle() and launches it. Parser wraps an
 * extras Bundle, possibly null, for the activity to read.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PushDescrptionActivityBundler {
  public static final String TAG = "PushDescrptionActivityBundler";

  public interface Keys {
  }

  /**
   * Creates a Bundle when the caller passes null, so the result is never null; a non-null state is
   * returned as given.
   */
  public static Bundle saveState(PushDescrptionActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }

    return state;
  }

  public static void restoreState(PushDescrptionActivity target, Bundle state) {
  }

  public static class Builder {
    private int flags;

    private Bundle options;

    private int enterAnimRes;

    private int exitAnimRes;

    private Builder() {
    }

    /**
     * Flags accumulate by OR, e.g. addFlag(0x1) then addFlag(0x4) gives 0x5, which intent() later
     * sets on the Intent, replacing any flags it had.
     */
    public Builder addFlag(int flag) {
      flags |= flag;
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
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, PushDescrptionActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * With no options the plain startActivity overload is used; the transition override runs only
     * for an Activity context, with 0 for any animation id not set.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {
        Activity activity = (Activity) context;
        activity.overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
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

    public void into(PushDescrptionActivity target) {
      if (bundle == null) {
        return;
      }
    }
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null Intent still yields a Parser, whose isNull() then reports true.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }
}
