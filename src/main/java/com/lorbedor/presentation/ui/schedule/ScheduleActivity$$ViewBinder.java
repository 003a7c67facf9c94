/*
 * Binds the view with id fl_schedule_layout to a ScheduleActivity's mFlScheduleLayout field after
 * the parent binder has done its own binding, and clears that field again on unbind.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseModuleActivity$$ViewBinder;

public class ScheduleActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.schedule.ScheduleActivity>
        extends BaseModuleActivity$$ViewBinder<T> {


  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.schedule.ScheduleActivity>
          extends BaseModuleActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }
    
    protected void unbind(T target) {
      // Parent references are released first, then the schedule container is dropped so the
      // activity stops holding the view.
      super.unbind(target);target.mFlScheduleLayout = null;
      

    }
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails if the layout lacks fl_schedule_layout; the quoted field name is the
    // text used for that failure.
    view = finder.findRequiredView(source, R.id.fl_schedule_layout, "field 'mFlScheduleLayout'");
    target.mFlScheduleLayout = finder.castView(view, R.id.fl_schedule_layout, "field 'mFlScheduleLayout'");
    return unbinder;
  }
  
  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }
}
