/*
 * Butter Knife view binder for WorkSheetFilterDialogFragment: bind looks up the clear button and
 * the recycler view in source, casts them into the target's fields, and returns an unbinder that
 * later nulls those same two fields.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetFilterDialogFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is not in the inflated
    // layout, so both views must exist there.
    view = finder.findRequiredView(source, R.id.btn_clear, "field 'mBtnClear'");
    target.mBtnClear = finder.castView(view, R.id.btn_clear, "field 'mBtnClear'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind may run only once; a second call finds target null and throws, and nulling target
      // afterwards also drops the reference to the fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mBtnClear = null;
      target.mRecyclerView = null;
    }
  }
}
