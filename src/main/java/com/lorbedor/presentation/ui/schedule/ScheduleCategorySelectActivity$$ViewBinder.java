/*
 * Looks up the category list view by id, stores it in lvScheduleCategory, and returns an unbinder
 * that clears the field. A second unbind throws IllegalStateException, because the target is
 * forgotten after the first call.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleCategorySelectActivity$$ViewBinder<T extends ScheduleCategorySelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    // Throws if the layout has no view with this id, and the quoted field name appears in that
    // error.
    view = finder.findRequiredView(source, R.id.lv_frag_schedule_category, "field 'lvScheduleCategory'");
    target.lvScheduleCategory = finder.castView(view, R.id.lv_frag_schedule_category, "field 'lvScheduleCategory'");
    return innerUnbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ScheduleCategorySelectActivity> implements Unbinder {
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
      target.lvScheduleCategory = null;
    }
  }
}
