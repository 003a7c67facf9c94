/*
 * Builds and launches the Intent for RegisterActivity. It carries no extras: Keys is empty,
 * bundle() returns a new empty Bundle and Parser.into copies nothing. Builder collects intent
 * flags, optional start options and transition animation resources, which start() applies when
 * launching.
 */
package com.lorbedor.presentation.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings("unused")
public class RegisterActivityBundler {
  public static final String TAG = "RegisterActivityBundler";

  public interface Keys {
  }

  /**
   * Returns the given state unchanged, or a new Bundle when it is null; no activity fields are
   * saved.
   */
  public static Bundle saveState(RegisterActivity target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(RegisterActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser whose isNull() is true, the same result as an intent with no
    // extras, since getExtras() then returns null.
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {
    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder addFlag(int flag) {
      // Flags accumulate by OR, so addFlag(0x1).addFlag(0x4) leaves 0x5; with no call the value
      // stays 0.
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
      Bundle bundle_ = new Bundle();
      return bundle_;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, RegisterActivity.class);
      intent.putExtras(bundle());
      // setFlags overwrites rather than adds, which is fine here because the intent is new and
      // gets exactly the accumulated set.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The animation override works only on an Activity. When neither resource was set, both
      // values are 0, which Android takes as no animation.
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
      return bundle == null;
    }

    public void into(RegisterActivity target) {
    }
  }
}
