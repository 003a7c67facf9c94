/*
 * Binds the area fragment's five views by resource id on top of the views bound by the base
 * binder, and supplies an unbinder that clears the same fields again. The cast to InnerUnbinder
 * assumes super.bind returns the object made by createUnbinder, which this class overrides below.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class WorksheetAreaFiledFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAreaFiledFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the inflated
    // layout, and the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.rb_province, "field 'mRbProvince'");
    target.mRbProvince = finder.castView(view, R.id.rb_province, "field 'mRbProvince'");
    view = finder.findRequiredView(source, R.id.rb_province_city, "field 'mRbProvinceCity'");
    target.mRbProvinceCity = finder.castView(view, R.id.rb_province_city, "field 'mRbProvinceCity'");
    view = finder.findRequiredView(source, R.id.rb_province_city_county, "field 'mRbProvinceCityCounty'");
    target.mRbProvinceCityCounty = finder.castView(view, R.id.rb_province_city_county, "field 'mRbProvinceCityCounty'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    target.mLlNotAllowSame = finder.castView(view, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    return unbinder;
  }

  protected static class InnerUnbinder<T extends WorksheetAreaFiledFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target){
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base fields are cleared first, then the five fields below, so the fragment keeps no view
      // references once unbinding finishes.
      super.unbind(target);
      target.mRbProvince = null;
      target.mRbProvinceCity = null;
      target.mRbProvinceCityCounty = null;
      target.mRadioGroup = null;
      target.mLlNotAllowSame = null;
    }
  }

  /**
   * Overriding this makes the base bind return an InnerUnbinder, which also nulls this class's
   * fields and not only the inherited ones.
   */
  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }
}
