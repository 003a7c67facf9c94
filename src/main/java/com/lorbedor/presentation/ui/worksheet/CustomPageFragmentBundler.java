/*
 * Builds CustomPageFragment instances with an optional AppWorkSheet stored in their arguments, and
 * reads it back. Builder.create makes a new fragment and attaches the bundle through setArguments.
 * A Parser over that bundle assigns the value to the fragment's field only when the key is
 * present.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;

public class CustomPageFragmentBundler {
  public static final String TAG = "CustomPageFragmentBundler";

  public static void restoreState(CustomPageFragment inState, Bundle bundle) {
  }

  /**
   * No state is saved; a null bundle becomes an empty one.
   */
  public static Bundle saveState(CustomPageFragment object, Bundle bundle) {
    if(bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public interface Keys {
    String M_APP_WORK_SHEET = "m_app_work_sheet";
  }

  public static Builder build() {
    return new Builder();
  }

  /**
   * Takes a Bundle directly, such as the fragment's arguments; a null bundle makes every getter
   * return null.
   */
  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    private AppWorkSheet mAppWorkSheet;

    private Builder() {}

    public Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
      this.mAppWorkSheet = mAppWorkSheet;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mAppWorkSheet != null) {
        bundle.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
      }
      return bundle;
    }

    /**
     * Arguments are set before the fragment is returned, so they are already in place when it is
     * attached.
     */
    public CustomPageFragment create() {
      CustomPageFragment customPageFragment = new CustomPageFragment();
      customPageFragment.setArguments(bundle());
      return customPageFragment;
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

    public boolean hasMAppWorkSheet() {
      return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
    }

    public AppWorkSheet mAppWorkSheet() {
      return isNull() ? null : (AppWorkSheet) bundle.getParcelable(Keys.M_APP_WORK_SHEET);
    }

    public void into(CustomPageFragment customPageFragment) {
      if (hasMAppWorkSheet()) {
        customPageFragment.mAppWorkSheet = mAppWorkSheet();
      }
    }
  }
}
