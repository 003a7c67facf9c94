/*
 * Moves AddressBookFragment's five argument fields to and from a Bundle under fixed keys. A
 * Builder collects optional values and writes only the ones that were set, then create attaches
 * that Bundle as the new fragment's arguments. A Parser wraps a received Bundle, and its into
 * method copies back only the keys that are present. saveState and restoreState carry no fields
 * for this class: saveState just returns the given Bundle or a fresh one. The strings in Keys are
 * repeated as literals in Parser and Builder, so a key change has to be made in all three places.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

public class AddressBookFragmentBundler {
  public static final String TAG = "AddressBookFragmentBundler";

  public interface Keys {
    String M_SELECT_MODE = "m_select_mode";

    String M_SELECT_TYPE = "m_select_type";

    String M_CURRENT_COMPANY_ID = "m_current_company_id";

    String M_MAX_SELECTABLE_COUNT = "m_max_selectable_count";

    String M_HIDE_PROJECT_PROFESSION = "m_hide_project_profession";
  }

  public static Bundle saveState(AddressBookFragment target, Bundle state) {
    Bundle bundle = state;
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(AddressBookFragment target, Bundle state) {
    if (state == null) {
      return;
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * Every getter checks this first, so a Parser over a null Bundle answers false or the default
     * instead of throwing.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMSelectMode() {
      return !isNull() && bundle.containsKey("m_select_mode");
    }

    public int mSelectMode(int defaultValue) {
      return !isNull() ? bundle.getInt("m_select_mode", defaultValue) : defaultValue;
    }

    public boolean hasMSelectType() {
      return !isNull() && bundle.containsKey("m_select_type");
    }

    public int mSelectType(int defaultValue) {
      return !isNull() ? bundle.getInt("m_select_type", defaultValue) : defaultValue;
    }

    public boolean hasMCurrentCompanyId() {
      return !isNull() && bundle.containsKey("m_current_company_id");
    }

    /**
     * Unlike the other getters, this one takes no default and returns null when the bundle or the
     * key is missing.
     */
    public String mCurrentCompanyId() {
      return isNull() ? null : bundle.getString("m_current_company_id");
    }

    public boolean hasMMaxSelectableCount() {
      return !isNull() && bundle.containsKey("m_max_selectable_count");
    }

    public int mMaxSelectableCount(int defaultValue) {
      return !isNull() ? bundle.getInt("m_max_selectable_count", defaultValue) : defaultValue;
    }

    public boolean hasMHideProjectProfession() {
      return !isNull() && bundle.containsKey("m_hide_project_profession");
    }

    public boolean mHideProjectProfession(boolean defaultValue) {
      return !isNull() ? bundle.getBoolean("m_hide_project_profession", defaultValue) : defaultValue;
    }

    /**
     * Each field is written only when its key is present, so an absent key keeps the field's
     * current value. For example, a Bundle holding just m_select_mode=3 sets mSelectMode to 3 and
     * leaves mSelectType at its initializer value of -1.
     */
    public void into(AddressBookFragment target) {
      if (hasMSelectMode()) {
        target.mSelectMode = mSelectMode(target.mSelectMode);
      }
      if (hasMSelectType()) {
        target.mSelectType = mSelectType(target.mSelectType);
      }
      if (hasMCurrentCompanyId()) {
        target.mCurrentCompanyId = mCurrentCompanyId();
      }
      if (hasMMaxSelectableCount()) {
        target.mMaxSelectableCount = mMaxSelectableCount(target.mMaxSelectableCount);
      }
      if (hasMHideProjectProfession()) {
        target.mHideProjectProfession = mHideProjectProfession(target.mHideProjectProfession);
      }
    }
  }

  public static class Builder {
    /**
     * Boxed types let null mean "not set", so bundle() can leave those keys out instead of writing
     * 0 or false.
     */
    private Integer mSelectMode;

    private Integer mSelectType;

    private String mCurrentCompanyId;

    private Integer mMaxSelectableCount;

    private Boolean mHideProjectProfession;

    private Builder() {
    }

    public Builder mSelectMode(int mSelectMode) {
      this.mSelectMode = mSelectMode;
      return this;
    }

    public Builder mSelectType(int mSelectType) {
      this.mSelectType = mSelectType;
      return this;
    }

    public Builder mCurrentCompanyId(String mCurrentCompanyId) {
      this.mCurrentCompanyId = mCurrentCompanyId;
      return this;
    }

    public Builder mMaxSelectableCount(int mMaxSelectableCount) {
      this.mMaxSelectableCount = mMaxSelectableCount;
      return this;
    }

    public Builder mHideProjectProfession(boolean mHideProjectProfession) {
      this.mHideProjectProfession = mHideProjectProfession;
      return this;
    }

    public Bundle bundle() {
      Bundle bundler = new Bundle();
      // Unboxing happens only after each null check, so unset values never reach a put call.
      if (mSelectMode != null) {
        bundler.putInt("m_select_mode", mSelectMode);
      }
      if (mSelectType != null) {
        bundler.putInt("m_select_type", mSelectType);
      }
      if (mCurrentCompanyId != null) {
        bundler.putString("m_current_company_id", mCurrentCompanyId);
      }
      if (mMaxSelectableCount != null) {
        bundler.putInt("m_max_selectable_count", mMaxSelectableCount);
      }
      if (mHideProjectProfession != null) {
        bundler.putBoolean("m_hide_project_profession", mHideProjectProfession);
      }
      return bundler;
    }

    public AddressBookFragment create() {
      AddressBookFragment addressBookFragment = new AddressBookFragment();
      // The fragment gets the values only as arguments; its fields keep their defaults until
      // Bundler.inject reads them back in initInjector.
      addressBookFragment.setArguments(bundle());
      return addressBookFragment;
    }
  }
}
