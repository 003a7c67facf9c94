/*
 * Binds the cover-control screen's RecyclerView field to the view with id recycler_view and
 * releases it again. bind fetches and casts the required view from source, assigns it, and returns
 * an InnerUnbinder that remembers the target. unbind nulls the field and then drops the target.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectCardCoverControlsActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardCoverControlsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The lookup fails when the layout lacks this id, so after bind the field holds a
    // RecyclerView.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCardCoverControlsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a repeated unbind, since target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Override point for clearing more bindings; it runs while the target is still available.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
    }
  }
}
