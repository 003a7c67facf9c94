/*
 * Carries the isHrVisiable launch flag for AddressBookApplicationActivity through intent extras
 * under the key is_hr_visiable. Builder collects the flag, intent flags, transition animations and
 * start options, then builds the Intent and starts it. Parser reads the same key back from a
 * Bundle or Intent and copies it into the activity field only when the key is present. The
 * saveState and restoreState methods keep no fields, so the flag is not carried across state
 * saves.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class AddressBookApplicationActivityBundler {
  public static final String TAG = "AddressBookApplicationActivityBundler";

  /**
   * Returns the given bundle, or a fresh empty one when it is null, without writing anything from
   * target.
   */
  public static Bundle saveState(AddressBookApplicationActivity target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  /**
   * Empty: no field is restored from inState.
   */
  @SuppressWarnings("UnnecessaryLocalVariable")
  public static void restoreState(AddressBookApplicationActivity target, Bundle inState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle extras) {
    return new Parser(extras);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over a null bundle, so every query below returns its default.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public interface Keys {
    String IS_HR_VISIABLE = "is_hr_visiable";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle_) {
      this.bundle = bundle_;
    }

    public boolean isNull() {
      return this.bundle == null;
    }

    public boolean hasIsHrVisiable() {
      return !isNull()
              && this.bundle.containsKey(Keys.IS_HR_VISIABLE);
    }

    /**
     * The default is returned both when the bundle is null and when the key is missing.
     */
    public boolean isHrVisiable(boolean default_) {
      return !isNull() ? this.bundle.getBoolean(Keys.IS_HR_VISIABLE, default_)
              : default_;
    }

    /**
     * Example: with no is_hr_visiable key, target.isHrVisiable keeps its value; with the key set
     * to true, the field becomes true.
     */
    public void into(AddressBookApplicationActivity target) {
      if (hasIsHrVisiable()) {
        target.isHrVisiable = isHrVisiable(target.isHrVisiable);
      }
    }
  }

  @SuppressWarnings("WeakerAccess")
  public static class Builder {
    /**
     * Boxed so that "never set" (null) differs from false; bundle() omits the key when null.
     */
    private Boolean isHrVisiable;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder isHrVisiable(boolean isHrVisiable_) {
      isHrVisiable = isHrVisiable_;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags accumulate with bitwise OR, so repeated calls combine rather than replace.
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int enterAnimRes_) {
      enterAnimRes = enterAnimRes_;
      return this;
    }

    public Builder exitAnimRes(int exitAnimRes_) {
      exitAnimRes = exitAnimRes_;
      return this;
    }

    public Builder options(Bundle options_) {
      options = options_;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle_ = new Bundle();
      // Only a flag set on this builder is written, so Parser.into leaves the activity's default
      // untouched otherwise.
      if (isHrVisiable != null) {
        bundle_.putBoolean(Keys.IS_HR_VISIABLE, isHrVisiable);
      }
      return bundle_;
    }

    public Intent intent(Context context_) {
      Intent intent_ = new Intent(context_, AddressBookApplicationActivity.class);
      intent_.putExtras(bundle());
      // setFlags replaces any flags on the new intent with the accumulated value, which is 0 if
      // addFlag was never called.
      intent_.setFlags(flags);
      return intent_;
    }

    public void start(Context context_) {
      // With no options the plain startActivity overload is used.
      if (options == null) {
        context_.startActivity(intent(context_));
      } else {
        context_.startActivity(intent(context_), options);
      }
      // The transition override applies only when starting from an Activity; with neither
      // animation set, both ids are 0, which asks for no animation.
      if (context_ instanceof Activity) {
        ((Activity) context_).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
