/*
 * Builds the launch intent for MyContactActivity and reads it back. The activity takes no launch
 * arguments, so bundle() is always empty and Parser.into and restoreState do nothing. saveState
 * only returns the given bundle, or a new one when it is null. Builder collects intent flags,
 * optional start options and enter and exit animations for start().
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MyContactActivityBundler {
  public static final String TAG = "MyContactActivityBundler";

  public static Bundle saveState(MyContactActivity activityInstance, Bundle savedState) {
    Bundle state = savedState == null ? new Bundle() : savedState;
    return state;
  }

  public static void restoreState(MyContactActivity activityInstance, Bundle state) { }

  public static Builder build() {
      return new Builder();
    }

  public static Parser parse(Bundle arg) {
    return new Parser(arg);
  }

  public static Parser parse(Intent intent) {
    // Both a null intent and an intent without extras give a Parser whose isNull() is true.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle arg) {
      this.bundle = arg;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public void into(MyContactActivity activityInstance) { }
  }

  public static class Builder {
    private int enterAnimRes, exitAnimRes, flags;

    private Bundle options;

    private Builder() {
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by OR, so repeated calls add flags and none are removed.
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
      Bundle arg = new Bundle();
      // Always empty, because no fields are declared as arguments.
      return arg;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, MyContactActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // Without options, the single-argument startActivity is used.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // Only an Activity can override the transition, so other contexts launch with the default
      // animation.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public interface Keys {
}
}
