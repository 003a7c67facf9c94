/*
 * Builds the intent that opens SelectPostAddressActivity and gives a parser for its extras. No
 * keys are defined, so the bundle it writes is always empty, and saveState, restoreState and
 * Parser.into move no data. A caller chains Builder setters and then calls intent or start. start
 * launches with or without the options bundle, then applies the enter and exit animations when the
 * context is an Activity.
 */
package com.lorbedor.presentation.ui.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectPostAddressActivityBundler {
  public static final String TAG = "SelectPostAddressActivityBundler";
  public interface Keys {
  }

  public static Bundle saveState(SelectPostAddressActivity target, Bundle state) {
    // A null state is replaced by a new, empty Bundle, so callers always get a non-null bundle
    // back.
    if (state == null)   {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(SelectPostAddressActivity target, Bundle state) {
  }

  public static Builder build() {
      return new Builder();
  }

  public static SelectPostAddressActivityBundler.Parser parse(Bundle bundle) {
    return new SelectPostAddressActivityBundler.Parser(bundle);
  }

  public static SelectPostAddressActivityBundler.Parser parse(Intent intent) {
    // A null intent gives a Parser whose isNull returns true, rather than a failure.
    if (intent == null) {
      return new SelectPostAddressActivityBundler.Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Builder {
    private Bundle options;
    private int enterAnimRes, exitAnimRes;

    private int flags;

    private Builder() { }

    public Builder addFlag(int flag) {
      // Flags are ORed together, so calls add up: adding 0x1 and then 0x4 leaves 0x5.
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
      Bundle args = new Bundle();
      return args;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectPostAddressActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the intent's flags with the combined value, which is 0 if addFlag was
      // never called.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // The options bundle is passed on only if one was set; otherwise the plain startActivity
      // overload is used.
      if (options != null) {
        context.startActivity(intent(context), options);
      } else {
        context.startActivity(intent(context));
      }
      // Animation ids are 0 unless set, which Android reads as no animation. Non-Activity contexts
      // skip this step.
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

    public void into(SelectPostAddressActivity target) {

    }
  }
}
