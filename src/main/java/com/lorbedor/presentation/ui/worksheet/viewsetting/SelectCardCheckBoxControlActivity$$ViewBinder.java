/*
 * Wires the activity's RecyclerView field to the view with id recycler_view and clears it again
 * later. bind looks the view up in the given source, casts it and stores it on the target. It then
 * returns an InnerUnbinder that holds that target, and calling unbind on it nulls the field once.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectCardCheckBoxControlActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardCheckBoxControlActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the layout has no view with this id, so the field is never left
    // null after a successful bind.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardCheckBoxControlActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because the first call sets target to null at its end.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses can override this to clear more fields; it runs while target is still held.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
    }
  }
}
