/*
 * Launches SelectBlueToothListActivity, which takes no arguments. Builder carries only intent
 * flags, transition animations and start options, and its bundle is always empty. Parser can only
 * report whether extras were present, and its into sets nothing. saveState returns the given or a
 * new bundle unchanged, and restoreState reads nothing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectBlueToothListActivityBundler {
  public static final String TAG = "SelectBlueToothListActivityBundler";

  /**
   * Empty because the activity declares no launch arguments.
   */
  public interface Keys {
  }

  public static Bundle saveState(SelectBlueToothListActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(SelectBlueToothListActivity target, Bundle savedState) {
    if (savedState == null) return;
  }

  public static class Builder {
    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder addFlag(int flag) {
      // Flags combine by OR, so repeated calls accumulate rather than replace.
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
      Bundle bundler = new Bundle();
      return bundler;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectBlueToothListActivity.class);
      intent.putExtras(bundle());
      // The accumulated flags replace whatever flags the new intent had.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // Options go to startActivity only when set; otherwise the plain overload is used.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition applies only when the caller is an Activity, and right after the start
      // call.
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
      // True for a null intent, and for an intent without extras, because getExtras then returns
      // null.
      return bundle == null;
    }

    public void into(SelectBlueToothListActivity target) {
    }
  }
  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }
}
