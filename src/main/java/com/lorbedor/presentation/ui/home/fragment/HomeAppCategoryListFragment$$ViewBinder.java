/*
 * Binds HomeAppCategoryListFragment's RecyclerView and RefreshLayout fields from the source view.
 * It returns an InnerUnbinder that nulls both fields when unbind is called. A second unbind throws
 * IllegalStateException, because the unbinder clears its target after the first call.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

// Generated code from Butter Knife. Do not modify!
public class HomeAppCategoryListFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.home.fragment.HomeAppCategoryListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail, and the quoted field name is used to describe that
    // failure.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = (RefreshLayout) finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    return innerUnbinder;
  }

  /**
   * Overridable, so a subclass binder can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.home.fragment.HomeAppCategoryListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the two fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mSwipeRefresh = null;
    }
  }
}
