/*
 * Binds the eight annotated views of ScheduleCategoryHeaderView to its fields, and later clears
 * them. bind finds each view by id in the source with findRequiredView, casts it to the field's
 * type and assigns it. It then returns an InnerUnbinder that holds the target. That unbinder nulls
 * the same eight fields and refuses a second call.
 */
package com.lorbedor.presentation.ui.schedule.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleCategoryHeaderView$$ViewBinder<T extends ScheduleCategoryHeaderView> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup; if a required id is missing, findRequiredView throws
    // and bind ends without returning it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field is a find-then-cast pair with the same id; the quoted field name is only used in
    // the message when the view is missing or of the wrong type.
    view = finder.findRequiredView(source, R.id.img_item_schedule_category_work, "field 'mImgItemScheduleCategoryWork'");
    target.mImgItemScheduleCategoryWork = finder.castView(view, R.id.img_item_schedule_category_work, "field 'mImgItemScheduleCategoryWork'");
    view = finder.findRequiredView(source, R.id.iv_select_tick_work, "field 'mIvSelectTickWork'");
    target.mIvSelectTickWork = finder.castView(view, R.id.iv_select_tick_work, "field 'mIvSelectTickWork'");
    view = finder.findRequiredView(source, R.id.tv_item_schedule_category_work, "field 'mTvItemScheduleCategoryWork'");
    target.mTvItemScheduleCategoryWork = finder.castView(view, R.id.tv_item_schedule_category_work, "field 'mTvItemScheduleCategoryWork'");
    view = finder.findRequiredView(source, R.id.img_item_schedule_category_task, "field 'mImgItemScheduleCategoryTask'");
    target.mImgItemScheduleCategoryTask = finder.castView(view, R.id.img_item_schedule_category_task, "field 'mImgItemScheduleCategoryTask'");
    view = finder.findRequiredView(source, R.id.iv_select_tick_task, "field 'mIvSelectTickTask'");
    target.mIvSelectTickTask = finder.castView(view, R.id.iv_select_tick_task, "field 'mIvSelectTickTask'");
    view = finder.findRequiredView(source, R.id.tv_item_schedule_category_task, "field 'mTvItemScheduleCategoryTask'");
    target.mTvItemScheduleCategoryTask = finder.castView(view, R.id.tv_item_schedule_category_task, "field 'mTvItemScheduleCategoryTask'");
    view = finder.findRequiredView(source, R.id.rl_schedule_work_layout, "field 'mRlScheduleWorkLayout'");
    target.mRlScheduleWorkLayout = finder.castView(view, R.id.rl_schedule_work_layout, "field 'mRlScheduleWorkLayout'");
    view = finder.findRequiredView(source, R.id.rl_schedule_task_layout, "field 'mRlScheduleTaskLayout'");
    target.mRlScheduleTaskLayout = finder.castView(view, R.id.rl_schedule_task_layout, "field 'mRlScheduleTaskLayout'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ScheduleCategoryHeaderView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is dropped after clearing, so a second unbind throws "Bindings already cleared."
     * instead of silently doing nothing.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must null exactly the fields set in bind; a field bound there but left out here keeps
     * its view referenced after unbinding.
     */
    protected void unbind(T target) {
      target.mImgItemScheduleCategoryWork = null;
      target.mIvSelectTickWork = null;
      target.mTvItemScheduleCategoryWork = null;
      target.mImgItemScheduleCategoryTask = null;
      target.mIvSelectTickTask = null;
      target.mTvItemScheduleCategoryTask = null;
      target.mRlScheduleWorkLayout = null;
      target.mRlScheduleTaskLayout = null;
    }
  }
}
