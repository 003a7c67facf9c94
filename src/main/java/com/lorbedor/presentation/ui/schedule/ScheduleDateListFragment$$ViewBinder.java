/*
 * Binds the two views ScheduleDateListFragment uses, the recycler list and the refresh layout.
 * Each is looked up by id in the source and cast to its field's type. bind() returns an unbinder
 * that sets both fields back to null. The unbinder drops its target after the first call, so a
 * second unbind() throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.schedule;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class ScheduleDateListFragment$$ViewBinder<T extends ScheduleDateListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_common_recycler, "field 'mRvCommonRecycler'");
    target.mRvCommonRecycler = finder.castView(view, R.id.rv_common_recycler, "field 'mRvCommonRecycler'");
    view = finder.findRequiredView(source, R.id.rfl_common_layout, "field 'mRflCommonLayout'");
    target.mRflCommonLayout = finder.castView(view, R.id.rfl_common_layout, "field 'mRflCommonLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ScheduleDateListFragment> implements Unbinder {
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
     * Overridable hook that unbind() calls once before dropping the target.
     */
    protected void unbind(T target) {
      target.mRvCommonRecycler = null;
      target.mRflCommonLayout = null;
    }
  }
}
