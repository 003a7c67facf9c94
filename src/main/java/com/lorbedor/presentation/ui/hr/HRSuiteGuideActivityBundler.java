/*
 * Launch and state helpers for HRSuiteGuideActivity, which takes no arguments. Because of that,
 * Keys is empty, and saveState, restoreState and Parser.into move no data. Builder gathers intent
 * flags, transition animations and launch options. Its start method then builds the intent,
 * launches it and applies the animations.
 */
package com.lorbedor.presentation.ui.hr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class HRSuiteGuideActivityBundler {

  public static final String TAG = "HRSuiteGuideActivityBundler";

  
  public interface Keys {


  }


  /**
   * A null state gets a new empty Bundle; any other state comes back unchanged, because there is
   * nothing to save.
   */
  public static android.os.Bundle saveState(HRSuiteGuideActivity target, Bundle state) {
    if ( state == null) {
      state = new Bundle();
    }
    

    return state;
  }

  public static void restoreState(HRSuiteGuideActivity target, Bundle source) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle source) {
    return new Parser(source);
  }

  public static Parser parse(Intent source) {
    // A null intent or one without extras yields a Parser whose bundle is null, so isNull reports
    // true.
    Bundle bundle = source == null ? null : source.getExtras();
    if (bundle == null) {
      return new Parser(null);
    } else {
      return parse(bundle);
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

    public void into(HRSuiteGuideActivity target) {
    }
  }

  public static class Builder {
    private int flags;
    private int enterAnimRes;
    private int exitAnimRes;
    private Bundle options;
    private Builder() {
    }


    public Builder addFlag(int flags) {
      // Flags are OR-ed together, so repeated calls add up: addFlag(1) followed by addFlag(4)
      // stores 5.
      this.flags |= flags;
      return this;
    }

    public Builder enterAnimRes(int enterAnim) {
      this.enterAnimRes = enterAnim;
      return this;
    }

    public Builder exitAnimRes(int exitAnim) {
      this.exitAnimRes = exitAnim;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      android.os.Bundle bundle = new Bundle();
      return bundle;
    }

    public Intent intent(Context context) {
      android.content.Intent intent = new Intent(context, HRSuiteGuideActivity.class);
      intent.putExtras(bundle());

      // setFlags replaces the intent's flags with the accumulated value, which is 0 when addFlag
      // was never called.
      intent.setFlags(flags);

      return intent;
    }

    public void start(Context context) {
      // Options go to the two-argument startActivity only when they were set.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Transitions apply only when the context is an Activity; animation values that were never
      // set are passed as 0.
      if (context instanceof Activity) {
        ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
