/*
 * Binds WorkflowTodoActivity's recycler, empty layout and refresh layout fields to views found by
 * id in the given source. It returns an Unbinder that sets those fields back to null. bind() fails
 * if any of the three views is missing, and the Unbinder can be used only once.
 */
package com.lorbedor.presentation.ui.workflow;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class WorkflowTodoActivity$$ViewBinder<T extends WorkflowTodoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when no view with this id exists, naming the quoted field in its
    // message.
    view = finder.findRequiredView(source, R.id.rv_common_recycler, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.rv_common_recycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
    view = finder.findRequiredView(source, R.id.rfl_common_layout, "field 'mRfLayout'");
    target.mRfLayout = finder.castView(view, R.id.rfl_common_layout, "field 'mRfLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorkflowTodoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() throws, because the target reference is dropped after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecycler = null;
      target.mLayoutEmpty = null;
      target.mRfLayout = null;
    }
  }
}
