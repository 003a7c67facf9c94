/*
 * Connects the views of WorkSheetFilterTextInputFragment to its fields and releases them again.
 * bind looks up six views in the given source by resource id, casts each to its field's type and
 * stores it on the target. It then returns an unbinder that holds that target, and calling unbind
 * on it nulls the same six fields. bind must run before the fragment touches those fields, and the
 * unbinder works only once.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetFilterTextInputFragment$$ViewBinder<T extends WorkSheetFilterTextInputFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that it holds the target. findRequiredView fails if an id
    // is missing from the layout, and the quoted field name goes into that error.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view = finder.findRequiredView(source, R.id.tv_filter_value, "field 'mTvFilterValue'");
    target.mTvFilterValue = finder.castView(view, R.id.tv_filter_value, "field 'mTvFilterValue'");
    view = finder.findRequiredView(source, R.id.tv_min_value, "field 'mTvMinValue'");
    target.mTvMinValue = finder.castView(view, R.id.tv_min_value, "field 'mTvMinValue'");
    view = finder.findRequiredView(source, R.id.tv_max_value, "field 'mTvMaxValue'");
    target.mTvMaxValue = finder.castView(view, R.id.tv_max_value, "field 'mTvMaxValue'");
    view = finder.findRequiredView(source, R.id.ll_number_range, "field 'mLlNumberRange'");
    target.mLlNumberRange = finder.castView(view, R.id.ll_number_range, "field 'mLlNumberRange'");
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass binder can return an unbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetFilterTextInputFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared afterwards, so a second unbind call throws here instead of nulling the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvBack = null;
      target.mBtnConfirm = null;
      target.mTvFilterValue = null;
      target.mTvMinValue = null;
      target.mTvMaxValue = null;
      target.mLlNumberRange = null;
    }
  }
}
