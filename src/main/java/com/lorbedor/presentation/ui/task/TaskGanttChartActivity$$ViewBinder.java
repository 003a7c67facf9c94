/*
 * Looks up twenty-eight views of the Gantt chart screen by id, casts each to its field's type and
 * stores it on the activity, then hands back an unbinder that nulls the same twenty-eight fields.
 * Lookups run in a fixed order and stop at the first id that is missing or of the wrong type, so a
 * failed bind can leave earlier fields set and later ones untouched. Unbinding is one-shot: the
 * unbinder drops its target after clearing, and a second call throws.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v4.widget.Space;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.view.customView.ChartMemberDragView;
import com.lorbedor.presentation.ui.task.view.customView.MyHorizontalScrollview;
import com.lorbedor.presentation.ui.task.view.customView.MyVerticalScrollview;

public class TaskGanttChartActivity$$ViewBinder<T extends TaskGanttChartActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is protected and unbind(T) is overridable while unbind() is final, so a
    // subclass binder can clear extra fields without changing the once-only check.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair works the same way: findRequiredView resolves the id under source and castView
    // checks the view's class against the field; the quoted string names the field in either
    // failure.
    view = finder.findRequiredView(source, R.id.ll_top_bg_line, "field 'mLlTopBgLine'");
    target.mLlTopBgLine = (LinearLayout) finder.castView(view, R.id.ll_top_bg_line, "field 'mLlTopBgLine'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'mTvMonth'");
    target.mTvMonth = (TextView) finder.castView(view, R.id.tv_month, "field 'mTvMonth'");
    view = finder.findRequiredView(source, R.id.tv_day_and_week, "field 'mTvDayAndWeek'");
    target.mTvDayAndWeek = (TextView) finder.castView(view, R.id.tv_day_and_week, "field 'mTvDayAndWeek'");
    view = finder.findRequiredView(source, R.id.ll_top_calendar, "field 'mLlTopCalendar'");
    target.mLlTopCalendar = (LinearLayout) finder.castView(view, R.id.ll_top_calendar, "field 'mLlTopCalendar'");
    // mHorCalendarView and mHorContainerView use the custom MyHorizontalScrollview type, and
    // mRightScrollview and mLeftScrollView use MyVerticalScrollview; castView fails if the layout
    // has another scroll view class under these ids.
    view = finder.findRequiredView(source, R.id.hor_calendar_view, "field 'mHorCalendarView'");
    target.mHorCalendarView = (MyHorizontalScrollview) finder.castView(view, R.id.hor_calendar_view, "field 'mHorCalendarView'");
    view = finder.findRequiredView(source, R.id.ll_right_bg, "field 'mLlRightBg'");
    target.mLlRightBg = (LinearLayout) finder.castView(view, R.id.ll_right_bg, "field 'mLlRightBg'");
    view = finder.findRequiredView(source, R.id.rl_current_day_bg, "field 'mRlCurrentDayBg'");
    target.mRlCurrentDayBg = (RelativeLayout) finder.castView(view, R.id.rl_current_day_bg, "field 'mRlCurrentDayBg'");
    view = finder.findRequiredView(source, R.id.ll_right_vertical_line_bg, "field 'mLlRightVerticalLineBg'");
    target.mLlRightVerticalLineBg = (LinearLayout) finder.castView(view, R.id.ll_right_vertical_line_bg, "field 'mLlRightVerticalLineBg'");
    view = finder.findRequiredView(source, R.id.ll_task_container, "field 'mLlTaskContainer'");
    target.mLlTaskContainer = (LinearLayout) finder.castView(view, R.id.ll_task_container, "field 'mLlTaskContainer'");
    view = finder.findRequiredView(source, R.id.hor_container_view, "field 'mHorContainerView'");
    target.mHorContainerView = (MyHorizontalScrollview) finder.castView(view, R.id.hor_container_view, "field 'mHorContainerView'");
    view = finder.findRequiredView(source, R.id.right_scrollview, "field 'mRightScrollview'");
    target.mRightScrollview = (MyVerticalScrollview) finder.castView(view, R.id.right_scrollview, "field 'mRightScrollview'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'mImageView2'");
    target.mImageView2 = (ImageView) finder.castView(view, R.id.imageView2, "field 'mImageView2'");
    // Space is the support-library widget, so the layout must declare that class under empty_space
    // or the cast fails.
    view = finder.findRequiredView(source, R.id.empty_space, "field 'mEmptySpace'");
    target.mEmptySpace = (Space) finder.castView(view, R.id.empty_space, "field 'mEmptySpace'");
    view = finder.findRequiredView(source, R.id.ll_add_task, "field 'mLlAddTask'");
    target.mLlAddTask = (LinearLayout) finder.castView(view, R.id.ll_add_task, "field 'mLlAddTask'");
    // No castView step: the value goes straight into mVDivider as a plain View, so any widget
    // class under v_divider binds.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mVDivider = view;
    // The avatar fields expect RoundedImageView, and the two action-button fields expect the
    // library FloatingActionButton; a stock image view or button under these ids fails the cast.
    view = finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'");
    target.mRivAvatar = (RoundedImageView) finder.castView(view, R.id.riv_avatar, "field 'mRivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = (TextView) finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.ll_left_user, "field 'mLlLeftUser'");
    target.mLlLeftUser = (LinearLayout) finder.castView(view, R.id.ll_left_user, "field 'mLlLeftUser'");
    view = finder.findRequiredView(source, R.id.left_scrollView, "field 'mLeftScrollView'");
    target.mLeftScrollView = (MyVerticalScrollview) finder.castView(view, R.id.left_scrollView, "field 'mLeftScrollView'");
    view = finder.findRequiredView(source, R.id.ll_left, "field 'mLlLeft'");
    target.mLlLeft = (LinearLayout) finder.castView(view, R.id.ll_left, "field 'mLlLeft'");
    view = finder.findRequiredView(source, R.id.fab_select_show_mode, "field 'mFabSelectShowMode'");
    target.mFabSelectShowMode = (FloatingActionButton) finder.castView(view, R.id.fab_select_show_mode, "field 'mFabSelectShowMode'");
    // The field type here is the custom ChartMemberDragView, and castView rejects any other class
    // under iv_drag.
    view = finder.findRequiredView(source, R.id.iv_drag, "field 'mIvDrag'");
    target.mIvDrag = (ChartMemberDragView) finder.castView(view, R.id.iv_drag, "field 'mIvDrag'");
    view = finder.findRequiredView(source, R.id.fab_exit, "field 'mFabExit'");
    target.mFabExit = (FloatingActionButton) finder.castView(view, R.id.fab_exit, "field 'mFabExit'");
    view = finder.findRequiredView(source, R.id.riv_current_user_avatar, "field 'mRivCurrentUserAvatar'");
    target.mRivCurrentUserAvatar = (RoundedImageView) finder.castView(view, R.id.riv_current_user_avatar, "field 'mRivCurrentUserAvatar'");
    view = finder.findRequiredView(source, R.id.tv_current_user_name, "field 'mTvCurrentUserName'");
    target.mTvCurrentUserName = (TextView) finder.castView(view, R.id.tv_current_user_name, "field 'mTvCurrentUserName'");
    view = finder.findRequiredView(source, R.id.float_current_user, "field 'mFloatCurrentUser'");
    target.mFloatCurrentUser = (LinearLayout) finder.castView(view, R.id.float_current_user, "field 'mFloatCurrentUser'");
    view = finder.findRequiredView(source, R.id.tv_task_count, "field 'mTvTaskCount'");
    target.mTvTaskCount = (TextView) finder.castView(view, R.id.tv_task_count, "field 'mTvTaskCount'");
    view = finder.findRequiredView(source, R.id.tv_current_task_count, "field 'mTvCurrentTaskCount'");
    target.mTvCurrentTaskCount = (TextView) finder.castView(view, R.id.tv_current_task_count, "field 'mTvCurrentTaskCount'");
    // Reached only when every lookup succeeded; on a failure the caller gets the exception and no
    // unbinder, so nothing clears the fields that were already set.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the activity reachable until unbind so the fields can be cleared; nulling it afterwards
   * is what marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends TaskGanttChartActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target was nulled by the first unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls all twenty-eight fields set in bind, in the same order, so the activity no longer
     * holds those views; an override that skips this super call leaves them set.
     */
    protected void unbind(T target) {
      target.mLlTopBgLine = null;
      target.mTvMonth = null;
      target.mTvDayAndWeek = null;
      target.mLlTopCalendar = null;
      target.mHorCalendarView = null;
      target.mLlRightBg = null;
      target.mRlCurrentDayBg = null;
      target.mLlRightVerticalLineBg = null;
      target.mLlTaskContainer = null;
      target.mHorContainerView = null;
      target.mRightScrollview = null;
      target.mImageView2 = null;
      target.mEmptySpace = null;
      target.mLlAddTask = null;
      target.mVDivider = null;
      target.mRivAvatar = null;
      target.mTvUserName = null;
      target.mLlLeftUser = null;
      target.mLeftScrollView = null;
      target.mLlLeft = null;
      target.mFabSelectShowMode = null;
      target.mIvDrag = null;
      target.mFabExit = null;
      target.mRivCurrentUserAvatar = null;
      target.mTvCurrentUserName = null;
      target.mFloatCurrentUser = null;
      target.mTvTaskCount = null;
      target.mTvCurrentTaskCount = null;
    }
  }
}
