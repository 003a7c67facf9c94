/*
 * Binds the capital-amount field fragment's four views after the base binder has bound the shared
 * ones. The returned unbinder nulls them again, and the base fields are cleared through
 * `super.unbind`.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorksheetCapitalMoneyFiledFragment$$ViewBinder<T extends WorksheetCapitalMoneyFiledFragment> extends BaseFiledFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds only if the base `bind` creates its unbinder through the `createUnbinder`
    // override below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_relate, "field 'mTvRelate'");
    target.mTvRelate = finder.castView(view, R.id.tv_relate, "field 'mTvRelate'");
    view = finder.findRequiredView(source, R.id.ll_related, "field 'mLlRelated'");
    target.mLlRelated = finder.castView(view, R.id.ll_related, "field 'mLlRelated'");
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

  protected static class InnerUnbinder<T extends WorksheetCapitalMoneyFiledFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base fields are cleared first, then the four fields bound above.
      super.unbind(target);
      target.mTvRelate = null;
      target.mLlRelated = null;
      target.mRlInputMust = null;
      target.mLlNotAllowSame = null;
    }
  }
}
