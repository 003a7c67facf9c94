/*
 * Bundler helper for TransmissionCenterActivity, which takes no arguments. Builder carries only
 * intent flags, transition animations and an options bundle, and start launches the activity.
 * Parser and the state methods do nothing beyond wrapping or returning bundles.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class TransmissionCenterActivityBundler {
  public static final String TAG = "TransmissionCenterActivityBundler";

  public interface Keys {

  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    return parse(intent == null ?  null : intent.getExtras());
  }

  public static Bundle saveState(
    com.lorbedor.presentation.ui.knowledge.TransmissionCenterActivity activity,
    Bundle state) {
    // Only guarantees that a non-null Bundle is returned; nothing is written into it.
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(
    com.lorbedor.presentation.ui.knowledge.TransmissionCenterActivity activity,
    Bundle savedState) {
  }

  public static class Builder {
    private int flags;
    private int enterAnimRes;
    private int exitAnimRes;
    private Bundle options;
    private Builder() { }

    public Builder addFlag(int flag) {
      // Flags are combined with bitwise OR, so each call adds to the earlier ones.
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
      Bundle args = new Bundle();
      // Always an empty Bundle, since the activity declares no arguments.
      return args;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, com.lorbedor.presentation.ui.knowledge.TransmissionCenterActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null)
        context.startActivity(intent(context));
      else
        context.startActivity(intent(context), options);

      // Transition animations are applied only when the context is an Activity; a plain Context
      // starts the activity without the override.
      if (context instanceof Activity) {
        ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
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
     * There is nothing to inject, so parsing any bundle, including null, leaves the target
     * unchanged.
     */
    public void into(com.lorbedor.presentation.ui.knowledge.TransmissionCenterActivity target) {
    }
  }
}
