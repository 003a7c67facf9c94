/*
 * Packs a CompanyFragment's two arguments, a select-mode int and a Company parcelable, into a
 * Bundle under fixed keys and reads them back. Builder collects the values, and bundle() writes
 * only the ones that were set. create() attaches that bundle to a new fragment as its arguments.
 * Parser reads a bundle, and into() copies each value that is present onto the fragment, leaving a
 * field untouched when its key is absent.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;

@SuppressWarnings({ "unchecked", "WeakerAccess", "TryWithIdenticalCatches" })
public class CompanyFragmentBundler {
  public static final String TAG = "CompanyFragmentBundler";

  public interface Keys {
    String M_SELECT_MODE = "m_select_mode";

    String M_COMPANY = "m_company";
  }

  // The fragment has no saved-state fields, so this returns the given bundle unchanged or a new
  // empty one, and restoreState reads nothing.
  public static Bundle saveState(CompanyFragment target, Bundle state) {
    Bundle bundle = state == null ? new Bundle() : state;
    return bundle;
  }

  public static void restoreState(CompanyFragment target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  @SuppressWarnings("WeakerAccess")
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    /**
     * A null bundle makes every has-check return false and every getter return its default or
     * null.
     */
    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMSelectMode() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_SELECT_MODE);
    }

    public int mSelectMode(int defValue) {
      if (isNull()) return defValue;
      return bundle.getInt(Keys.M_SELECT_MODE, defValue);
    }

    public boolean hasMCompany() {
      if (isNull()) return false;
      return bundle.containsKey(Keys.M_COMPANY);
    }

    public Company mCompany() {
      if (isNull()) return null;
      return (Company) bundle.getParcelable(Keys.M_COMPANY);
    }

    public void into(CompanyFragment target) {
      // The current field value is the fallback, but hasMSelectMode already guarantees the key
      // exists.
      if (hasMSelectMode()) target.mSelectMode = mSelectMode(target.mSelectMode);
      if (hasMCompany()) target.mCompany = mCompany();
    }
  }

  public static class Builder {
    /**
     * A boxed Integer lets null mean unset. mSelectMode(0) still writes the key, because 0 is not
     * null.
     */
    private Integer mSelectMode;

    private Company mCompany;

    private Builder() {
    }

    public Builder mSelectMode(int mSelectMode) {
      this.mSelectMode = mSelectMode;
      return this;
    }

    public Builder mCompany(Company mCompany) {
      this.mCompany = mCompany;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mSelectMode != null) bundle.putInt(Keys.M_SELECT_MODE, mSelectMode);
      if (mCompany != null) bundle.putParcelable(Keys.M_COMPANY, mCompany);
      return bundle;
    }

    public CompanyFragment create() {
      CompanyFragment companyFragment = new CompanyFragment();
      companyFragment.setArguments(bundle());
      return companyFragment;
    }
  }
}
