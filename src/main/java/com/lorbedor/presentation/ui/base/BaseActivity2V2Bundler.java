/*
 * Intent and state helper paired with BaseActivity2V2. Keys declares nothing, so saveState only
 * guarantees a non-null Bundle, while restoreState and Parser.into do nothing. Builder collects
 * flags, start options and transition animations, then builds or starts an intent with an empty
 * extras bundle. A typical chain is build().addFlag(f).start(context).
 */
package com.lorbedor.presentation.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class BaseActivity2V2Bundler {
  public static final String TAG = "BaseActivity2V2Bundler";

  // all keys that needs to be saved and restored
  public interface Keys {

  }

  public static Bundle saveState(BaseActivity2V2 target, Bundle state) {
    // A null state is replaced by a new Bundle, so callers always get a non-null result.
    state = (state != null) ? state : new Bundle();
    return state;
  }

  public static void restoreState(BaseActivity2V2 target, Bundle state) {
  }

  /**
   * Builder class for creating and starting the activity's intent through a builder chain
   */
  public static class Builder {
    private int enterAnimRes;
    private int exitAnimRes;
    private Bundle options;
    private int flags;

    private Builder() {
    }

    public Builder addFlag(int flag) {
      // Flags are ORed together, so repeated calls combine and a duplicate flag changes nothing.
      // Example: adding NEW_TASK and then CLEAR_TOP yields both.
      flags = flags | flag;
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
      Intent intent = new Intent(context, BaseActivity2V2.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags already on the intent with the accumulated set, which is 0 if
      // addFlag was never called.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // Without options the one-argument startActivity is used, so a null Bundle is never passed
      // on.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition is applied only when the context is an Activity. Animations never set stay
      // 0, which tells Android to play no animation.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  /**
   * Parser class if user wish to extract the bundle before the Bundler injects it directly into the Activity's fields.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * True when parse was given a null intent, an intent with no extras, or a null bundle.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public void into(BaseActivity2V2 target) {
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser with a null bundle instead of failing, and isNull then reports
    // true.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }
}
