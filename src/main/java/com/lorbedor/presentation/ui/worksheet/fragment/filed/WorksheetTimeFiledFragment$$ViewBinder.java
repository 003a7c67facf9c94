/*
 * Binds the six extra views of the time-field fragment from its layout onto its fields, and clears
 * them again on unbind, on top of what the parent binder does. bind lets the parent bind its own
 * views and produce the unbinder first. It then looks up each view id and casts it to the field's
 * type. InnerUnbinder reverses this: it runs the parent's unbind, then nulls these six fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class WorksheetTimeFiledFragment$$ViewBinder<T extends WorksheetTimeFiledFragment> extends BaseFiledFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast relies on the parent's bind building its unbinder through createUnbinder, which is
    // overridden below to return an InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // Each of these views must exist in the layout. The quoted field name goes into the error
    // raised when an id is missing, and castView then casts the view to the declared field type.
    view = finder.findRequiredView(source, R.id.rb_phone, "field 'mRbPhone'");
    target.mRbPhone = finder.castView(view, R.id.rb_phone, "field 'mRbPhone'");
    view = finder.findRequiredView(source, R.id.rb_landline, "field 'mRbLandline'");
    target.mRbLandline = finder.castView(view, R.id.rb_landline, "field 'mRbLandline'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.tv_selected, "field 'mTvSelected'");
    target.mTvSelected = finder.castView(view, R.id.tv_selected, "field 'mTvSelected'");
    view = finder.findRequiredView(source, R.id.ll_default, "field 'mLlDefault'");
    target.mLlDefault = finder.castView(view, R.id.ll_default, "field 'mLlDefault'");
    view = finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    target.mLlNotAllowSame = finder.castView(view, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorksheetTimeFiledFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The parent clears its own fields first, then this subclass nulls the six it added.
      super.unbind(target);

      // Nulling these after unbinding lets the torn-down view hierarchy be collected while the
      // fragment instance lives on.
      target.mRbPhone = null;
      target.mRbLandline = null;
      target.mRadioGroup = null;
      target.mTvSelected = null;
      target.mLlDefault = null;
      target.mLlNotAllowSame = null;
    }
  }
}
