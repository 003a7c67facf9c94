/*
 * Packs and unpacks the one optional "is_for_modify" flag that RegisterAccountFragment receives as
 * its arguments. Builder writes the flag only if it was set, and create() attaches the resulting
 * Bundle to a new fragment. Parser reads the flag back against a caller default, and into() copies
 * it onto the target's isForModify field. saveState and restoreState handle no fields: saveState
 * just returns the given Bundle, or a new empty one when it is null.
 */
package com.lorbedor.presentation.ui.login;

import android.os.Bundle;

@SuppressWarnings("unused")
public class RegisterAccountFragmentBundler {
  public static final String TAG = "RegisterAccountFragmentBundler";

  public interface Keys {
    String IS_FOR_MODIFY = "is_for_modify";
  }

  public static Bundle saveState(RegisterAccountFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(RegisterAccountFragment target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    /**
     * Boxed so that null means never set, which leaves the key out of the bundle instead of
     * writing false.
     */
    private Boolean isForModify;

    private Builder() {
    }

    public Builder isForModify(boolean isForModify) {
      this.isForModify = isForModify;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle_ = new Bundle();
      if (isForModify != null) {
        bundle_.putBoolean("is_for_modify", isForModify);
      }
      return bundle_;
    }

    public RegisterAccountFragment create() {
      RegisterAccountFragment registerAccountFragment = new RegisterAccountFragment();
      registerAccountFragment.setArguments(bundle());
      return registerAccountFragment;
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

    public boolean hasIsForModify() {
      return !isNull() && bundle.containsKey("is_for_modify");
    }

    /**
     * Falls back to defaultValue when there is no bundle or no key, so
     * parse(null).isForModify(true) gives true.
     */
    public boolean isForModify(boolean defaultValue) {
      if (!isNull()) {
        return bundle.getBoolean("is_for_modify", defaultValue);
      }
      return defaultValue;
    }

    public void into(RegisterAccountFragment target) {
      if (hasIsForModify()) {
        // The key is known to exist here, so the field's own value acts as the default only if the
        // stored value is not a boolean, and then the field stays unchanged.
        target.isForModify = isForModify(target.isForModify);
      }
    }
  }
}
