/*
 * Wires the views of a SubordinateTaskActivity layout to the activity's fields and clears them
 * again. bind resolves each view id in source through the Finder, casts the view to the type of
 * the target field and stores it. It then hands back an InnerUnbinder that holds the activity.
 * Calling unbind on that object nulls every field that bind assigned, in the same order, and drops
 * its reference so that a second call fails. createUnbinder sits between the two so a subclass can
 * supply its own unbinder.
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

// Generated code from Butter Knife. Do not modify!
public class SubordinateTaskActivity$$ViewBinder<T extends SubordinateTaskActivity> implements ViewBinder<T> {
  /**
   * Each pair of calls follows one pattern. findRequiredView resolves an id against source, and
   * castView converts the result to whatever type the assigned field declares. The quoted field
   * name only describes that field in an error message, so it must be kept in step with the real
   * field name.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and returned at the end; it holds the same target
    // whose fields are filled in between.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // For example, R.id.ll_top_bg_line is resolved into view and then cast into mLlTopBgLine; the
    // shared view variable is reused for every later id.
    view = finder.findRequiredView(source, R.id.ll_top_bg_line, "field 'mLlTopBgLine'");
    target.mLlTopBgLine = finder.castView(view, R.id.ll_top_bg_line, "field 'mLlTopBgLine'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'mTvMonth'");
    target.mTvMonth = finder.castView(view, R.id.tv_month, "field 'mTvMonth'");
    view = finder.findRequiredView(source, R.id.tv_day_and_week, "field 'mTvDayAndWeek'");
    target.mTvDayAndWeek = finder.castView(view, R.id.tv_day_and_week, "field 'mTvDayAndWeek'");
    view = finder.findRequiredView(source, R.id.ll_top_calendar, "field 'mLlTopCalendar'");
    target.mLlTopCalendar = finder.castView(view, R.id.ll_top_calendar, "field 'mLlTopCalendar'");
    view = finder.findRequiredView(source, R.id.hor_calendar_view, "field 'mHorCalendarView'");
    target.mHorCalendarView = finder.castView(view, R.id.hor_calendar_view, "field 'mHorCalendarView'");
    view = finder.findRequiredView(source, R.id.ll_right_bg, "field 'mLlRightBg'");
    target.mLlRightBg = finder.castView(view, R.id.ll_right_bg, "field 'mLlRightBg'");
    view = finder.findRequiredView(source, R.id.rl_current_day_bg, "field 'mRlCurrentDayBg'");
    target.mRlCurrentDayBg = finder.castView(view, R.id.rl_current_day_bg, "field 'mRlCurrentDayBg'");
    view = finder.findRequiredView(source, R.id.ll_right_vertical_line_bg, "field 'mLlRightVerticalLineBg'");
    target.mLlRightVerticalLineBg = finder.castView(view, R.id.ll_right_vertical_line_bg, "field 'mLlRightVerticalLineBg'");
    view = finder.findRequiredView(source, R.id.ll_task_container, "field 'mLlTaskContainer'");
    target.mLlTaskContainer = finder.castView(view, R.id.ll_task_container, "field 'mLlTaskContainer'");
    view = finder.findRequiredView(source, R.id.hor_container_view, "field 'mHorContainerView'");
    target.mHorContainerView = finder.castView(view, R.id.hor_container_view, "field 'mHorContainerView'");
    view = finder.findRequiredView(source, R.id.right_scrollview, "field 'mRightScrollview'");
    target.mRightScrollview = finder.castView(view, R.id.right_scrollview, "field 'mRightScrollview'");
    view = finder.findRequiredView(source, R.id.fab_select_show_mode, "field 'mFabSelectShowMode'");
    target.mFabSelectShowMode = finder.castView(view, R.id.fab_select_show_mode, "field 'mFabSelectShowMode'");
    view = finder.findRequiredView(source, R.id.fab_exit, "field 'mFabExit'");
    target.mFabExit = finder.castView(view, R.id.fab_exit, "field 'mFabExit'");
    view = finder.findRequiredView(source, R.id.iv_drag, "field 'mIvDrag'");
    target.mIvDrag = finder.castView(view, R.id.iv_drag, "field 'mIvDrag'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'mImageView2'");
    target.mImageView2 = finder.castView(view, R.id.imageView2, "field 'mImageView2'");
    view = finder.findRequiredView(source, R.id.ll_add_task, "field 'mLlAddTask'");
    target.mLlAddTask = finder.castView(view, R.id.ll_add_task, "field 'mLlAddTask'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // No cast is needed here because the value is assigned as a plain View, unlike every other
    // field in this method.
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.riv_avatar, "field 'mRivAvatar'");
    target.mRivAvatar = finder.castView(view, R.id.riv_avatar, "field 'mRivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.empty_space, "field 'mEmptySpace'");
    target.mEmptySpace = finder.castView(view, R.id.empty_space, "field 'mEmptySpace'");
    view = finder.findRequiredView(source, R.id.ll_left_user, "field 'mLlLeftUser'");
    target.mLlLeftUser = finder.castView(view, R.id.ll_left_user, "field 'mLlLeftUser'");
    view = finder.findRequiredView(source, R.id.left_scrollView, "field 'mLeftScrollView'");
    target.mLeftScrollView = finder.castView(view, R.id.left_scrollView, "field 'mLeftScrollView'");
    view = finder.findRequiredView(source, R.id.riv_current_user_avatar, "field 'mRivCurrentUserAvatar'");
    target.mRivCurrentUserAvatar = finder.castView(view, R.id.riv_current_user_avatar, "field 'mRivCurrentUserAvatar'");
    view = finder.findRequiredView(source, R.id.tv_current_user_name, "field 'mTvCurrentUserName'");
    target.mTvCurrentUserName = finder.castView(view, R.id.tv_current_user_name, "field 'mTvCurrentUserName'");
    view = finder.findRequiredView(source, R.id.float_current_user, "field 'mFloatCurrentUser'");
    target.mFloatCurrentUser = finder.castView(view, R.id.float_current_user, "field 'mFloatCurrentUser'");
    view = finder.findRequiredView(source, R.id.ll_left, "field 'mLlLeft'");
    target.mLlLeft = finder.castView(view, R.id.ll_left, "field 'mLlLeft'");
    view = finder.findRequiredView(source, R.id.tv_top_company_toast, "field 'mTvTopCompanyToast'");
    target.mTvTopCompanyToast = finder.castView(view, R.id.tv_top_company_toast, "field 'mTvTopCompanyToast'");
    view = finder.findRequiredView(source, R.id.tv_task_count, "field 'mTvTaskCount'");
    target.mTvTaskCount = finder.castView(view, R.id.tv_task_count, "field 'mTvTaskCount'");
    view = finder.findRequiredView(source, R.id.tv_current_task_count, "field 'mTvCurrentTaskCount'");
    target.mTvCurrentTaskCount = finder.castView(view, R.id.tv_current_task_count, "field 'mTvCurrentTaskCount'");
    // The caller must keep this object, since it is the only handle bind gives back for undoing
    // these assignments.
    return unbinder;
  }

  /**
   * Being protected, this hook lets a subclass of this binder return a subclass of InnerUnbinder
   * that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity from bind until unbind and is the object callers keep to undo the
   * binding.
   */
  protected static class InnerUnbinder<T extends SubordinateTaskActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so unbinding twice throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the field reset so the activity is no longer referenced and later calls hit
      // the check above.
      target = null;
    }

    /**
     * Nulls the same 29 fields that bind sets, matching its list one for one. Adding a binding in
     * bind needs a matching line here, or that view field stays set after unbind.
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
      target.mFabSelectShowMode = null;
      target.mFabExit = null;
      target.mIvDrag = null;
      target.mImageView2 = null;
      target.mLlAddTask = null;
      target.mVDivider = null;
      target.mRivAvatar = null;
      target.mTvUserName = null;
      target.mEmptySpace = null;
      target.mLlLeftUser = null;
      target.mLeftScrollView = null;
      target.mRivCurrentUserAvatar = null;
      target.mTvCurrentUserName = null;
      target.mFloatCurrentUser = null;
      target.mLlLeft = null;
      target.mTvTopCompanyToast = null;
      target.mTvTaskCount = null;
      target.mTvCurrentTaskCount = null;
    }
  }
}
