/*
 * Ties the four views of a SelectWorkSheetOptionDialogFragment layout to its fields and returns an
 * Unbinder that nulls them. bind() resolves each id with findRequiredView, which fails when the id
 * is missing, and then casts the view to the field's type. InnerUnbinder keeps the target until
 * the first unbind(), and any second call throws.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkSheetOptionDialogFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.SelectWorkSheetOptionDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.btn_remove, "field 'mBtnRemove'");
    target.mBtnRemove = finder.castView(view, R.id.btn_remove, "field 'mBtnRemove'");
    view = finder.findRequiredView(source, R.id.tv_department_num, "field 'mTvDepartmentNum'");
    target.mTvDepartmentNum = finder.castView(view, R.id.tv_department_num, "field 'mTvDepartmentNum'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
    return unbinder;
  }

  /**
   * Overridable factory for the Unbinder that bind() hands back.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.SelectWorkSheetOptionDialogFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Dropping the target after the first call is what makes a repeated unbind() detectable
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must clear the same four fields that bind() sets.
     */
    protected void unbind(T target) {
      target.mBtnRemove = null;
      target.mTvDepartmentNum = null;
      target.mBtnConfirm = null;
      target.mContainer = null;
    }
  }
}
