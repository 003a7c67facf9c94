/*
 * Binds the swipe-refresh layout, the recycler view and an optional no-permission layout of a
 * BaseLoadMoreFragment from the given source into its fields. It returns an unbinder that sets all
 * three back to null. The first two ids must be present, while the third may be missing, which
 * leaves mNoPermission null.
 */
package com.lorbedor.presentation.ui.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class BaseLoadMoreFragment$$ViewBinder<T extends BaseLoadMoreFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rfl_common_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rfl_common_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_common_recycler, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_common_recycler, "field 'mRecyclerView'");
    // findOptionalView returns null rather than failing when the layout has no such id, so only
    // layouts that include it get a view here.
    view = finder.findOptionalView(source, R.id.no_permission, null);
    target.mNoPermission = finder.castView(view, R.id.no_permission, "field 'mNoPermission'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  public static class InnerUnbinder<T extends BaseLoadMoreFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws; BaseLoadMoreFragment pairs its one bind in onCreateView with one
      // unbind in onDestroyView.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRefreshLayout = null;
      target.mRecyclerView = null;
      target.mNoPermission = null;
    }
  }
}
