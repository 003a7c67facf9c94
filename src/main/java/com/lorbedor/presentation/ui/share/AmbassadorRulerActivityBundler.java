/*
 * Builds the Intent that starts AmbassadorRulerActivity and parses its arguments, of which there
 * are none. bundle() always returns an empty Bundle, and saveState, restoreState and Parser.into
 * move no values. A Builder from build() collects flags, enter and exit animations and launch
 * options, which intent and start then apply.
 */
package com.lorbedor.presentation.ui.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class AmbassadorRulerActivityBundler {
  public static final String TAG = "AmbassadorRulerActivityBundler";
  /**
   * Returns the given state unchanged, or a new empty Bundle when it is null.
   */
  public static Bundle saveState(AmbassadorRulerActivity target, Bundle state) {
    if(state != null) {
    } else {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(AmbassadorRulerActivity target, Bundle savedState) {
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
     * Each flag is OR-ed into the total: adding 2 and then 8 gives 10.
     */
    public AmbassadorRulerActivityBundler.Builder addFlag(int flag) {
      flags |= flag;
      return this;
    }

    public AmbassadorRulerActivityBundler.Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public AmbassadorRulerActivityBundler.Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public AmbassadorRulerActivityBundler.Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      return new Bundle();
    }

    /**
     * The intent always carries an empty extras bundle, and setFlags overwrites any flags it
     * already had.
     */
    public Intent intent(Context context) {
      Intent intent = new Intent(context, AmbassadorRulerActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * startActivity takes the options Bundle only when options was set. overridePendingTransition
     * runs only for an Activity context, with 0 for any animation that was not set.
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

  public static AmbassadorRulerActivityBundler.Builder build() {
    return new AmbassadorRulerActivityBundler.Builder();
  }

  public static class Parser {
    private Bundle bundle;
    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public void into(AmbassadorRulerActivity target) {
      if(bundle == null) return;
    }
  }

  public interface Keys {
  }
  public static AmbassadorRulerActivityBundler.Parser parse(Bundle bundle) {
    return new AmbassadorRulerActivityBundler.Parser(bundle);
  }

  public static AmbassadorRulerActivityBundler.Parser parse(Intent intent) {
    // Passing null, or an intent with no extras, yields a Parser whose isNull reports true.
    return (intent == null) ? new AmbassadorRulerActivityBundler.Parser(null) : AmbassadorRulerActivityBundler.parse(intent.getExtras());
  }

}
