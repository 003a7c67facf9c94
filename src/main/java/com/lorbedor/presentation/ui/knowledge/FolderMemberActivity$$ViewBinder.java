/*
 * Binds the activity's RecyclerView and RefreshLayout fields to views in the inflated layout by
 * id, and returns an Unbinder that clears them again.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class FolderMemberActivity$$ViewBinder<T extends FolderMemberActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the field when the id is missing from the
    // layout; castView then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FolderMemberActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinding works once: it sets both view fields to null and drops the target, so a second
     * call throws IllegalStateException.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mRefreshLayout = null;
    }
  }
}
