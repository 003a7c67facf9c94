/*
 * Builds and reads the launch data for KnowledgeSettingActivity, which takes no arguments. The
 * Builder collects intent flags, optional start options and transition animations, then turns them
 * into an Intent with an empty extras bundle and starts the activity. Parser wraps whatever bundle
 * arrives, and the save and restore hooks keep no state.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class KnowledgeSettingActivityBundler {

  public static final String TAG = "KnowledgeSettingActivityBundler";

  /**
   * Nothing is written into the bundle. A null state is replaced by a new empty Bundle, so callers
   * always get a non-null result.
   */
  public static Bundle saveState(KnowledgeSettingActivity target, Bundle state) {
    Bundle outState = state;
    if (outState == null) {
      outState = new Bundle();
    }
    return outState;
  }

  public static void restoreState(KnowledgeSettingActivity target, Bundle savedInstanceState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle arguments) {
    return new Parser(arguments);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a Parser over null, so isNull() reports true instead of the getExtras()
    // call failing.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static class Builder {

    private int flags;

    private Bundle options;

    private int enterAnimRes;

    private int exitAnimRes;

    private Builder() {
    }

    public Bundle bundle() {
      final Bundle arguments = new Bundle();
      return arguments;
    }

    public Builder addFlag(int flag) {
      // Flags are OR-ed together, so repeated calls add to one another; intent() applies the
      // combined value with setFlags.
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int anim) {
      this.enterAnimRes = anim;
      return this;
    }

    public Builder exitAnimRes(int anim) {
      this.exitAnimRes = anim;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Intent intent(Context context) {
      final Intent intent = new Intent(context, KnowledgeSettingActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // Without options the one-argument startActivity is used; with options the bundle is passed
      // through unchanged.
      if (null == options) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The animations are overridden only when the context is an Activity; if neither anim method
      // was called, both resource ids stay 0.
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

    public void into(KnowledgeSettingActivity target) {
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public interface Keys {
  }
}
