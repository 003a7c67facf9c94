/*
 * Creates LoadingFragment instances with an empty arguments bundle and wraps incoming arguments
 * for reading. No keys are defined, so saving, restoring and parsing move no data.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;

public class LoadingFragmentBundler {

  public static final String TAG = "LoadingFragmentBundler";

  public static Bundle saveState(LoadingFragment target, Bundle state) {
    Bundle outState = state;
    if (outState == null) {
      outState = new Bundle();
    }
    return outState;
  }

  public static void restoreState(LoadingFragment target, Bundle savedInstanceState) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle arguments) {
    return new Parser(arguments);
  }

  public static class Builder {

    private Builder() {
    }

    /**
     * The fragment always gets a non-null arguments bundle, although the bundle holds nothing.
     */
    public LoadingFragment create() {
      LoadingFragment fragment = new LoadingFragment();
      fragment.setArguments(bundle());
      return fragment;
    }

    public Bundle bundle() {
      final Bundle arguments = new Bundle();
      return arguments;
    }
  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Nothing is copied into the target. isNull only reports whether arguments were present.
     */
    public void into(LoadingFragment target) {
    }

    public boolean isNull() {
      return bundle == null;
    }
  }

  public interface Keys {
  }
}
