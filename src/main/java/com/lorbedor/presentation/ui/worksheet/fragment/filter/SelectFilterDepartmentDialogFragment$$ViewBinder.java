/*
 * Binds the four views of the department filter layout into the fragment's fields by resource id
 * and returns an unbinder that clears the same fields. Each lookup uses findRequiredView, so
 * ButterKnife fails the bind if any id is missing from the inflated layout. The unbinder keeps the
 * fragment until unbind runs, and it can run only once.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectFilterDepartmentDialogFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectFilterDepartmentDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any view is found, so it already holds the target when the
    // fields are assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_department_num, "field 'mTvDepartmentNum'");
    target.mTvDepartmentNum = finder.castView(view, R.id.tv_department_num, "field 'mTvDepartmentNum'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
    return unbinder;
  }

  /**
   * This is protected, so a binder subclass can override it and return its own InnerUnbinder
   * subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filter.SelectFilterDepartmentDialogFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This nulls exactly the four fields that bind assigned, so the fragment keeps no detached
     * views.
     */
    protected void unbind(T target) {
      target.mIvBack = null;
      target.mTvDepartmentNum = null;
      target.mBtnConfirm = null;
      target.mContainer = null;
    }
  }
}
