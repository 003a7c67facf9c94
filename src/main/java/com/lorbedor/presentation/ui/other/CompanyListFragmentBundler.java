/*
 * Moves CompanyListFragment's arguments through a Bundle under the keys listed in Keys. Builder
 * collects the caller class, entity id and company list, bundle() writes only the non-null ones,
 * and create() returns a new fragment with that bundle set as its arguments. parse wraps a bundle
 * in a Parser whose into copies each present key onto the fragment's fields and leaves the rest
 * untouched; saveState and restoreState keep nothing.
 */
package com.lorbedor.presentation.ui.other;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;

import in.workarounds.bundler.annotations.Utils;

import java.util.ArrayList;

public class CompanyListFragmentBundler {
  public static final String TAG = "CompanyListFragmentBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Bundle saveState(CompanyListFragment target, Bundle bundle) {
    if (bundle == null) bundle = new Bundle();
    return bundle;
  }

  public static void restoreState(CompanyListFragment target, Bundle savedState) {
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMFromClass() {
      return !isNull() && bundle.containsKey("m_from_class");
    }

    public Class mFromClass() {
      // The class is stored as a Serializable and cast back to Class through Utils.silentCast.
      return hasMFromClass() ? Utils.<Class>silentCast("mFromClass", bundle.getSerializable("m_from_class"), "java.lang.Class", null, "CompanyListFragmentBundler") : null;
    }

    public boolean hasMFromEntityId() {
      return !isNull() && bundle.containsKey("m_from_entity_id");
    }

    public String mFromEntityId() {
      return isNull() ? null : bundle.getString("m_from_entity_id");
    }

    public boolean hasCompanies() {
      return !isNull() && bundle.containsKey("companies");
    }

    public ArrayList<Company> companies() {
      // Returns null for a null bundle or an absent key; the list is read back as Parcelables, so
      // Company must be Parcelable for putParcelableArrayList in bundle() to compile.
      return isNull() ? null : bundle.<Company>getParcelableArrayList("companies");
    }

    public void into(CompanyListFragment instance) {
      if (hasMFromClass()) {
        instance.mFromClass = mFromClass();
      }
      if (hasMFromEntityId()) {
        instance.mFromEntityId = mFromEntityId();
      }
      if (hasCompanies()) {
        instance.companies = companies();
      }
    }
  }

  public static class Builder {
    private Class mFromClass;

    private String mFromEntityId;

    private ArrayList<Company> companies;

    private Builder() {
    }

    public Builder mFromClass(Class mFromClass) {
      this.mFromClass = mFromClass;
      return this;
    }

    public Builder mFromEntityId(String mFromEntityId) {
      this.mFromEntityId = mFromEntityId;
      return this;
    }

    public Builder companies(ArrayList<Company> companies) {
      this.companies = companies;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mFromClass != null) {
        bundle.putSerializable("m_from_class", mFromClass);
      }
      if (mFromEntityId != null) {
        bundle.putString("m_from_entity_id", mFromEntityId);
      }
      if (companies != null) {
        // The list is placed in the bundle as passed; a null list leaves the key out, and the
        // fragment's companies field stays null.
        bundle.putParcelableArrayList("companies", companies);
      }
      return bundle;
    }

    public CompanyListFragment create() {
      CompanyListFragment fragment = new CompanyListFragment();
      Bundle bundle = bundle();
      // Arguments are set before the fragment is returned, so they are in place before any caller
      // attaches it.
      fragment.setArguments(bundle);
      return fragment;
    }
  }

  public static interface Keys {
    public static final String M_FROM_CLASS = "m_from_class";

    public static final String M_FROM_ENTITY_ID = "m_from_entity_id";

    public static final String COMPANIES = "companies";
  }
}
