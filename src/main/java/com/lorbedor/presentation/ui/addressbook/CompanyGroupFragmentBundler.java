/*
 * Packs CompanyGroupFragment's two arguments into a Bundle under fixed keys and reads them back.
 * Builder records only the values that were set; bundle() writes just those, and create() attaches
 * them to a new fragment. Parser accepts a null bundle, and into() copies over only the keys that
 * are present, so absent ones keep the fragment's defaults. Saved instance state carries nothing
 * for this fragment.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

/**
 * Generated code from Bundler. Do not modify!
 */
public class CompanyGroupFragmentBundler {
  public static final java.lang.String TAG = "CompanyGroupFragmentBundler";

  public interface Keys {
    String M_COMPANY_ID = "m_company_id";

    String IS_SELECT = "is_select";
  }

  public static Bundle saveState(CompanyGroupFragment target, final Bundle state) {
    return state == null ? new Bundle() : state;
  }

  public static void restoreState(CompanyGroupFragment target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Builder {
    private String mCompanyId;

    /**
     * Boxed so an unset flag is left out of the bundle rather than written as false.
     */
    private Boolean isSelect;

    private Builder() {

    }

    public Builder mCompanyId(String mCompanyId) {
      this.mCompanyId = mCompanyId;
      return this;
    }

    public Builder isSelect(boolean isSelect) {
      this.isSelect = isSelect;
      return this;
    }

    public Bundle bundle() {
      Bundle state = new Bundle();
      if (this.mCompanyId != null) state.putString(Keys.M_COMPANY_ID, mCompanyId);
      if (this.isSelect != null) state.putBoolean(Keys.IS_SELECT, isSelect);
      return state;
    }

    public CompanyGroupFragment create() {
      CompanyGroupFragment fragment = new CompanyGroupFragment();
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

    public boolean hasMCompanyId() {
      return !isNull() && bundle.containsKey(Keys.M_COMPANY_ID);
    }

    public String mCompanyId() {
      return isNull() ? null : bundle.getString(Keys.M_COMPANY_ID);
    }

    public boolean hasIsSelect() {
      return !isNull() && bundle.containsKey(Keys.IS_SELECT);
    }

    public boolean isSelect(boolean orElse) {
      return !isNull() ? bundle.getBoolean(Keys.IS_SELECT, orElse) : orElse;
    }

    public void into(CompanyGroupFragment target) {
      if (hasMCompanyId()) target.mCompanyId = mCompanyId();
      // The current field value is passed as the fallback, though hasIsSelect has already
      // confirmed that the key exists.
      if (hasIsSelect()) target.isSelect = isSelect(target.isSelect);
    }
  }
}
