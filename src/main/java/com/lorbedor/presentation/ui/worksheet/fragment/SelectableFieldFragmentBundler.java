/*
 * Builds and reads argument bundles for SelectableFieldFragment, which takes no arguments. Builder
 * always yields an empty Bundle. Parser.into copies nothing, and saveState and restoreState keep
 * no fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

public class SelectableFieldFragmentBundler {
  public static final String TAG = "SelectableFieldFragmentBundler";

  /**
   * Never returns null: a missing state becomes a fresh empty Bundle, and an existing one comes
   * back unchanged.
   */
  public static Bundle saveState(SelectableFieldFragment selectableFieldFragment, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(SelectableFieldFragment selectableFieldFragment, Bundle savedState) {
  }

  public static SelectableFieldFragmentBundler.Builder build() {
    return new SelectableFieldFragmentBundler.Builder();
  }

  public static SelectableFieldFragmentBundler.Parser parse(Bundle arguments) {
    return new SelectableFieldFragmentBundler.Parser(arguments);
  }

  public interface Keys {
  }

  public static class Builder {
    private Builder() {
    }

    public Bundle bundle() {
      Bundle mBundle = new Bundle();
      return mBundle;
    }

    public SelectableFieldFragment create() {
      SelectableFieldFragment SelectableFieldFragment = new SelectableFieldFragment();
      // The fragment always receives a non-null, empty arguments Bundle.
      SelectableFieldFragment.setArguments(bundle());
      return SelectableFieldFragment;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * True only when parse was given null, such as arguments read from a fragment that never had
     * setArguments called.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public void into(SelectableFieldFragment f) {
    }
  }
}
