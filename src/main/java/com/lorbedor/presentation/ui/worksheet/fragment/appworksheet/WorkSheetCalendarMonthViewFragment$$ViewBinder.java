/*
 * ButterKnife ViewBinder for the calendar month fragment; bind and unbind share one target. bind
 * writes the found CalendarView into mCalendarView and returns an InnerUnbinder that holds the
 * fragment. unbind sets mCalendarView back to null and drops the fragment, so a second call throws
 * IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.haibin.calendarview.CalendarView;
import com.lorbedor.R;

/**
 * Binds the month picker by id, and throws if the id is missing from the layout.
 */
public class WorkSheetCalendarMonthViewFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarMonthViewFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.calendarView, "field 'mCalendarView'");
    // castView reports a view of the wrong type, naming the field in the error.
    target.mCalendarView = (CalendarView) finder.castView(view, R.id.calendarView, "field 'mCalendarView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    // Overridable hook: a subclass binder can return an unbinder that clears extra fields.
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetCalendarMonthViewFragment> implements Unbinder {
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

    protected void unbind(T target) {
      target.mCalendarView = null;
    }
  }
}
