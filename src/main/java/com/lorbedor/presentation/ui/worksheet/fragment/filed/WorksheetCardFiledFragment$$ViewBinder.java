/*
 * Looks up the card field fragment's own views in its layout and assigns them to the fragment's
 * fields, on top of the views the base binder handles. bind() runs the base binding first and then
 * nine required lookups. The unbinder it returns later clears the base fields and then these same
 * nine.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class WorksheetCardFiledFragment$$ViewBinder<T extends WorksheetCardFiledFragment> extends BaseFiledFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast to InnerUnbinder matches the type that createUnbinder below returns.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails when the id is missing from the layout, and castView fails when the
    // view is not of the field's type; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.sb_submit_confirm, "field 'mSbSubmitConfirm'");
    target.mSbSubmitConfirm = finder.castView(view, R.id.sb_submit_confirm, "field 'mSbSubmitConfirm'");
    view = finder.findRequiredView(source, R.id.rb_id, "field 'mRbId'");
    target.mRbId = finder.castView(view, R.id.rb_id, "field 'mRbId'");
    view = finder.findRequiredView(source, R.id.rb_passport, "field 'mRbPassport'");
    target.mRbPassport = finder.castView(view, R.id.rb_passport, "field 'mRbPassport'");
    view = finder.findRequiredView(source, R.id.rb_hk_pass, "field 'mRbHkPass'");
    target.mRbHkPass = finder.castView(view, R.id.rb_hk_pass, "field 'mRbHkPass'");
    view = finder.findRequiredView(source, R.id.rb_tw_pass, "field 'mRbTwPass'");
    target.mRbTwPass = finder.castView(view, R.id.rb_tw_pass, "field 'mRbTwPass'");
    view = finder.findRequiredView(source, R.id.rl_submit_confirm, "field 'mRlSubmitConfirm'");
    target.mRlSubmitConfirm = finder.castView(view, R.id.rl_submit_confirm, "field 'mRlSubmitConfirm'");
    view = finder.findRequiredView(source, R.id.sb_not_allow_same, "field 'mSbNotAllowSame'");
    target.mSbNotAllowSame = finder.castView(view, R.id.sb_not_allow_same, "field 'mSbNotAllowSame'");
    view = finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    target.mLlNotAllowSame = finder.castView(view, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Returning this subclass's unbinder makes unbind clear this fragment's nine fields as well as
    // the base class's fields.
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorksheetCardFiledFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base fields are cleared first, then these nine, so the fragment holds no references to
      // these views once unbound.
      super.unbind(target);
      target.mRadioGroup = null;
      target.mSbSubmitConfirm = null;
      target.mRbId = null;
      target.mRbPassport = null;
      target.mRbHkPass = null;
      target.mRbTwPass = null;
      target.mRlSubmitConfirm = null;
      target.mSbNotAllowSame = null;
      target.mLlNotAllowSame = null;
    }
  }
}
