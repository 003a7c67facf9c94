/*
 * Launch helper for GuideToSelectUserKindActivity, which carries no extras. Builder produces an
 * intent with an empty bundle plus any accumulated flags, optional start options and transition
 * animations. saveState, restoreState and Parser keep the same shape as other Bundler companions
 * but move no data.
 */
package com.lorbedor.presentation.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class GuideToSelectUserKindActivityBundler {
  public static final String TAG = "GuideToSelectUserKindActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  public interface Keys {
  }

  /**
   * Only guarantees a non-null bundle, creating one when given null; nothing is stored in it.
   */
  public static Bundle saveState(final GuideToSelectUserKindActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
      return state;
  }

  public static void restoreState(final GuideToSelectUserKindActivity target, final Bundle state) {
  }

  public static Parser parse(Bundle extra) {
      return new Parser(extra);
  }

  public static Parser parse(Intent extra) {
    // A null intent yields a parser whose isNull returns true.
    return (extra==null)?new Parser((Bundle)null):parse(extra.getExtras());
  }

  public static class Builder {
    private Bundle options;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Builder() {}

    public Builder addFlag(int flag) {
      // Flags are OR-ed together, so addFlag(A).addFlag(B) produces A|B.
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
      Intent intent = new Intent(context, GuideToSelectUserKindActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces the intent's flags with the accumulated set, which is 0 if addFlag was
      // never called.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // Start options are passed only when options() was given a bundle.
      if(options==null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition override applies only when the context is an Activity; with both animation
      // ids left at 0, no animation is used.
      if(context instanceof Activity) {
        ((Activity)context).overridePendingTransition(enterAnimRes,exitAnimRes);
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle==null;
    }

    public void into(GuideToSelectUserKindActivity target) {
    }
  }
}
