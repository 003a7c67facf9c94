/*
 * Builds the Intent that starts AmbassadorActivity and reads its arguments, but the activity takes
 * none. Every bundle built here is empty, and saveState, restoreState, Parser.into and Keys carry
 * no values. Callers get a Builder from build(), set flags, animations and options, then call
 * intent or start. parse wraps an incoming Bundle or the extras of an Intent.
 */
package com.lorbedor.presentation.ui.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class AmbassadorActivityBundler {
  public static final String TAG = "AmbassadorActivityBundler";
  /**
   * Returns the given state unchanged, or a new empty Bundle when it is null, so the result is
   * never null.
   */
  public static Bundle saveState(AmbassadorActivity target, Bundle state) {
    if(state != null) {
    } else {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(AmbassadorActivity target, Bundle savedState) {
    if(savedState == null) return;
  }

  public static class Builder {
    private Bundle options;
    private int flags;
    private int enterAnimRes;
    private int exitAnimRes;

    private Builder() {
    }

    /**
     * Flags are OR-ed together, so calls accumulate: adding 1 and then 4 gives 5.
     */
    public AmbassadorActivityBundler.Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public AmbassadorActivityBundler.Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public AmbassadorActivityBundler.Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public AmbassadorActivityBundler.Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      return new Bundle();
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, AmbassadorActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any existing flags with the accumulated value, which is 0 if addFlag was
      // never called.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Uses the options overload only when options were set. The animation override applies only
     * when context is an Activity, and either resource is 0 if it was never set.
     */
    public void start(Context context) {
      if(this.options == null) {
        context.startActivity(this.intent(context));
      } else {
        context.startActivity(this.intent(context), options);
      }
      if(context instanceof Activity) {
        ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static AmbassadorActivityBundler.Builder build() {
    return new AmbassadorActivityBundler.Builder();
  }

  public static class Parser {
    private Bundle bundle;
    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public void into(AmbassadorActivity target) {
      if(bundle == null) return;
    }
  }

  public interface Keys {
  }
  public static AmbassadorActivityBundler.Parser parse(Bundle bundle) {
    return new AmbassadorActivityBundler.Parser(bundle);
  }

  public static AmbassadorActivityBundler.Parser parse(Intent intent) {
    // A null intent, or one without extras, gives a Parser whose isNull returns true.
    return (intent == null) ? new AmbassadorActivityBundler.Parser(null) : AmbassadorActivityBundler.parse(intent.getExtras());
  }

}
