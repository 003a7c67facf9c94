/*
 * Binds SelectDepartmentActivity's three @BindView fields: bind finds each required id in the
 * source tree, casts it to the field's type and stores it, and returns an InnerUnbinder that nulls
 * the same fields. A missing id or a view of the wrong type fails during bind.
 */
package com.lorbedor.presentation.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

public class SelectDepartmentActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.mine.SelectDepartmentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.fast_scroller, "field 'mFastScroller'");
    target.mFastScroller = finder.castView(view, R.id.fast_scroller, "field 'mFastScroller'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.mine.SelectDepartmentActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because the target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear the same three fields that bind sets.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mFastScroller = null;
      target.mRefreshLayout = null;
    }
  }
}
