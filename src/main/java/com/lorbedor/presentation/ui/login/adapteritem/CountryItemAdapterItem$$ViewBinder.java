/*
 * Looks up the four views of a country row by id and stores them in CountryItemAdapterItem's
 * fields, and returns an Unbinder that nulls them again. CountryItemAdapterItem calls
 * ButterKnife.bind in its constructor, which reaches this binder, so the fields are set before its
 * first bind call.
 */
package com.lorbedor.presentation.ui.login.adapteritem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CountryItemAdapterItem$$ViewBinder<T extends CountryItemAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails at once, naming the field, if its id is absent. The three TextViews are
    // cast and checked, while mDivider stays a plain View.
    view = finder.findRequiredView(source, R.id.tv_initial, "field 'mTvInitial'");
    target.mTvInitial = finder.castView(view, R.id.tv_initial, "field 'mTvInitial'");
    view = finder.findRequiredView(source, R.id.tv_country_district_number, "field 'mTvCountryDistrictNumber'");
    target.mTvCountryDistrictNumber = finder.castView(view, R.id.tv_country_district_number, "field 'mTvCountryDistrictNumber'");
    view = finder.findRequiredView(source, R.id.tv_country_name, "field 'mTvCountryName'");
    target.mTvCountryName = finder.castView(view, R.id.tv_country_name, "field 'mTvCountryName'");
    view = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mDivider = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CountryItemAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The field references are cleared first, and target is then nulled, so a repeated unbind
     * throws rather than running twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvInitial = null;
      target.mTvCountryDistrictNumber = null;
      target.mTvCountryName = null;
      target.mDivider = null;
    }
  }
}
