/*
 * Builds launch Intents for BaseModuleActivity and wraps Bundles for reading them back, with state
 * hooks for the same activity. Builder collects flags, transition animations and launch options;
 * intent() creates an explicit Intent carrying bundle() as extras, and start() launches it.
 * parse() wraps a Bundle or an Intent's extras in a Parser whose isNull() reports whether any
 * arrived.
 */
package com.lorbedor.presentation.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class BaseModuleActivityBundler {

  public interface Keys {

  }

  public static final String TAG = "BaseModuleActivityBundler";

  /**
   * Reuses the caller's Bundle or allocates one for null; nothing is written, so the result is
   * empty or unchanged.
   */
  public static Bundle saveState(BaseModuleActivity activity, Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }

    return bundle;
  }

  public static void restoreState(BaseModuleActivity activity, Bundle bundle) {

  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null Intent gives a Parser over null, the same as an Intent without extras, so isNull()
   * covers both.
   */
  public static Parser parse(Intent intent) {
    if (intent != null) {
      return parse(intent.getExtras());
    }
    return new Parser(null);
  }

  /**
   * A Builder class for fluent creation of Intents and setup of Bundles to start an Activity
   */
  public static class Builder {

    private int enterAnimRes;
    private int exitAnimRes;
    private int flags;
    private Bundle options;

    private Builder() {
    }

    /**
     * Flags accumulate by OR, so addFlag(0x1).addFlag(0x4) leaves 0x5; intent() then replaces the
     * Intent's flags with this value.
     */
    public Builder addFlag(int flags) {
      this.flags |= flags;
      return this;
    }

    public Builder enterAnimRes(int animRes) {
      enterAnimRes = animRes;
      return this;
    }

    public Builder exitAnimRes(int animRes) {
      exitAnimRes = animRes;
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
      Intent intent = new Intent(context, BaseModuleActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Options are passed only when set. The transition override runs only for an Activity context,
     * and unset animation resources stay 0, which Android treats as no animation.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  /**
   * A Bundle parser class for a BaseModuleActivity instance.
   */
  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public void into(BaseModuleActivity activity) {
    }
  }
}
