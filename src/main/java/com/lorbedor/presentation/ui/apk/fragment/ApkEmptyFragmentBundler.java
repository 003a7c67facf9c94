/*
 * Argument helper for ApkEmptyFragment, which declares no arguments. The Keys interface is empty,
 * the Builder produces an empty Bundle, and the Parser only reports whether it was given a Bundle
 * at all.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.os.Bundle;

/**
 * Auto-generated via {@link Bundler} APT from {@link ApkEmptyFragment}.
 *
 * @see Bundler
 */
public class ApkEmptyFragmentBundler {

  public static final String TAG = "ApkEmptyFragmentBundler";

  public interface Keys {
  }

  /**
   * No state is stored, so the result is the given Bundle, or a new empty one when target is null.
   */
  public static Bundle saveState(ApkEmptyFragment injectable, Bundle target) {
    if (target == null) target = new Bundle();
    return target;
  }

  public static void restoreState(ApkEmptyFragment injectable, Bundle source) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle source) {
    return new Parser(source);
  }

  public static class Builder {
    private Builder() {

    }
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }

    /**
     * The fragment always receives an empty, non-null arguments Bundle.
     */
    public ApkEmptyFragment create() {
      ApkEmptyFragment fragment = new ApkEmptyFragment();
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

    /**
     * Has nothing to copy, so the fragment's fields are left unchanged.
     */
    public void into(ApkEmptyFragment injectable) {
    }
  }
}
