/*
 * Starts EmptySubordinateTaskActivity, which takes no arguments. Builder only gathers intent
 * flags, launch options and transition animations, and bundle always returns an empty Bundle.
 * Parser and the state methods have nothing to read or write.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class EmptySubordinateTaskActivityBundler {
  public static final String TAG = "EmptySubordinateTaskActivityBundler";

  public static Bundle saveState(EmptySubordinateTaskActivity target, Bundle state) {
    // Passes the given bundle through, or creates a new one when state is null.
    Bundle bundle = state == null ? new Bundle() : state;

    return bundle;
  }

  public static void restoreState(EmptySubordinateTaskActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent, or one with no extras, leaves isNull true.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public interface Keys {
  }

  public static class Builder {
    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder addFlag(int flag) {
      // Flags combine by OR and are applied with setFlags when the intent is built.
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

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, EmptySubordinateTaskActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // Options, when given, are passed to startActivity as the activity options bundle.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // Animation ids stay 0 unless set; the override runs only when the context is an Activity.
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

    /**
     * There are no keys, so nothing is copied.
     */
    public void into(EmptySubordinateTaskActivity target) {
    }
  }
}
