/*
 * Carries the fragment's three launch arguments in a Bundle under the keys in Keys. Builder
 * collects optional values and writes only the ones that were set, either into a new Bundle or
 * into a new fragment's arguments. Parser reads a Bundle back, reporting each key's presence and
 * copying only the values present into a fragment. saveState and restoreState keep no extra state.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

public class InputWorkSheetDateValueFragmentBundler {
  public static final String TAG = "InputWorkSheetDateValueFragmentBundler";

  /**
   * Returns the given bundle unchanged, or a new empty one when state is null.
   */
  public static Bundle saveState(InputWorkSheetDateValueFragment target, Bundle state) {
    Bundle bundle = state;
    if(bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(InputWorkSheetDateValueFragment target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle state) {
    return new Parser(state);
  }

  public interface Keys {
    String M_RANGE_TYPE = "m_range_type";

    String M_RULE_TYPE = "m_rule_type";

    String M_SHOW_BACK = "m_show_back";
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * A null bundle makes every has check false and every getter return its default.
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

    public boolean hasMRangeType() {
      return !isNull() && bundle.containsKey(Keys.M_RANGE_TYPE);
    }

    public int mRangeType(int defaultVal) {
      return !isNull() ? bundle.getInt(Keys.M_RANGE_TYPE, defaultVal) : defaultVal;
    }

    public boolean hasMShowBack() {
      return !isNull() && bundle.containsKey(Keys.M_SHOW_BACK);
    }

    public boolean mShowBack(boolean defaultVal) {
      return !isNull() ? bundle.getBoolean(Keys.M_SHOW_BACK, defaultVal) : defaultVal;
    }

    /**
     * A missing key leaves the fragment's field as it was, so mShowBack stays false when it was
     * never put.
     */
    public void into(InputWorkSheetDateValueFragment target) {
      if (hasMRuleType()) {
        target.mRuleType = mRuleType(target.mRuleType);
      }
      if (hasMRangeType()) {
        target.mRangeType = mRangeType(target.mRangeType);
      }
      if (hasMShowBack()) {
        target.mShowBack = mShowBack(target.mShowBack);
      }
    }
  }

  /**
   * The boxed fields stay null until set, which lets bundle() tell an unset value apart from 0 or
   * false.
   */
  public static class Builder {
    private Integer mRuleType;

    private Integer mRangeType;

    private Boolean mShowBack;

    private Builder() {
    }

    public Builder mRuleType(int mRuleType) {
      this.mRuleType = mRuleType;
      return this;
    }

    public Builder mRangeType(int mRangeType) {
      this.mRangeType = mRangeType;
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
      if (mRangeType != null) {
        bundle.putInt(Keys.M_RANGE_TYPE, mRangeType);
      }
      if (mShowBack != null) {
        bundle.putBoolean(Keys.M_SHOW_BACK, mShowBack);
      }
      return bundle;
    }

    /**
     * Values travel only through the arguments bundle; for example, mRuleType(11).create() stores
     * 11 under m_rule_type and writes nothing for the other two keys.
     */
    public InputWorkSheetDateValueFragment create() {
      InputWorkSheetDateValueFragment fragment = new InputWorkSheetDateValueFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }
}
