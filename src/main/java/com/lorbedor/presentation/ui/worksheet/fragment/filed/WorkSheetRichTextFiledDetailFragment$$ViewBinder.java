/*
 * Binds the views of the rich-text field detail fragment with ButterKnife. bind first lets the
 * parent binder attach the base fragment's views. It then looks up eight views by id in the source
 * and stores each one, cast to its field type, on the target. The returned InnerUnbinder reverses
 * this: unbind clears the parent's fields and then sets the same eight fields back to null, so the
 * fragment keeps no views once its view is gone.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.EditTextWithScrollView;

public class WorkSheetRichTextFiledDetailFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetRichTextFiledDetailFragment>
    extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The parent binds the base fragment's views first. The cast to InnerUnbinder holds only when
    // the parent's bind returns the object built by createUnbinder below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails rather than returning null when the id is absent from the layout, and
    // the quoted text names the field in that error. castView reports a view of the wrong type the
    // same way.
    view = finder.findRequiredView(source, R.id.tv_filed_name_tip, "field 'mTvFiledNameTip'");
    target.mTvFiledNameTip = finder.castView(view, R.id.tv_filed_name_tip, "field 'mTvFiledNameTip'");
    view = finder.findRequiredView(source, R.id.sb_submit_confirm, "field 'mSbSubmitConfirm'");
    target.mSbSubmitConfirm = finder.castView(view, R.id.sb_submit_confirm, "field 'mSbSubmitConfirm'");
    view = finder.findRequiredView(source, R.id.sb_input_must, "field 'mSbInputMust'");
    target.mSbInputMust = finder.castView(view, R.id.sb_input_must, "field 'mSbInputMust'");
    view = finder.findRequiredView(source, R.id.rl_input_must, "field 'mRlInputMust'");
    target.mRlInputMust = finder.castView(view, R.id.rl_input_must, "field 'mRlInputMust'");
    view = finder.findRequiredView(source, R.id.sb_not_allow_same, "field 'mSbNotAllowSame'");
    target.mSbNotAllowSame = finder.castView(view, R.id.sb_not_allow_same, "field 'mSbNotAllowSame'");
    view = finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    target.mLlNotAllowSame = finder.castView(view, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    view = finder.findRequiredView(source, R.id.tv_filed_desc, "field 'mTvFiledDesc'");
    target.mTvFiledDesc = finder.castView(view, R.id.tv_filed_desc, "field 'mTvFiledDesc'");
    view = finder.findRequiredView(source, R.id.ll_filed_desc, "field 'mLlFiledDesc'");
    target.mLlFiledDesc = finder.castView(view, R.id.ll_filed_desc, "field 'mLlFiledDesc'");
    return unbinder;
  }

  /**
   * Overrides the parent's factory so that the unbinder also clears this subclass's fields, not
   * only the base ones.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorkSheetRichTextFiledDetailFragment>
      extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Parent fields are cleared first, in the same order bind sets them.
      super.unbind(target);

      target.mTvFiledNameTip = null;
      target.mSbSubmitConfirm = null;
      target.mSbInputMust = null;
      target.mRlInputMust = null;
      target.mSbNotAllowSame = null;
      target.mLlNotAllowSame = null;
      target.mTvFiledDesc = null;
      target.mLlFiledDesc = null;
    }
  }
}
