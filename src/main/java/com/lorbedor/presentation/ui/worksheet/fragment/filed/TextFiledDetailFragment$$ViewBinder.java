/*
 * Binds the text-field detail fragment's views to its fields by resource id, and clears those
 * fields again on unbind. `bind` first lets the base binder bind its own views and create the
 * unbinder through `createUnbinder`. It then looks up each view with `findRequiredView` and checks
 * its widget type with `castView`. If an id is missing from the layout, or a view has a different
 * widget type, `bind` fails, and the error message names the quoted field. On unbind,
 * `InnerUnbinder` nulls the base fields before the ones listed here.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.EditTextWithScrollView;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

/**
 * The type bound is `T extends TextFiledDetailFragment` rather than the fragment itself, so a
 * binder for a subclass can extend this one and reuse every binding below.
 */
public class TextFiledDetailFragment$$ViewBinder<T extends TextFiledDetailFragment>
    extends BaseFiledFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The base `bind` builds the unbinder it returns by calling `createUnbinder`, which is
    // overridden below. That override is what makes this downcast to `InnerUnbinder` valid.
    TextFiledDetailFragment$$ViewBinder.InnerUnbinder unbinder =
        (TextFiledDetailFragment$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
    // A single scratch variable is reused for every lookup. It holds the raw view between
    // `findRequiredView` and the typed `castView`.
    View view;
    // Each binding takes two steps: find the view by id in the source, then cast it to the field's
    // declared type. The quoted description is the text used in the error message if either step
    // fails.
    view = (View) finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'");
    target.mIvQrCode = (ImageView) finder.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'");
    view = (View) finder.findRequiredView(source, R.id.tv_filed_name_tip, "field 'mTvFiledNameTip'");
    target.mTvFiledNameTip = (TextView) finder.castView(view, R.id.tv_filed_name_tip, "field 'mTvFiledNameTip'");
    view = (View) finder.findRequiredView(source, R.id.rb_single_line, "field 'mRbSingleLine'");
    // Both line-mode buttons must be `DrawableBoundsRadioButton` in the layout, not plain radio
    // buttons, or the cast fails.
    target.mRbSingleLine = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_single_line, "field 'mRbSingleLine'");
    view = (View) finder.findRequiredView(source, R.id.rb_multiple_line, "field 'mRbMultipleLine'");
    target.mRbMultipleLine = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_multiple_line, "field 'mRbMultipleLine'");
    view = (View) finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = (RadioGroup) finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
    view = (View) finder.findRequiredView(source, R.id.ll_select_radio_drop_type, "field 'mLlSelectRadioDropType'");
    target.mLlSelectRadioDropType = (LinearLayout) finder.castView(view, R.id.ll_select_radio_drop_type, "field 'mLlSelectRadioDropType'");
    view = (View) finder.findRequiredView(source, R.id.sb_input_must, "field 'mSbInputMust'");
    // Each switch and the row that contains it are bound separately. The fragment toggles the
    // rows' visibility and reads or writes the switches' checked state.
    target.mSbInputMust = (SwitchButton) finder.castView(view, R.id.sb_input_must, "field 'mSbInputMust'");
    view = (View) finder.findRequiredView(source, R.id.rl_input_must, "field 'mRlInputMust'");
    target.mRlInputMust = (RelativeLayout) finder.castView(view, R.id.rl_input_must, "field 'mRlInputMust'");
    view = (View) finder.findRequiredView(source, R.id.sb_not_allow_same, "field 'mSbNotAllowSame'");
    target.mSbNotAllowSame = (SwitchButton) finder.castView(view, R.id.sb_not_allow_same, "field 'mSbNotAllowSame'");
    view = (View) finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    target.mLlNotAllowSame = (LinearLayout) finder.castView(view, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    view = (View) finder.findRequiredView(source, R.id.sb_only_mobile_input_title, "field 'mSbOnlyMobileInputTitle'");
    // Despite its id prefix, this view is bound as a plain `TextView`.
    target.mSbOnlyMobileInputTitle = (TextView) finder.castView(view, R.id.sb_only_mobile_input_title, "field 'mSbOnlyMobileInputTitle'");
    view = (View) finder.findRequiredView(source, R.id.sb_only_mobile_input, "field 'mSbOnlyMobileInput'");
    target.mSbOnlyMobileInput = (SwitchButton) finder.castView(view, R.id.sb_only_mobile_input, "field 'mSbOnlyMobileInput'");
    view = (View) finder.findRequiredView(source, R.id.rl_only_mobile_input, "field 'mRlOnlyMobileInput'");
    target.mRlOnlyMobileInput = (RelativeLayout) finder.castView(view, R.id.rl_only_mobile_input, "field 'mRlOnlyMobileInput'");
    view = (View) finder.findRequiredView(source, R.id.tv_scan_type, "field 'mTvScanType'");
    target.mTvScanType = (TextView) finder.castView(view, R.id.tv_scan_type, "field 'mTvScanType'");
    view = (View) finder.findRequiredView(source, R.id.select_scan_type, "field 'mSelectScanType'");
    target.mSelectScanType = (RelativeLayout) finder.castView(view, R.id.select_scan_type, "field 'mSelectScanType'");
    view = (View) finder.findRequiredView(source, R.id.sb_disable_gally, "field 'mSbDisableGally'");
    target.mSbDisableGally = (SwitchButton) finder.castView(view, R.id.sb_disable_gally, "field 'mSbDisableGally'");
    view = (View) finder.findRequiredView(source, R.id.rl_disable_gally, "field 'mRlDisableGally'");
    target.mRlDisableGally = (RelativeLayout) finder.castView(view, R.id.rl_disable_gally, "field 'mRlDisableGally'");
    view = (View) finder.findRequiredView(source, R.id.sb_disable_hand_input, "field 'mSbDisableHandInput'");
    target.mSbDisableHandInput = (SwitchButton) finder.castView(view, R.id.sb_disable_hand_input, "field 'mSbDisableHandInput'");
    view = (View) finder.findRequiredView(source, R.id.rl_disable_hand_input, "field 'mRlDisableHandInput'");
    target.mRlDisableHandInput = (RelativeLayout) finder.castView(view, R.id.rl_disable_hand_input, "field 'mRlDisableHandInput'");
    view = (View) finder.findRequiredView(source, R.id.sb_input_before_show, "field 'mSbInputBeforeShow'");
    target.mSbInputBeforeShow = (SwitchButton) finder.castView(view, R.id.sb_input_before_show, "field 'mSbInputBeforeShow'");
    view = (View) finder.findRequiredView(source, R.id.rl_input_before_show, "field 'mRlInputBeforeShow'");
    target.mRlInputBeforeShow = (RelativeLayout) finder.castView(view, R.id.rl_input_before_show, "field 'mRlInputBeforeShow'");
    view = (View) finder.findRequiredView(source, R.id.sb_input_must_submit, "field 'mSbInputMustSubmit'");
    target.mSbInputMustSubmit = (SwitchButton) finder.castView(view, R.id.sb_input_must_submit, "field 'mSbInputMustSubmit'");
    view = (View) finder.findRequiredView(source, R.id.rl_input_must_submit, "field 'mRlInputMustSubmit'");
    target.mRlInputMustSubmit = (RelativeLayout) finder.castView(view, R.id.rl_input_must_submit, "field 'mRlInputMustSubmit'");
    view = (View) finder.findRequiredView(source, R.id.tv_filed_text_value_title, "field 'mTvFiledTextValueTitle'");
    target.mTvFiledTextValueTitle = (TextView) finder.castView(view, R.id.tv_filed_text_value_title, "field 'mTvFiledTextValueTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_filed_desc, "field 'mTvFiledDesc'");
    // This field is bound as an `EditTextWithScrollView`, so the layout must declare that type
    // under this id.
    target.mTvFiledDesc = (EditTextWithScrollView) finder.castView(view, R.id.tv_filed_desc, "field 'mTvFiledDesc'");
    view = (View) finder.findRequiredView(source, R.id.ll_filed_desc, "field 'mLlFiledDesc'");
    target.mLlFiledDesc = (LinearLayout) finder.castView(view, R.id.ll_filed_desc, "field 'mLlFiledDesc'");
    // The caller keeps this unbinder. Calling `unbind` on it releases every field bound here and
    // in the base binder.
    return unbinder;
  }

  /**
   * Overrides the base factory, so the unbinder that the base `bind` creates also clears this
   * class's fields.
   */
  @Override
  protected TextFiledDetailFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new TextFiledDetailFragment$$ViewBinder.InnerUnbinder<>(target);
  }

  /**
   * Extends the base unbinder so that a single `unbind` call covers the fields bound at both
   * levels.
   */
  protected static class InnerUnbinder<T extends TextFiledDetailFragment>
      extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base fields are cleared first, then every field bound above.
      super.unbind(target);
      // Nulling the fields drops the fragment's references to the destroyed views, so the old
      // hierarchy can be garbage-collected while the fragment itself lives on.
      target.mIvQrCode = null;
      target.mTvFiledNameTip = null;
      target.mRbSingleLine = null;
      target.mRbMultipleLine = null;
      target.mRadioGroup = null;
      target.mLlSelectRadioDropType = null;
      target.mSbInputMust = null;
      target.mRlInputMust = null;
      target.mSbNotAllowSame = null;
      target.mLlNotAllowSame = null;
      target.mSbOnlyMobileInputTitle = null;
      target.mSbOnlyMobileInput = null;
      target.mRlOnlyMobileInput = null;
      target.mTvScanType = null;
      target.mSelectScanType = null;
      target.mSbDisableGally = null;
      target.mRlDisableGally = null;
      target.mSbDisableHandInput = null;
      target.mRlDisableHandInput = null;
      target.mSbInputBeforeShow = null;
      target.mRlInputBeforeShow = null;
      target.mSbInputMustSubmit = null;
      target.mRlInputMustSubmit = null;
      target.mTvFiledTextValueTitle = null;
      target.mTvFiledDesc = null;
      target.mLlFiledDesc = null;
    }
  }
}
