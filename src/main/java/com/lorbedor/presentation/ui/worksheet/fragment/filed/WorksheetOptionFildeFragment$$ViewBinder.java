/*
 * Binds the option fragment's views from its layout into the fragment's package-private fields,
 * and clears them again on unbind. bind first lets the base-fragment binder fill the inherited
 * fields, then looks up sixteen more required views by id and casts each one to its field's type.
 * The unbinder reverses this: the base fields are cleared first, then the sixteen bound here. bind
 * casts the base result to InnerUnbinder, so that cast only holds while createUnbinder returns
 * that subclass.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * The type parameter lets subclasses of the fragment reuse this binder, while the parent binder
 * covers the fields declared in BaseFiledFragment.
 */
public class WorksheetOptionFildeFragment$$ViewBinder<T extends WorksheetOptionFildeFragment> extends BaseFiledFragment$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Base binding runs first so inherited views are set before these lookups. The cast holds
    // because createUnbinder below builds an InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // Each findRequiredView fails when its id is missing from the view tree and names the quoted
    // field in the error, so every id here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.tv_filed_text_value_title, "field 'mTvFiledTextValueTitle'");
    target.mTvFiledTextValueTitle = finder.castView(view, R.id.tv_filed_text_value_title, "field 'mTvFiledTextValueTitle'");
    view = finder.findRequiredView(source, R.id.rb_drop_down, "field 'mRbDropDown'");
    target.mRbDropDown = finder.castView(view, R.id.rb_drop_down, "field 'mRbDropDown'");
    view = finder.findRequiredView(source, R.id.rb_single_box, "field 'mRbSingleBox'");
    target.mRbSingleBox = finder.castView(view, R.id.rb_single_box, "field 'mRbSingleBox'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.ll_select_radio_drop_type, "field 'mLlSelectRadioDropType'");
    target.mLlSelectRadioDropType = finder.castView(view, R.id.ll_select_radio_drop_type, "field 'mLlSelectRadioDropType'");
    view = finder.findRequiredView(source, R.id.sb_user_color_checkbox, "field 'mSbUserColorCheckbox'");
    target.mSbUserColorCheckbox = finder.castView(view, R.id.sb_user_color_checkbox, "field 'mSbUserColorCheckbox'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_add_file, "field 'mTvAddFile'");
    target.mTvAddFile = finder.castView(view, R.id.tv_add_file, "field 'mTvAddFile'");
    view = finder.findRequiredView(source, R.id.sb_input_must, "field 'mSbInputMust'");
    target.mSbInputMust = finder.castView(view, R.id.sb_input_must, "field 'mSbInputMust'");
    view = finder.findRequiredView(source, R.id.type_divider, "field 'mTypeDivider'");
    // The divider field is declared as a plain View, so the found view is assigned without a cast.
    target.mTypeDivider = view;
    view = finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    target.mLlNotAllowSame = finder.castView(view, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    view = finder.findRequiredView(source, R.id.rl_user_color, "field 'mRlUserColor'");
    target.mRlUserColor = finder.castView(view, R.id.rl_user_color, "field 'mRlUserColor'");
    view = finder.findRequiredView(source, R.id.ll_normal_option, "field 'mLlNormalOption'");
    target.mLlNormalOption = finder.castView(view, R.id.ll_normal_option, "field 'mLlNormalOption'");
    view = finder.findRequiredView(source, R.id.tv_option_list_tips, "field 'mTvOptionListTips'");
    target.mTvOptionListTips = finder.castView(view, R.id.tv_option_list_tips, "field 'mTvOptionListTips'");
    view = finder.findRequiredView(source, R.id.sb_user_can_add_option, "field 'mSbUserCanAddOption'");
    target.mSbUserCanAddOption = finder.castView(view, R.id.sb_user_can_add_option, "field 'mSbUserCanAddOption'");
    view = finder.findRequiredView(source, R.id.rl_user_can_add_option, "field 'mRlUserCanAddOption'");
    target.mRlUserCanAddOption = finder.castView(view, R.id.rl_user_can_add_option, "field 'mRlUserCanAddOption'");
    // The returned unbinder is what the fragment stores and later calls in onDestroyView.
    return unbinder;
  }

  /**
   * Overrides the base factory so the unbinder also clears this class's fields and the cast in
   * bind succeeds.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorksheetOptionFildeFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // Nulling every bound field after the base unbind stops the fragment holding the old views
      // once its view is destroyed.
      super.unbind(target);
      target.mTvFiledTextValueTitle = null;
      target.mRbDropDown = null;
      target.mRbSingleBox = null;
      target.mRadioGroup = null;
      target.mLlSelectRadioDropType = null;
      target.mSbUserColorCheckbox = null;
      target.mRecyclerView = null;
      target.mTvAddFile = null;
      target.mSbInputMust = null;
      target.mTypeDivider = null;
      target.mLlNotAllowSame = null;
      target.mRlUserColor = null;
      target.mLlNormalOption = null;
      target.mTvOptionListTips = null;
      target.mSbUserCanAddOption = null;
      target.mRlUserCanAddOption = null;
    }
  }
}
