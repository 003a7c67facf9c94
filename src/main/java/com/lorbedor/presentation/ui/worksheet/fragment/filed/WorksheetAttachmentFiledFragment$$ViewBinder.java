/*
 * Binds the attachment field fragment's own widgets on top of what BaseFiledFragment$$ViewBinder
 * binds. bind first lets the parent bind its fields, then looks up each required view by resource
 * id, casts it to the field's type and stores it on the target. It returns the parent's unbinder
 * cast to InnerUnbinder. createUnbinder is overridden to return that InnerUnbinder type, whose
 * unbind clears the parent's fields and then every field set here.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsCheckBox;

public class WorksheetAttachmentFiledFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder<T> {
  /**
   * Its unbind clears the parent's view fields through super.unbind and then the sixteen fields
   * this binder sets, so the fragment keeps no view references after unbinding.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetAttachmentFiledFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mDivider = null;
      target.mLlNotAllowSame = null;
      target.mLlSelectRadioDropType = null;
      target.mDbNewFirst = null;
      target.mDbOldFirst = null;
      target.mTvInputType = null;
      target.mSelectInputType = null;
      target.mSbOnlyMobileInput = null;
      target.mRlOnlyMobileInput = null;
      target.mSbDisableGally = null;
      target.mRlDisableGally = null;
      target.mIvQrCode = null;
      target.mSbInputBeforeShow = null;
      target.mRlInputBeforeShow = null;
      target.mSbInputMustSubmit = null;
      target.mRlInputMustSubmit = null;
    }
  }

  /**
   * Returns the subclass unbinder, the type that bind casts the parent's result to, so that
   * unbinding also clears this class's fields.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The parent binds its own fields first, and the cast assumes its result is this class's
    // InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is not found in source, so every view below must exist in
    // the layout; the string names the field in that error. mDivider is a plain View, so no
    // castView step is needed.
    view = finder.findRequiredView(source, R.id.fengexian, "field 'mDivider'");
    target.mDivider = view;
    view = finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    // castView throws with the field name if the found view is not a LinearLayout, instead of
    // letting a bare ClassCastException escape.
    target.mLlNotAllowSame = (LinearLayout) finder.castView(view, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    view = finder.findRequiredView(source, R.id.ll_select_radio_drop_type, "field 'mLlSelectRadioDropType'");
    target.mLlSelectRadioDropType = (LinearLayout) finder.castView(view, R.id.ll_select_radio_drop_type, "field 'mLlSelectRadioDropType'");
    view = finder.findRequiredView(source, R.id.db_new_first, "field 'mDbNewFirst'");
    target.mDbNewFirst = (DrawableBoundsCheckBox) finder.castView(view, R.id.db_new_first, "field 'mDbNewFirst'");
    view = finder.findRequiredView(source, R.id.db_old_first, "field 'mDbOldFirst'");
    target.mDbOldFirst = (DrawableBoundsCheckBox) finder.castView(view, R.id.db_old_first, "field 'mDbOldFirst'");
    view = finder.findRequiredView(source, R.id.tv_input_type, "field 'mTvInputType'");
    target.mTvInputType = (TextView) finder.castView(view, R.id.tv_input_type, "field 'mTvInputType'");
    view = finder.findRequiredView(source, R.id.select_input_type, "field 'mSelectInputType'");
    target.mSelectInputType = (RelativeLayout) finder.castView(view, R.id.select_input_type, "field 'mSelectInputType'");
    view = finder.findRequiredView(source, R.id.sb_only_mobile_input, "field 'mSbOnlyMobileInput'");
    target.mSbOnlyMobileInput = (SwitchButton) finder.castView(view, R.id.sb_only_mobile_input, "field 'mSbOnlyMobileInput'");
    view = finder.findRequiredView(source, R.id.rl_only_mobile_input, "field 'mRlOnlyMobileInput'");
    target.mRlOnlyMobileInput = (RelativeLayout) finder.castView(view, R.id.rl_only_mobile_input, "field 'mRlOnlyMobileInput'");
    view = finder.findRequiredView(source, R.id.sb_disable_gally, "field 'mSbDisableGally'");
    target.mSbDisableGally = (SwitchButton) finder.castView(view, R.id.sb_disable_gally, "field 'mSbDisableGally'");
    view = finder.findRequiredView(source, R.id.rl_disable_gally, "field 'mRlDisableGally'");
    target.mRlDisableGally = (RelativeLayout) finder.castView(view, R.id.rl_disable_gally, "field 'mRlDisableGally'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'");
    target.mIvQrCode = (ImageView) finder.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'");
    view = finder.findRequiredView(source, R.id.sb_input_before_show, "field 'mSbInputBeforeShow'");
    target.mSbInputBeforeShow = (SwitchButton) finder.castView(view, R.id.sb_input_before_show, "field 'mSbInputBeforeShow'");
    view = finder.findRequiredView(source, R.id.rl_input_before_show, "field 'mRlInputBeforeShow'");
    target.mRlInputBeforeShow = (RelativeLayout) finder.castView(view, R.id.rl_input_before_show, "field 'mRlInputBeforeShow'");
    view = finder.findRequiredView(source, R.id.sb_input_must_submit, "field 'mSbInputMustSubmit'");
    target.mSbInputMustSubmit = (SwitchButton) finder.castView(view, R.id.sb_input_must_submit, "field 'mSbInputMustSubmit'");
    view = finder.findRequiredView(source, R.id.rl_input_must_submit, "field 'mRlInputMustSubmit'");
    target.mRlInputMustSubmit = (RelativeLayout) finder.castView(view, R.id.rl_input_must_submit, "field 'mRlInputMustSubmit'");
    // This is the same unbinder the parent bind returned, now typed to also clear this class's
    // fields.
    return unbinder;
  }
}
