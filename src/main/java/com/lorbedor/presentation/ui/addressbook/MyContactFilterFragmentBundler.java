/*
 * Builds and reads argument bundles for the filter fragment, which takes no arguments. create
 * attaches an empty bundle as the fragment's arguments, Parser only reports whether a bundle
 * exists, and into copies nothing. saveState returns the given bundle, or a new one, without
 * writing to it.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

public class MyContactFilterFragmentBundler {
  public static final String TAG = "MyContactFilterFragmentBundler";

  /**
   * Empty, because the fragment declares no bundled fields and so no keys exist.
   */
  public interface Keys {
  }

  public static Bundle saveState(MyContactFilterFragment target, Bundle state) {
    Bundle $state = state;
    // A null state yields a new empty Bundle, so callers always get a non-null result.
    if (state == null) {
      $state = new Bundle();
    }
    return $state;
  }

  public static void restoreState(MyContactFilterFragment target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    public com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment create() {
      com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment fragment = new com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment();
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

    public void into(com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment fragment) {
    }
  }
}
