/*
 * Builds the launch intent for the digit picker and reads its single argument back. Builder
 * collects an optional digit, intent flags, transition animations and start options. bundle()
 * writes the digit only when it was set, and start launches and then applies the transitions when
 * the context is an Activity. Parser wraps the extras, and into overwrites the activity field only
 * when the key is present. saveState and restoreState keep nothing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectAutoNumberDigitActivityBundler {
  public static final String TAG = "SelectAutoNumberDigitActivityBundler";

  public interface Keys {
    /**
     * Key shared by Builder.bundle and Parser; both sides must use it for the digit to arrive.
     */
    String M_CONTROL_DIGIT = "m_control_digit";
  }

  public static Bundle saveState(SelectAutoNumberDigitActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(SelectAutoNumberDigitActivity target, Bundle savedState) {
    if (savedState == null) return;
  }

  public static class Builder {
    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    /**
     * Boxed, so an unset digit is left out of the bundle instead of being written as 0.
     */
    private Integer mControlDigit;

    private Builder() {
    }

    public Builder mControlDigit(int mControlDigit) {
      this.mControlDigit = mControlDigit;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags combine by OR, so adding 1 and then 2 leaves 3.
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
      Bundle bundler = new Bundle();
      if (mControlDigit != null) {
        bundler.putInt(Keys.M_CONTROL_DIGIT, mControlDigit);
      }
      return bundler;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectAutoNumberDigitActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces any flags on the intent with the accumulated set.
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        // Options are passed to startActivity only when they were supplied.
        context.startActivity(intent(context), options);
      }
      // Transitions are applied right after the start and only for Activity contexts; if none were
      // set, both ids are 0.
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

    public boolean hasMControlDigit() {
      return !isNull() && bundle.containsKey(Keys.M_CONTROL_DIGIT);
    }

    public int mControlDigit(int defaultVal) {
      // Returns defaultVal when the bundle is null or lacks the key.
      return !isNull() ? bundle.getInt(Keys.M_CONTROL_DIGIT, defaultVal) : defaultVal;
    }

    public void into(SelectAutoNumberDigitActivity target) {
      if (hasMControlDigit()) {
        // The current field value serves as the default, but the guard above already ensures the
        // key exists.
        target.mControlDigit = mControlDigit(target.mControlDigit);
      }
    }
  }
  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent yields a Parser whose isNull is true and whose into changes nothing.
    if (intent == null) return new Parser(null);
    return parse(intent.getExtras());
  }
}
