/*
 * Binds the six views of the sort-order screen and returns an unbinder that nulls them. The views
 * form two rows, each with a RelativeLayout, an ImageView and a TextView value. bind resolves each
 * id in source with findRequiredView, casts it to the field's type and assigns it to target.
 * createUnbinder produces the InnerUnbinder, which holds the target until unbind runs once, and
 * subclasses can replace createUnbinder or unbind(T) because both are protected.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkSheetViewSortValueActivity$$ViewBinder<T extends SelectWorkSheetViewSortValueActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    SelectWorkSheetViewSortValueActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws, naming the field, if its id is missing, so a layout that matches only in
    // part fails here at bind time.
    view = finder.findRequiredView(source, R.id.tv_asnc_true_value, "field 'mTvAsncTrueValue'");
    target.mTvAsncTrueValue = finder.castView(view, R.id.tv_asnc_true_value, "field 'mTvAsncTrueValue'");
    view = finder.findRequiredView(source, R.id.iv_asnc_true, "field 'mIvAsncTrue'");
    target.mIvAsncTrue = finder.castView(view, R.id.iv_asnc_true, "field 'mIvAsncTrue'");
    view = finder.findRequiredView(source, R.id.rl_asnc_true, "field 'mRlAsncTrue'");
    target.mRlAsncTrue = finder.castView(view, R.id.rl_asnc_true, "field 'mRlAsncTrue'");
    view = finder.findRequiredView(source, R.id.tv_asnc_false_value, "field 'mTvAsncFalseValue'");
    target.mTvAsncFalseValue = finder.castView(view, R.id.tv_asnc_false_value, "field 'mTvAsncFalseValue'");
    view = finder.findRequiredView(source, R.id.iv_asnc_false, "field 'mIvAsncFalse'");
    target.mIvAsncFalse = finder.castView(view, R.id.iv_asnc_false, "field 'mIvAsncFalse'");
    view = finder.findRequiredView(source, R.id.rl_asnc_false, "field 'mRlAsncFalse'");
    target.mRlAsncFalse = finder.castView(view, R.id.rl_asnc_false, "field 'mRlAsncFalse'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectWorkSheetViewSortValueActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the first one already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigned; a view added to bind but not here would
     * stay referenced after unbind.
     */
    protected void unbind(T target) {
      target.mTvAsncTrueValue = null;
      target.mIvAsncTrue = null;
      target.mRlAsncTrue = null;
      target.mTvAsncFalseValue = null;
      target.mIvAsncFalse = null;
      target.mRlAsncFalse = null;
    }
  }
}
