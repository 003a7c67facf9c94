/*
 * Builds and reads the arguments Bundle for MyGroupFragment, which carries one optional int under
 * M_SELECT_MODE. Builder stores the mode as a nullable Integer, so an unset mode adds no key.
 * create attaches that bundle to a new fragment, and Parser.into later copies the value back onto
 * the fragment's mSelectMode.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

public class MyGroupFragmentBundler {
  public static final String TAG = "MyGroupFragmentBundler";

  public interface Keys {
    String M_SELECT_MODE = "m_select_mode";
  }

  public static Bundle saveState(MyGroupFragment bundleable, Bundle outState) {
    if (outState == null) {
      outState = new Bundle();
    }

    // Nothing is written to the state bundle. A new one is created only when outState is null, so
    // callers always get a non-null Bundle back.
    return outState;
  }

  public static void restoreState(MyGroupFragment bundleable, Bundle savedInstanceState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {

    private Integer mSelectMode;

    private Builder() {
    }

    public Builder mSelectMode(int mSelectMode) {
      this.mSelectMode = mSelectMode;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (this.mSelectMode != null) bundle.putInt(Keys.M_SELECT_MODE, this.mSelectMode);
      return bundle;
    }

    public MyGroupFragment create() {
      MyGroupFragment fragment = new MyGroupFragment();
      fragment.setArguments(bundle());
      return fragment;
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

    public boolean hasMSelectMode() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_MODE);
    }

    public int mSelectMode(int defaultValue) {
      return !isNull() ? bundle.getInt(Keys.M_SELECT_MODE, defaultValue) : defaultValue;
    }

    public void into(MyGroupFragment bundleable) {
      // The key check keeps the field's current value when the bundle is null or lacks the key,
      // and passing that value as the default covers the same case.
      if (hasMSelectMode()) {
        bundleable.mSelectMode = mSelectMode(bundleable.mSelectMode);
      }
    }
  }
}
