/*
 * Binds the rv_schedule_files view to the fragment's mRecyclerView field and returns an unbinder
 * that clears the field again. findRequiredView fails the bind if the layout lacks that view. The
 * unbinder can be used only once: a second unbind finds its target cleared and throws
 * IllegalStateException.
 */
package com.lorbedor.presentation.ui.schedule;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleFilesFragment$$ViewBinder<T extends ScheduleFilesFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_schedule_files, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_schedule_files, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ScheduleFilesFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference is what lets a repeated unbind be detected by the null check above.
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
    }
  }
}
