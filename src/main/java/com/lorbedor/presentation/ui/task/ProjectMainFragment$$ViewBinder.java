/*
 * Binds the project main screen's list, empty-state layout and refresh layout by id. It returns an
 * unbinder that nulls the same three fields. Each lookup is required, so a layout without one of
 * these ids fails inside bind rather than at first use. castView then checks that each view
 * matches its field's type.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class ProjectMainFragment$$ViewBinder<T extends ProjectMainFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_project_main, "field 'mRvProjectMain'");
    target.mRvProjectMain = finder.castView(view, R.id.rv_project_main, "field 'mRvProjectMain'");
    // The empty view must be a LinearLayout in the layout, or this cast fails.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProjectMainFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so calling unbind twice throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the three fields that bind set, so the fragment holds no views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mRvProjectMain = null;
      target.mEmptyView = null;
      target.mSwipeRefresh = null;
    }
  }
}
