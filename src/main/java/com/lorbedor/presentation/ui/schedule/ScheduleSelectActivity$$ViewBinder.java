/*
 * Fills the five view fields of a ScheduleSelectActivity from its layout and returns an unbinder
 * that clears them again. bind looks up each id through the Finder as a required view, casts it to
 * the field's type and stores it on the target. The returned InnerUnbinder holds the target until
 * unbind nulls the same five fields and drops its reference, so unbinding works only once.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleSelectActivity$$ViewBinder<T extends ScheduleSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from the protected createUnbinder, so a subclass of this binder can
    // supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_schedule_create, "field 'mTvScheduleCreate'");
    target.mTvScheduleCreate = finder.castView(view, R.id.tv_schedule_create, "field 'mTvScheduleCreate'");
    view = finder.findRequiredView(source, R.id.ll_schedule_select_title, "field 'mLlScheduleSelectTitle'");
    target.mLlScheduleSelectTitle = finder.castView(view, R.id.ll_schedule_select_title, "field 'mLlScheduleSelectTitle'");
    view = finder.findRequiredView(source, R.id.ll_schedule_select_container, "field 'mLlScheduleSelectContainer'");
    target.mLlScheduleSelectContainer = finder.castView(view, R.id.ll_schedule_select_container, "field 'mLlScheduleSelectContainer'");
    view = finder.findRequiredView(source, R.id.tv_load_front_schedule, "field 'mTvLoadFrontSchedule'");
    target.mTvLoadFrontSchedule = finder.castView(view, R.id.tv_load_front_schedule, "field 'mTvLoadFrontSchedule'");
    view = finder.findRequiredView(source, R.id.fl_schedule_layout, "field 'mFlScheduleLayout'");
    target.mFlScheduleLayout = finder.castView(view, R.id.fl_schedule_layout, "field 'mFlScheduleLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ScheduleSelectActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each binding is released exactly
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields bind sets; a field bound above but missing here keeps its view
     * referenced after unbind.
     */
    protected void unbind(T target) {
      target.mTvScheduleCreate = null;
      target.mLlScheduleSelectTitle = null;
      target.mLlScheduleSelectContainer = null;
      target.mTvLoadFrontSchedule = null;
      target.mFlScheduleLayout = null;
    }
  }
}
