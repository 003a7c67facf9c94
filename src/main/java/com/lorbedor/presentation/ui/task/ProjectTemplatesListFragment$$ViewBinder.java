/*
 * Connects the fragment's recycler list, swipe-refresh layout and empty-state layout to their
 * views, and returns an object that later clears them. bind looks up each view by id through the
 * Finder, casts it and stores it on the target. The InnerUnbinder from createUnbinder keeps the
 * target until unbind is first called.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectTemplatesListFragment$$ViewBinder<T extends ProjectTemplatesListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field name is only
    // used to label that failure.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.srl_template_list_view, "field 'srlMain'");
    target.srlMain = finder.castView(view, R.id.srl_template_list_view, "field 'srlMain'");
    view = finder.findRequiredView(source, R.id.ll_empty_view, "field 'mLlEmptyView'");
    target.mLlEmptyView = finder.castView(view, R.id.ll_empty_view, "field 'mLlEmptyView'");
    return unbinder;
  }

  /**
   * Subclasses can override this factory to return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProjectTemplatesListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws here instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable hook, so subclasses can call super and then clear their own fields.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.srlMain = null;
      target.mLlEmptyView = null;
    }
  }
}
