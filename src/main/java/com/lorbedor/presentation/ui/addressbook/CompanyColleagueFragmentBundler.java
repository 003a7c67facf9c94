package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

/**
 * Bundler class for fragment: {@link CompanyColleagueFragment}
 */
public class CompanyColleagueFragmentBundler {

  public final static String TAG = "CompanyColleagueFragmentBundler";

  public static Bundle saveState(CompanyColleagueFragment fragment, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(CompanyColleagueFragment fragment, Bundle savedInstanceState) {
  }

  /**
   * Returns a builder reference to build state bundle
   * @return Builder
   */
  public static Builder build() {
    return new Builder();
  }

  /**
   * Returns a parser to retrieve data from state bundle
   * @return Parser
   */
  public static Parser parse(Bundle state) {
    return new Parser(state);
  }

  /**
   * Interface for data binding, containing all keys
   */
  public interface Keys {

      String M_COMPANY_ID = "m_company_id";

      String M_SELECT_MODE = "m_select_mode";

      String M_MAX_SELECTABLE_COUNT = "m_max_selectable_count";
  }

  /**
   * Builder for the arguments of the target fragment
   */
  public static class Builder {

    private String mCompanyId;

    /**
     * Boxed so that null means "not set", which keeps the key out of the bundle and lets the
     * fragment keep its own default.
     */
    private Integer mSelectMode;

    private Integer mMaxSelectableCount;

    private Builder() {
    }

    public Builder mCompanyId(String mCompanyId) {
      this.mCompanyId = mCompanyId;
      return this;
    }

    public Builder mSelectMode(int mSelectMode) {
      this.mSelectMode = mSelectMode;
      return this;
    }

    public Builder mMaxSelectableCount(int mMaxSelectableCount) {
      this.mMaxSelectableCount = mMaxSelectableCount;
      return this;
    }

    /**
     * Returns the builder bundle
     * @return Bundle
     */
    public Bundle bundle() {
      final Bundle bundle = new Bundle();

      // Only values that were set are written; an absent key is told apart from an explicit 0.
      if (null != mCompanyId) {
        bundle.putString(Keys.M_COMPANY_ID, mCompanyId);
      }

      if (null != mSelectMode) {
        bundle.putInt(Keys.M_SELECT_MODE, mSelectMode);
      }

      if (null != mMaxSelectableCount) {
        bundle.putInt(Keys.M_MAX_SELECTABLE_COUNT, mMaxSelectableCount);
      }
      return bundle;
    }

    /**
     * Returns a new fragment created using the provided values.
     * @return {@link CompanyColleagueFragment}
     */
    public CompanyColleagueFragment create() {
      final CompanyColleagueFragment fragment = new CompanyColleagueFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  /**
   * Parser class to retrieve extra values from intent
   */
  public static class Parser  {

      public boolean hasMCompanyId() { return !isNull() && bundle.containsKey(Keys.M_COMPANY_ID); }

      public String mCompanyId() { return isNull() ? null : bundle.getString(Keys.M_COMPANY_ID); }

      public boolean hasMSelectMode() { return !isNull() && bundle.containsKey(Keys.M_SELECT_MODE); }

      /**
       * The default is returned both when the bundle is null and when the key is absent.
       */
      public int mSelectMode(int defaultValue) { return isNull() ? defaultValue : bundle.getInt(Keys.M_SELECT_MODE, defaultValue);}

      public boolean hasMMaxSelectableCount() { return !isNull() && bundle.containsKey(Keys.M_MAX_SELECTABLE_COUNT); }

      public int mMaxSelectableCount(int defaultValue) { return isNull() ? defaultValue : bundle.getInt(Keys.M_MAX_SELECTABLE_COUNT, defaultValue);}


    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Returns true if bundle is null
     * @return true if bundle is null
     */
    public boolean isNull() {
      return bundle == null;
    }

    /**
     * Inject the extras into target {@link CompanyColleagueFragment}
     * @param target Target fragment
     */
    public void into(CompanyColleagueFragment target) {
      // Each field is only overwritten when its key is present, so the fragment's field
      // initialisers stay as defaults.
      if (hasMCompanyId()) {
          target.mCompanyId = mCompanyId();
      }
      if (hasMSelectMode()) {
          // The current field value is passed as the fallback, so a missing key leaves it
          // unchanged.
          target.mSelectMode = mSelectMode(target.mSelectMode);
      }
      if (hasMMaxSelectableCount()) {
          target.mMaxSelectableCount = mMaxSelectableCount(target.mMaxSelectableCount);
      }
    }
  }
}
