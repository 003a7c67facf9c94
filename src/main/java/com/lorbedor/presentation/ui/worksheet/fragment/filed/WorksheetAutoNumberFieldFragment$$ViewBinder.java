/*
 * Binds the auto-number field fragment's own views once the base binder has bound the shared ones.
 * Each view is looked up by resource id, cast to the type of its target field, and stored on the
 * fragment. The returned unbinder clears those fields again. `bind` relies on the base class
 * building its unbinder through the `createUnbinder` override, so the unbinder it gets back is
 * this class's `InnerUnbinder`.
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

public class WorksheetAutoNumberFieldFragment$$ViewBinder<T extends WorksheetAutoNumberFieldFragment> extends BaseFiledFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The base fields are bound first. The cast holds only if the base `bind` creates its unbinder
    // through the `createUnbinder` override below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // A required lookup fails, naming the quoted field, when the layout has no view with this id.
    // Each line below follows the same pattern.
    view = finder.findRequiredView(source, R.id.tv_filed_text_value_title, "field 'mTvFiledTextValueTitle'");
    target.mTvFiledTextValueTitle = finder.castView(view, R.id.tv_filed_text_value_title, "field 'mTvFiledTextValueTitle'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // The divider field is a plain `View`, so no cast is needed.
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.rb_auto_number, "field 'mRbAutoNumber'");
    target.mRbAutoNumber = finder.castView(view, R.id.rb_auto_number, "field 'mRbAutoNumber'");
    view = finder.findRequiredView(source, R.id.rb_custom_num_digit, "field 'mRbCustomNumDigit'");
    target.mRbCustomNumDigit = finder.castView(view, R.id.rb_custom_num_digit, "field 'mRbCustomNumDigit'");
    view = finder.findRequiredView(source, R.id.rg_num_style, "field 'mRgNumStyle'");
    target.mRgNumStyle = finder.castView(view, R.id.rg_num_style, "field 'mRgNumStyle'");
    view = finder.findRequiredView(source, R.id.ll_num_style, "field 'mLlNumStyle'");
    target.mLlNumStyle = finder.castView(view, R.id.ll_num_style, "field 'mLlNumStyle'");
    view = finder.findRequiredView(source, R.id.tv_digit_name, "field 'mTvDigitName'");
    target.mTvDigitName = finder.castView(view, R.id.tv_digit_name, "field 'mTvDigitName'");
    view = finder.findRequiredView(source, R.id.tv_digit_num, "field 'mTvDigitNum'");
    target.mTvDigitNum = finder.castView(view, R.id.tv_digit_num, "field 'mTvDigitNum'");
    view = finder.findRequiredView(source, R.id.rl_custom_digit, "field 'mRlCustomDigit'");
    target.mRlCustomDigit = finder.castView(view, R.id.rl_custom_digit, "field 'mRlCustomDigit'");
    view = finder.findRequiredView(source, R.id.rl_input_must, "field 'mRlInputMust'");
    target.mRlInputMust = finder.castView(view, R.id.rl_input_must, "field 'mRlInputMust'");
    view = finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    target.mLlNotAllowSame = finder.castView(view, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Nulls the subclass's view fields, and through `super.unbind`, the base fragment's fields as
   * well.
   */
  protected static class InnerUnbinder<T extends WorksheetAutoNumberFieldFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base fields are cleared before this class's eleven fields, the reverse of how they
      // were bound.
      super.unbind(target);
      target.mTvFiledTextValueTitle = null;
      target.mVDivider = null;
      target.mRbAutoNumber = null;
      target.mRbCustomNumDigit = null;
      target.mRgNumStyle = null;
      target.mLlNumStyle = null;
      target.mTvDigitName = null;
      target.mTvDigitNum = null;
      target.mRlCustomDigit = null;
      target.mRlInputMust = null;
      target.mLlNotAllowSame = null;
    }
  }
}
