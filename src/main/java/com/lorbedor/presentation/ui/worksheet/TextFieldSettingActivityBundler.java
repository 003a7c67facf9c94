/*
 * Launch helper for TextFieldSettingActivity, which takes no arguments. The Keys interface is
 * empty, bundle() always returns an empty Bundle, and Parser.into changes nothing. Builder
 * therefore only collects intent flags, an options bundle and enter and exit animation ids, and
 * then starts the activity.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class TextFieldSettingActivityBundler {

  public static final String TAG = "TextFieldSettingActivityBundler";

  public interface Keys {
  }

  /**
   * Hands back the given state, or a fresh empty Bundle when it is null, without adding anything.
   */
  public static Bundle saveState(TextFieldSettingActivity Bundler_target, Bundle state) {
    Bundle bundle = new Bundle();
    if (state != null) {
      bundle = state;
    }
    return bundle;
  }

  public static void restoreState(TextFieldSettingActivity Bundler_target, Bundle savedInstanceState) {
    // Nothing to restore; returning early on null is its only behaviour.
    if(savedInstanceState == null) return;

  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser whose isNull is true.
    if(intent == null) return new Parser(null);
    return parse(intent.getExtras());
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
     * No arguments exist, so nothing is copied into the activity.
     */
    public void into(TextFieldSettingActivity Bundler_target) {
    }
  }

  public static class Builder {
    private Bundle options;
    private int flags;
    private int enterAnimRes;
    private int exitAnimRes;

    private Builder() {
    }
    public Builder addFlag(int flag) {
      // OR-combines each flag, so repeated calls add to the flags instead of replacing them.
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

    /**
     * Always empty, because this screen has no arguments to pass.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, TextFieldSettingActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Uses the options bundle only when set; the animation override applies only to an Activity
     * context, and unset animation ids are passed as 0.
     */
    public void start(Context context) {
      if (this.options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      if (context instanceof Activity)
        ((Activity) context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
    }
  }

}
