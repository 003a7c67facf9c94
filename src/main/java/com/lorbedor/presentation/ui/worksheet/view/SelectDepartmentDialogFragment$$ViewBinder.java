/*
 * Looks up the department count label and the remove and confirm buttons in a
 * SelectDepartmentDialogFragment's view and stores them in its fields. It returns an unbinder that
 * clears the same three fields. Each lookup uses findRequiredView, so the inflated layout must
 * contain all three ids or binding fails.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectDepartmentDialogFragment$$ViewBinder<T extends SelectDepartmentDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_department_num, "field 'mTvDepartmentNum'");
    target.mTvDepartmentNum = finder.castView(view, R.id.tv_department_num, "field 'mTvDepartmentNum'");
    // The view with id btn_remove goes into the field named mBtnEmpty. The layout id and the field
    // name differ on purpose, so keep them paired if either is renamed.
    view = finder.findRequiredView(source, R.id.btn_remove, "field 'mBtnEmpty'");
    target.mBtnEmpty = finder.castView(view, R.id.btn_remove, "field 'mBtnEmpty'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectDepartmentDialogFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing is one-shot: target is nulled after the first unbind, so a second call throws
      // instead of silently clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvDepartmentNum = null;
      target.mBtnEmpty = null;
      target.mBtnConfirm = null;
    }
  }
}
