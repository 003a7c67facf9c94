/*
 * Moves the fragment's three optional arguments in and out of a Bundle. Builder records only the
 * values that were set, writes them under the Keys names and can attach that bundle to a new
 * fragment. Parser reads a bundle, which may be null, and into copies only the keys that are
 * present onto a fragment, so absent arguments keep the fragment's field defaults. saveState and
 * restoreState carry no fields: saveState returns the given or a new empty bundle, and
 * restoreState does nothing.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

public class WorkSheetFilterTextInputFragmentBundler {
  public static final String TAG = "WorkSheetFilterTextInputFragmentBundler";

  public static Bundle saveState(WorkSheetFilterTextInputFragment injectable, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(WorkSheetFilterTextInputFragment injectable, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public interface Keys {
    String M_RULE_TYPE="m_rule_type";

    String M_FILTER_TYPE="m_filter_type";

    String M_SHOW_BACK="m_show_back";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * A null bundle is allowed; every has and get method below checks this first and then falls
     * back to false or to the default value.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMRuleType() {
      return !isNull() && bundle.containsKey(Keys.M_RULE_TYPE);
    }

    public int mRuleType(int defaultVal) {
      return !isNull() ? bundle.getInt(Keys.M_RULE_TYPE, defaultVal) : defaultVal;
    }

    public boolean hasMFilterType() {
      return !isNull() && bundle.containsKey(Keys.M_FILTER_TYPE);
    }

    public int mFilterType(int defaultVal) {
      return !isNull() ? bundle.getInt(Keys.M_FILTER_TYPE, defaultVal) : defaultVal;
    }

    public boolean hasMShowBack() {
      return !isNull() && bundle.containsKey(Keys.M_SHOW_BACK);
    }

    public boolean mShowBack(boolean defaultVal) {
      return !isNull() ? bundle.getBoolean(Keys.M_SHOW_BACK, defaultVal) : defaultVal;
    }

    /**
     * Each field is written only when its key exists, with the current value passed as the
     * fallback. Example: a bundle holding only m_rule_type=2 sets mRuleType to 2 and leaves
     * mFilterType at 0 and mShowBack at false.
     */
    public void into(WorkSheetFilterTextInputFragment injectable) {
      if (hasMRuleType()) {
        injectable.mRuleType = mRuleType(injectable.mRuleType);
      }
      if (hasMFilterType()) {
        injectable.mFilterType = mFilterType(injectable.mFilterType);
      }
      if (hasMShowBack()) {
        injectable.mShowBack = mShowBack(injectable.mShowBack);
      }
    }
  }

  public static class Builder {
    /**
     * Boxed so that null can mark an argument that was never set; bundle() skips nulls instead of
     * writing 0 or false.
     */
    private Integer mRuleType;

    private Integer mFilterType;

    private Boolean mShowBack;

    private Builder() {
    }

    public Builder mRuleType(int mRuleType) {
      this.mRuleType = mRuleType;
      return this;
    }

    public Builder mFilterType(int mFilterType) {
      this.mFilterType = mFilterType;
      return this;
    }

    public Builder mShowBack(boolean mShowBack) {
      this.mShowBack = mShowBack;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mRuleType != null) {
        bundle.putInt(Keys.M_RULE_TYPE, mRuleType);
      }
      if (mFilterType != null) {
        bundle.putInt(Keys.M_FILTER_TYPE, mFilterType);
      }
      if (mShowBack != null) {
        bundle.putBoolean(Keys.M_SHOW_BACK, mShowBack);
      }
      return bundle;
    }

    public WorkSheetFilterTextInputFragment create() {
      WorkSheetFilterTextInputFragment fragment = new WorkSheetFilterTextInputFragment();
      // The arguments are attached before the fragment is returned, so Bundler.inject in the
      // fragment can read them later.
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
