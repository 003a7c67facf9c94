/*
 * Looks up each view named by ProjectFilterHeadViewHolder's annotated fields by resource id and
 * stores it into the holder. It then returns an Unbinder that later clears those same fields. bind
 * walks the ids in a fixed order: for each field it first finds the view under source through the
 * Finder, then casts it to the field's declared type, except for the plain View fields. The
 * returned InnerUnbinder keeps the holder until unbind runs once, which nulls every field bind set
 * and drops its own reference.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

/**
 * Works for the holder or any subtype T. Fields are assigned directly from this class, so they
 * must stay non-private in the holder's package.
 */
public class ProjectFilterHeadViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.task.viewholder.ProjectFilterHeadViewHolder> implements ViewBinder<T> {
  /**
   * The unbinder is created before any lookup. If a lookup throws partway, the fields assigned up
   * to that point stay set and no unbinder reaches the caller.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    com.lorbedor.presentation.ui.task.viewholder.ProjectFilterHeadViewHolder$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the quoted field, when no view with this id exists under
    // source, so the inflated layout must contain every id looked up below.
    view = finder.findRequiredView(source, R.id.rb_status_all, "field 'mRbStatusAll'");
    // castView checks the found view against the field's type and reports the quoted field on
    // mismatch. For example, rb_status_all must be a DrawableBoundsRadioButton.
    target.mRbStatusAll = finder.castView(view, R.id.rb_status_all, "field 'mRbStatusAll'");
    view = finder.findRequiredView(source, R.id.rb_status_going, "field 'mRbStatusGoing'");
    target.mRbStatusGoing = finder.castView(view, R.id.rb_status_going, "field 'mRbStatusGoing'");
    view = finder.findRequiredView(source, R.id.rb_status_finished, "field 'mRbStatusFinished'");
    target.mRbStatusFinished = finder.castView(view, R.id.rb_status_finished, "field 'mRbStatusFinished'");
    view = finder.findRequiredView(source, R.id.rg_status, "field 'mRgStatus'");
    target.mRgStatus = finder.castView(view, R.id.rg_status, "field 'mRgStatus'");
    view = finder.findRequiredView(source, R.id.rb_area_all, "field 'mRbAreaAll'");
    target.mRbAreaAll = finder.castView(view, R.id.rb_area_all, "field 'mRbAreaAll'");
    view = finder.findRequiredView(source, R.id.rb_area_going, "field 'mRbAreaGoing'");
    target.mRbAreaGoing = finder.castView(view, R.id.rb_area_going, "field 'mRbAreaGoing'");
    view = finder.findRequiredView(source, R.id.rg_area, "field 'mRgArea'");
    target.mRgArea = finder.castView(view, R.id.rg_area, "field 'mRgArea'");
    view = finder.findRequiredView(source, R.id.rb_sort_last_modified, "field 'mRbSortLastModified'");
    target.mRbSortLastModified = finder.castView(view, R.id.rb_sort_last_modified, "field 'mRbSortLastModified'");
    view = finder.findRequiredView(source, R.id.rb_sort_expire_date, "field 'mRbSortExpireDate'");
    target.mRbSortExpireDate = finder.castView(view, R.id.rb_sort_expire_date, "field 'mRbSortExpireDate'");
    view = finder.findRequiredView(source, R.id.rb_sort_create_time, "field 'mRbSortCreateTime'");
    target.mRbSortCreateTime = finder.castView(view, R.id.rb_sort_create_time, "field 'mRbSortCreateTime'");
    view = finder.findRequiredView(source, R.id.rb_sort_charger, "field 'mRbSortCharger'");
    target.mRbSortCharger = finder.castView(view, R.id.rb_sort_charger, "field 'mRbSortCharger'");
    view = finder.findRequiredView(source, R.id.rb_sort_letter, "field 'mRbSortLetter'");
    target.mRbSortLetter = finder.castView(view, R.id.rb_sort_letter, "field 'mRbSortLetter'");
    view = finder.findRequiredView(source, R.id.rg_sort, "field 'mRgSort'");
    target.mRgSort = finder.castView(view, R.id.rg_sort, "field 'mRgSort'");
    view = finder.findRequiredView(source, R.id.tv_sub_task_sort_tips, "field 'mTvSubTaskSortTips'");
    target.mTvSubTaskSortTips = finder.castView(view, R.id.tv_sub_task_sort_tips, "field 'mTvSubTaskSortTips'");
    view = finder.findRequiredView(source, R.id.ll_sub_task_sort, "field 'mLlSubTaskSort'");
    target.mLlSubTaskSort = finder.castView(view, R.id.ll_sub_task_sort, "field 'mLlSubTaskSort'");
    // mVDivider is declared as a plain View, so the found view is stored without a cast; mLine1
    // and mLine2 below are handled the same way.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.tv_selected_charger_tips, "field 'mTvSelectedChargerTips'");
    target.mTvSelectedChargerTips = finder.castView(view, R.id.tv_selected_charger_tips, "field 'mTvSelectedChargerTips'");
    view = finder.findRequiredView(source, R.id.ll_charger, "field 'mLlCharger'");
    target.mLlCharger = finder.castView(view, R.id.ll_charger, "field 'mLlCharger'");
    view = finder.findRequiredView(source, R.id.tv_selected_tag_tips, "field 'mTvSelectedTagTips'");
    target.mTvSelectedTagTips = finder.castView(view, R.id.tv_selected_tag_tips, "field 'mTvSelectedTagTips'");
    view = finder.findRequiredView(source, R.id.ll_tag, "field 'mLlTag'");
    target.mLlTag = finder.castView(view, R.id.ll_tag, "field 'mLlTag'");
    view = finder.findRequiredView(source, R.id.ll_filter, "field 'mLlFilter'");
    target.mLlFilter = finder.castView(view, R.id.ll_filter, "field 'mLlFilter'");
    view = finder.findRequiredView(source, R.id.tv_over_not_start_num, "field 'mTvOverNotStartNum'");
    target.mTvOverNotStartNum = finder.castView(view, R.id.tv_over_not_start_num, "field 'mTvOverNotStartNum'");
    view = finder.findRequiredView(source, R.id.tv_over_not_start, "field 'mTvOverNotStart'");
    target.mTvOverNotStart = finder.castView(view, R.id.tv_over_not_start, "field 'mTvOverNotStart'");
    view = finder.findRequiredView(source, R.id.ll_over_not_started, "field 'mLlOverNotStarted'");
    target.mLlOverNotStarted = finder.castView(view, R.id.ll_over_not_started, "field 'mLlOverNotStarted'");
    view = finder.findRequiredView(source, R.id.tv_expired_unfinished_num, "field 'mTvExpiredUnfinishedNum'");
    target.mTvExpiredUnfinishedNum = finder.castView(view, R.id.tv_expired_unfinished_num, "field 'mTvExpiredUnfinishedNum'");
    view = finder.findRequiredView(source, R.id.tv_expired_unfinished, "field 'mTvExpiredUnfinished'");
    target.mTvExpiredUnfinished = finder.castView(view, R.id.tv_expired_unfinished, "field 'mTvExpiredUnfinished'");
    view = finder.findRequiredView(source, R.id.ll_expired_unfinished, "field 'mLlExpiredUnfinished'");
    target.mLlExpiredUnfinished = finder.castView(view, R.id.ll_expired_unfinished, "field 'mLlExpiredUnfinished'");
    view = finder.findRequiredView(source, R.id.db_unfinished_task, "field 'mDbUnfinishedTask'");
    target.mDbUnfinishedTask = finder.castView(view, R.id.db_unfinished_task, "field 'mDbUnfinishedTask'");
    view = finder.findRequiredView(source, R.id.db_all_tasks, "field 'mDbAllTasks'");
    target.mDbAllTasks = finder.castView(view, R.id.db_all_tasks, "field 'mDbAllTasks'");
    view = finder.findRequiredView(source, R.id.tv_un_started, "field 'mTvUnStarted'");
    target.mTvUnStarted = finder.castView(view, R.id.tv_un_started, "field 'mTvUnStarted'");
    view = finder.findRequiredView(source, R.id.line_1, "field 'mLine1'");
    target.mLine1 = view;
    view = finder.findRequiredView(source, R.id.tv_doing_task, "field 'mTvDoingTask'");
    target.mTvDoingTask = finder.castView(view, R.id.tv_doing_task, "field 'mTvDoingTask'");
    view = finder.findRequiredView(source, R.id.line_2, "field 'mLine2'");
    target.mLine2 = view;
    view = finder.findRequiredView(source, R.id.tv_finished, "field 'mTvFinished'");
    target.mTvFinished = finder.castView(view, R.id.tv_finished, "field 'mTvFinished'");
    view = finder.findRequiredView(source, R.id.ll_new_status, "field 'mLlNewStatus'");
    target.mLlNewStatus = finder.castView(view, R.id.ll_new_status, "field 'mLlNewStatus'");
    // The unbinder holds the target, so the caller must keep it to release the views later.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an unbinder that also clears fields of
   * its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound holder between bind and unbind; a null target marks the bindings as already
   * released.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.viewholder.ProjectFilterHeadViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Calling unbind a second time throws rather than doing nothing, because target is nulled
     * after the first call.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before target is dropped, so the subclass hook still receives the live
      // holder.
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind assigned, so the holder no longer keeps the view tree
     * reachable after release. A field added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.mRbStatusAll = null;
      target.mRbStatusGoing = null;
      target.mRbStatusFinished = null;
      target.mRgStatus = null;
      target.mRbAreaAll = null;
      target.mRbAreaGoing = null;
      target.mRgArea = null;
      target.mRbSortLastModified = null;
      target.mRbSortExpireDate = null;
      target.mRbSortCreateTime = null;
      target.mRbSortCharger = null;
      target.mRbSortLetter = null;
      target.mRgSort = null;
      target.mTvSubTaskSortTips = null;
      target.mLlSubTaskSort = null;
      target.mVDivider = null;
      target.mTvSelectedChargerTips = null;
      target.mLlCharger = null;
      target.mTvSelectedTagTips = null;
      target.mLlTag = null;
      target.mLlFilter = null;
      target.mTvOverNotStartNum = null;
      target.mTvOverNotStart = null;
      target.mLlOverNotStarted = null;
      target.mTvExpiredUnfinishedNum = null;
      target.mTvExpiredUnfinished = null;
      target.mLlExpiredUnfinished = null;
      target.mDbUnfinishedTask = null;
      target.mDbAllTasks = null;
      target.mTvUnStarted = null;
      target.mLine1 = null;
      target.mTvDoingTask = null;
      target.mLine2 = null;
      target.mTvFinished = null;
      target.mLlNewStatus = null;
    }
  }
}
