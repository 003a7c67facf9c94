/*
 * Binds the six view fields of the charger page to views looked up by id in a given source, and
 * returns an unbinder that later clears them. bind resolves each field with the Finder and casts
 * it to the field's type. The returned InnerUnbinder keeps the target until its unbind runs once,
 * and a second call throws.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ProjectFilterChargerFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.task.ProjectFilterChargerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.fl_top, "field 'mFlTop'");
    target.mFlTop = finder.castView(view, R.id.fl_top, "field 'mFlTop'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // The divider field is declared as a plain View, so the found view is stored without a cast.
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.sw, "field 'mSw'");
    target.mSw = finder.castView(view, R.id.sw, "field 'mSw'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
    return unbinder;
  }

  /**
   * Because this is protected, a subclass binder can override it to supply an InnerUnbinder
   * subclass that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.ProjectFilterChargerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so this check rejects any later call and the
      // fields are cleared exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Drops every view reference so the fragment keeps none of its views once its view hierarchy
     * is gone.
     */
    protected void unbind(T target) {
      target.mIvBack = null;
      target.mFlTop = null;
      target.mVDivider = null;
      target.mRecyclerView = null;
      target.mSw = null;
      target.mTvEmpty = null;
    }
  }
}
