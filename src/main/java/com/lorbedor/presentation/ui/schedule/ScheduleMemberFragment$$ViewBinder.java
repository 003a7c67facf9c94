/*
 * Binds a ScheduleMemberFragment's RecyclerView field from its layout and later clears it. bind
 * looks up the required view by id, casts it into mRecyclerView, and returns an InnerUnbinder
 * holding the fragment. That unbinder nulls the field and can be used once.
 */
package com.lorbedor.presentation.ui.schedule;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleMemberFragment$$ViewBinder<T extends ScheduleMemberFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing; the string names the field in that error.
    view = finder.findRequiredView(source, R.id.rv_fragment_schedule_member, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_fragment_schedule_member, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ScheduleMemberFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
    }
  }
}
