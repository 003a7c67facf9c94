/*
 * Packs a Company and an origin class into the arguments of a new SelectWorkingMemberFragment and
 * reads them back. Builder.create puts the non-null values under Keys.M_COMPANY and
 * Keys.M_FROM_CLASS through setArguments. Parser.into copies each key that is present onto the
 * fragment's fields. The Company travels as a Parcelable and the class as a Serializable.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;

import in.workarounds.bundler.annotations.Utils;

@SuppressWarnings("ALL")
public class SelectWorkingMemberFragmentBundler {
  public static final String TAG = "SelectWorkingMemberFragmentBundler";

  public interface Keys {
    String M_COMPANY = "m_company";

    String M_FROM_CLASS = "m_from_class";
  }

  public static Bundle saveState(SelectWorkingMemberFragment target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(SelectWorkingMemberFragment target, Bundle state) {
    if (state == null) {
      return;
    }
  }

  public static class Builder {
    private Company mCompany;

    private Class mFromClass;

    public Builder mCompany(Company mCompany) {
      this.mCompany = mCompany;
      return this;
    }

    public Builder mFromClass(Class mFromClass) {
      this.mFromClass = mFromClass;
      return this;
    }

    private Builder() {
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      // Null values are skipped, so the matching has* check returns false and into leaves that
      // field alone.
      if (mCompany != null) {
        bundle.putParcelable(Keys.M_COMPANY, mCompany);
      }
      if (mFromClass != null) {
        bundle.putSerializable(Keys.M_FROM_CLASS, mFromClass);
      }
      return bundle;
    }

    public SelectWorkingMemberFragment create() {
      SelectWorkingMemberFragment fragment = new SelectWorkingMemberFragment();
      fragment.setArguments(bundle());
      return fragment;
    }
  }

  public static Builder build() {
    return new SelectWorkingMemberFragmentBundler.Builder();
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
      return this.bundle == null;
    }

    public boolean hasMCompany() {
      return !isNull() && bundle.containsKey(Keys.M_COMPANY);
    }

    public Company mCompany() {
      // Unlike mFromClass, this guards only against a null bundle; a missing key still yields null
      // from getParcelable.
      return isNull() ? null : ((Company) bundle.getParcelable(Keys.M_COMPANY));
    }

    public boolean hasMFromClass() {
      return !isNull() && bundle.containsKey(Keys.M_FROM_CLASS);
    }

    /**
     * @return null if its either not put in bundle or failed to cast to intended type.
     */
    public Class mFromClass() {
      return hasMFromClass() ? Utils.<Class>silentCast("mFromClass", bundle.getSerializable(Keys.M_FROM_CLASS), "java.lang.Class", null, TAG) : null;
    }

    /**
     * Each field is assigned only when its key is present, so a field keeps its existing value
     * otherwise.
     */
    public void into(SelectWorkingMemberFragment target) {
      if(hasMCompany()) {
        target.mCompany = mCompany();
      }
      if(hasMFromClass()) {
        target.mFromClass = mFromClass();
      }
    }
  }
}
