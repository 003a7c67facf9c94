/*
 * Carries the scan-type argument of SelectTextScanInputTypeActivity through an intent. A caller
 * fills a Builder, whose bundle method writes the type under Keys.M_CURRENT_SCAN_TYPE only when it
 * was set. start then launches the activity with the collected flags, options and transition
 * animations. On the receiving side, parse wraps the extras in a Parser, and its into method
 * copies the type onto the activity only when the key is present. saveState and restoreState store
 * and restore nothing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectTextScanInputTypeActivityBundler  {

  public static final String TAG = "SelectTextScanInputTypeActivityBundler";

  public interface Keys {

    String M_CURRENT_SCAN_TYPE = "m_current_scan_type";
  }


  public static Bundle saveState(SelectTextScanInputTypeActivity object, Bundle outState) {
    if (outState == null) {
      outState = new Bundle();
    }
    // The Bundle is returned unchanged, or a fresh empty Bundle if null was passed.
    return outState;
  }

  public static void restoreState(SelectTextScanInputTypeActivity object, Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
  }
  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  public static Parser parse(Intent intent) {
    if (intent == null) {
      // A null intent gives a Parser over a null bundle, so hasMCurrentScanType is false and
      // mCurrentScanType returns the caller's default.
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle extras) {
      this.bundle = extras;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMCurrentScanType() {
      return !isNull() && bundle.containsKey(Keys.M_CURRENT_SCAN_TYPE);
    }

    public int mCurrentScanType(int defaultVal) {
      // getInt also falls back to defaultVal when the key is missing. For example,
      // mCurrentScanType(0) on extras without the key returns 0.
      return isNull() ? defaultVal : bundle.getInt(Keys.M_CURRENT_SCAN_TYPE, defaultVal);
    }

    public void into(SelectTextScanInputTypeActivity object) {
      if (hasMCurrentScanType()) {
        // The field's own value is passed as the default, but the has check above already ensures
        // the stored value is used.
        object.mCurrentScanType = mCurrentScanType(object.mCurrentScanType);
      }
    }
  }

  public static class Builder {

    private Bundle options;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    /**
     * The boxed type tells "never set" apart from 0. If the setter is never called, no extra is
     * written at all, while mCurrentScanType(0) writes 0.
     */
    private Integer mCurrentScanType;

    private Builder() {
    }

    public Builder mCurrentScanType(int mCurrentScanType) {
      this.mCurrentScanType = mCurrentScanType;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags are OR-ed together, so repeated addFlag calls add up. For example, 0x1 and then 0x4
      // give 0x5, which intent() then sets, replacing the intent's flags.
      this.flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int resId) {
      this.enterAnimRes = resId;
      return this;
    }

    public Builder exitAnimRes(int resId) {
      this.exitAnimRes = resId;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mCurrentScanType != null) {
        bundle.putInt(Keys.M_CURRENT_SCAN_TYPE, mCurrentScanType);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectTextScanInputTypeActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      // Without options, the one-argument startActivity is used.
      if (this.options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), this.options);
      }
      // Only an Activity can override the pending transition. If no animation ids were set, both
      // stay 0, which Android treats as no animation for that transition.
      if(context instanceof Activity) {
        ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
