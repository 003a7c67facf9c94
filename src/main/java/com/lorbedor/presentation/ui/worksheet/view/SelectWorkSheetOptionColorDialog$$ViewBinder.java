/*
 * Links the colour dialog's mRecyclerView field to the view with id recycler_view, and clears that
 * link again later. bind() finds the view through the Finder, casts it and assigns it to the
 * field. The unbinder it returns keeps the target until unbind() sets the field to null and drops
 * its own reference.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkSheetOptionColorDialog$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.view.SelectWorkSheetOptionColorDialog>
  implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, so an error about a missing view points to
    // mRecyclerView.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.view.SelectWorkSheetOptionColorDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
    }
  }
}
