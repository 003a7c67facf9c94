/*
 * Writes and reads the mSelectMode argument of MyContactFragment under the key in Keys. The
 * Builder holds the value as a nullable Integer, bundle stores it only when it was set, and create
 * attaches that bundle as the fragment's arguments. Parser.into copies the value back only when
 * the key is present, and saveState and restoreState carry no state.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

public class MyContactFragmentBundler {
  public static final String TAG = "MyContactFragmentBundler";

  public interface Keys {
    String M_SELECT_MODE = "m_select_mode";
  }

  public static Bundle saveState(MyContactFragment target, Bundle state) {
    Bundle $state = state;
    if (state == null) {
      $state = new Bundle();
    }
    return $state;
  }

  public static void restoreState(MyContactFragment target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    /**
     * Boxed so that null can mean never set; a Builder used without calling mSelectMode produces a
     * bundle with no key.
     */
    private Integer mSelectMode;

    private Builder() {
    }

    public Builder mSelectMode(int mSelectMode) {
      this.mSelectMode = mSelectMode;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mSelectMode != null) {
        bundle.putInt(Keys.M_SELECT_MODE, mSelectMode);
      }
      return bundle;
    }

    public com.lorbedor.presentation.ui.addressbook.MyContactFragment create() {
      com.lorbedor.presentation.ui.addressbook.MyContactFragment fragment = new com.lorbedor.presentation.ui.addressbook.MyContactFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle state) {
      bundle = state;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMSelectMode() {
      return !isNull() && bundle.containsKey(Keys.M_SELECT_MODE);
    }

    public int mSelectMode(int defaultValue) {
      // A null bundle returns defaultValue directly; Bundle.getInt also returns the default when
      // the key is absent.
      return !isNull() ? bundle.getInt(Keys.M_SELECT_MODE, defaultValue) : defaultValue;
    }

    public void into(MyContactFragment fragment) {
      if (hasMSelectMode()) {
        fragment.mSelectMode = mSelectMode(fragment.mSelectMode);
      }
    }
  }
}
