/*
 * Binds the two text views of WorkSheetRowErrorActivity by resource id, and returns an Unbinder
 * that later sets those fields back to null.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetRowErrorActivity$$ViewBinder<T extends WorkSheetRowErrorActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_error_message, "field 'mTvErrorMessage'");
    target.mTvErrorMessage = finder.castView(view, R.id.tv_error_message, "field 'mTvErrorMessage'");
    view = finder.findRequiredView(source, R.id.tv_apply, "field 'mTvApply'");
    target.mTvApply = finder.castView(view, R.id.tv_apply, "field 'mTvApply'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetRowErrorActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws, because the first call cleared it after
      // nulling the views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvErrorMessage = null;
      target.mTvApply = null;
    }
  }
}
