/*
 * Binds the recycler_view view to SelectQuickInputStyleActivity.mRecyclerView and returns an
 * Unbinder that clears that field again.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectQuickInputStyleActivity$$ViewBinder<T extends SelectQuickInputStyleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given field description if the layout has no recycler_view,
    // so the bind never leaves the field silently null.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SelectQuickInputStyleActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This is a protected hook, so subclasses can clear further fields by overriding it.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
    }
  }
}
