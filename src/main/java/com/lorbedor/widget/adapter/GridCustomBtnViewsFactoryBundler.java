/*
 * Bundler helper for GridCustomBtnViewsFactory with no declared keys, so nothing is stored or
 * restored. saveState makes a new Bundle when given null and otherwise returns the one passed in.
 * Parser only keeps the bundle so that isNull can report whether it was absent.
 */
package com.lorbedor.widget.adapter;

import android.os.Bundle;

public class GridCustomBtnViewsFactoryBundler {
  public interface Keys {
  }

  public static final String TAG = "GridCustomBtnViewsFactoryBundler";

  public static void restoreState(GridCustomBtnViewsFactory target, Bundle state) {
  }

  public static Bundle saveState(GridCustomBtnViewsFactory target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle intentState) {
    return new Parser(intentState);
  }

  public static class Builder {
    private Builder() {
    }

    /**
     * A fresh, empty Bundle, since there are no keys to put in.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      return bundle;
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle intentState) {
      bundle = intentState;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public void into(GridCustomBtnViewsFactory target) {
    }
  }
}
