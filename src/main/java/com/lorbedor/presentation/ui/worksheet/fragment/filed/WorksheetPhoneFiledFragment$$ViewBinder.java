/*
 * Binds the phone field fragment's two radio buttons, radio group, two switch buttons and linear
 * layout to its fields, on top of the views the base binder binds, and clears them again on
 * unbind. bind runs the base binding first and reuses the unbinder it returns, and InnerUnbinder
 * clears the base fields before this class's six.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class WorksheetPhoneFiledFragment$$ViewBinder<T extends WorksheetPhoneFiledFragment> extends BaseFiledFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds only if the base bind returns an InnerUnbinder of this type, which
    // createUnbinder below supplies.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    // Each view is required: findRequiredView fails with the quoted field name when the layout
    // lacks the id, and castView fails the same way when the view is of another type.
    view = finder.findRequiredView(source, R.id.rb_phone, "field 'mRbPhone'");
    target.mRbPhone = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_phone, "field 'mRbPhone'");
    view = finder.findRequiredView(source, R.id.rb_landline, "field 'mRbLandline'");
    target.mRbLandline = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_landline, "field 'mRbLandline'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = (RadioGroup) finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.sb_submit_confirm, "field 'mSbSubmitConfirm'");
    target.mSbSubmitConfirm = (SwitchButton) finder.castView(view, R.id.sb_submit_confirm, "field 'mSbSubmitConfirm'");
    view = finder.findRequiredView(source, R.id.sb_not_allow_same, "field 'mSbNotAllowSame'");
    target.mSbNotAllowSame = (SwitchButton) finder.castView(view, R.id.sb_not_allow_same, "field 'mSbNotAllowSame'");
    view = finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    target.mLlNotAllowSame = (LinearLayout) finder.castView(view, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    return unbinder;
  }

  @Override protected WorksheetPhoneFiledFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(
      T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorksheetPhoneFiledFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Base fields are cleared first, then this fragment's views, so no view reference is left on
     * the fragment after unbinding.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.mRbPhone = null;
      target.mRbLandline = null;
      target.mRadioGroup = null;
      target.mSbSubmitConfirm = null;
      target.mSbNotAllowSame = null;
      target.mLlNotAllowSame = null;
    }
  }
}
