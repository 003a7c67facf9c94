/*
 * Finds the fragment's three required views in a source by resource id, casts each one and stores
 * it in the matching field. It returns an unbinder that later sets those same fields back to null.
 * The unbinder holds the target only until its first unbind, so a second unbind call throws.
 */
package com.lorbedor.presentation.ui.schedule;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class ScheduleCalendarFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // The description string only names the field in the error raised when the id is not found in
    // the source.
    view = finder.findRequiredView(source, R.id.rv_frag_schedule_calendar, "field 'rvSchedule'");
    target.rvSchedule = finder.castView(view, R.id.rv_frag_schedule_calendar, "field 'rvSchedule'");
    view = finder.findRequiredView(source, R.id.rl_frag_calendar_container, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.castView(view, R.id.rl_frag_calendar_container, "field 'mRelativeLayout'");
    view = finder.findRequiredView(source, R.id.mcv, "field 'mMcv'");
    target.mMcv = finder.castView(view, R.id.mcv, "field 'mMcv'");
    return viewBinding;
  }

  /**
   * This is protected so that a subclass can return an unbinder that also clears its own bindings;
   * bind calls it before any view is looked up.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so this check turns a repeated unbind into
      // an exception instead of a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvSchedule = null;
      target.mRelativeLayout = null;
      target.mMcv = null;
    }
  }
}
