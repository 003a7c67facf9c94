/*
 * Binds the view fields of a NewWorkSheetViewTabFragment to views inside a given source and
 * returns an Unbinder that later clears them. bind first creates the unbinder through
 * createUnbinder. It then looks up each required view by id with the Finder, casts it to the
 * field's declared type and assigns it to the target. The returned InnerUnbinder keeps the target
 * until unbind runs once, nulling the same fields bind filled. A second unbind call is rejected.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.ControllableScrollViewPager;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * Generic over subclasses of the fragment, so one binder type serves any target that extends it
 * and exposes the same package-visible fields.
 */
public class NewWorkSheetViewTabFragment$$ViewBinder<T extends NewWorkSheetViewTabFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. If a required view is missing and the Finder
    // throws, bind never returns and the unbinder is discarded with it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A single scratch variable is reused for every lookup. Each found view is assigned to its
    // field right after its own lookup.
    View view;
    // The quoted text only names the field for Butter Knife's error message when the id is not
    // present in the source. It must stay in step with the field name, or failures will point at
    // the wrong member.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    // castView takes its target type from the assigned field. A layout that uses a different view
    // class under this id fails here, not later at the point of use.
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
    target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
    view = finder.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter'");
    target.mIvFilter = finder.castView(view, R.id.iv_filter, "field 'mIvFilter'");
    view = finder.findRequiredView(source, R.id.iv_sort, "field 'mIvSort'");
    target.mIvSort = finder.castView(view, R.id.iv_sort, "field 'mIvSort'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore'");
    target.mIvMore = finder.castView(view, R.id.iv_more, "field 'mIvMore'");
    view = finder.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord'");
    target.mTvAddRecord = finder.castView(view, R.id.tv_add_record, "field 'mTvAddRecord'");
    view = finder.findRequiredView(source, R.id.ll_bottom_action_bar, "field 'mLlBottomActionBar'");
    target.mLlBottomActionBar = finder.castView(view, R.id.ll_bottom_action_bar, "field 'mLlBottomActionBar'");
    view = finder.findRequiredView(source, R.id.iv_view_all, "field 'mIvViewAll'");
    target.mIvViewAll = finder.castView(view, R.id.iv_view_all, "field 'mIvViewAll'");
    // The description follows the field name myToolbar rather than the id base_toolbar, because
    // the message reports the field.
    view = finder.findRequiredView(source, R.id.base_toolbar, "field 'myToolbar'");
    target.myToolbar = finder.castView(view, R.id.base_toolbar, "field 'myToolbar'");
    view = finder.findRequiredView(source, R.id.ll_screen_shot, "field 'mLlScreenShot'");
    target.mLlScreenShot = finder.castView(view, R.id.ll_screen_shot, "field 'mLlScreenShot'");
    view = finder.findRequiredView(source, R.id.ll_error, "field 'mLlError'");
    target.mLlError = finder.castView(view, R.id.ll_error, "field 'mLlError'");
    view = finder.findRequiredView(source, R.id.tv_apply_join, "field 'mTvApplyJoin'");
    target.mTvApplyJoin = finder.castView(view, R.id.tv_apply_join, "field 'mTvApplyJoin'");
    view = finder.findRequiredView(source, R.id.rl_view_action_bar, "field 'mRlViewActionBar'");
    target.mRlViewActionBar = finder.castView(view, R.id.rl_view_action_bar, "field 'mRlViewActionBar'");
    view = finder.findRequiredView(source, R.id.tv_record_num, "field 'mTvRecordNum'");
    target.mTvRecordNum = finder.castView(view, R.id.tv_record_num, "field 'mTvRecordNum'");
    view = finder.findRequiredView(source, R.id.iv_error, "field 'mIvError'");
    target.mIvError = finder.castView(view, R.id.iv_error, "field 'mIvError'");
    view = finder.findRequiredView(source, R.id.tv_error_msg, "field 'mTvErrorMsg'");
    target.mTvErrorMsg = finder.castView(view, R.id.tv_error_msg, "field 'mTvErrorMsg'");
    view = finder.findRequiredView(source, R.id.tv_edit_row, "field 'mTvEditRow'");
    target.mTvEditRow = finder.castView(view, R.id.tv_edit_row, "field 'mTvEditRow'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'");
    target.mTvDelete = finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
    view = finder.findRequiredView(source, R.id.tv_action, "field 'mTvAction'");
    target.mTvAction = finder.castView(view, R.id.tv_action, "field 'mTvAction'");
    view = finder.findRequiredView(source, R.id.rl_list_action_bar, "field 'mRlListActionBar'");
    target.mRlListActionBar = finder.castView(view, R.id.rl_list_action_bar, "field 'mRlListActionBar'");
    view = finder.findRequiredView(source, R.id.iv_current_day, "field 'mIvCurrentDay'");
    target.mIvCurrentDay = finder.castView(view, R.id.iv_current_day, "field 'mIvCurrentDay'");
    view = finder.findRequiredView(source, R.id.tv_current_year_month, "field 'mTvCurrentYearMonth'");
    target.mTvCurrentYearMonth = finder.castView(view, R.id.tv_current_year_month, "field 'mTvCurrentYearMonth'");
    view = finder.findRequiredView(source, R.id.iv_no_scheduled, "field 'mIvNoScheduled'");
    target.mIvNoScheduled = finder.castView(view, R.id.iv_no_scheduled, "field 'mIvNoScheduled'");
    view = finder.findRequiredView(source, R.id.tv_no_scheduled_count, "field 'mTvNoScheduledCount'");
    target.mTvNoScheduledCount = finder.castView(view, R.id.tv_no_scheduled_count, "field 'mTvNoScheduledCount'");
    view = finder.findRequiredView(source, R.id.rl_no_scheduled, "field 'mRlNoScheduled'");
    target.mRlNoScheduled = finder.castView(view, R.id.rl_no_scheduled, "field 'mRlNoScheduled'");
    // At this point all 26 fields are set. The unbinder returned is the only handle for clearing
    // them.
    return unbinder;
  }

  /**
   * Protected hook, so a binder subclass can return its own InnerUnbinder subclass that also
   * clears the extra fields it binds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Static, so it holds no reference to the binder, only to the fragment it was created for.
   */
  protected static class InnerUnbinder<T extends NewWorkSheetViewTabFragment> implements Unbinder {
    /**
     * A non-null value means bindings are live. Null means unbind has already run.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, which would otherwise run the field clearing on a null
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing releases the fragment and makes any later call hit
      // the guard above.
      target = null;
    }

    /**
     * Clears exactly the 26 fields that bind assigned, so the fragment no longer holds those
     * views. A field added to bind must also be nulled here.
     */
    protected void unbind(T target) {
      target.mTabLayout = null;
      target.mViewPager = null;
      target.mIvSearch = null;
      target.mIvFilter = null;
      target.mIvSort = null;
      target.mIvMore = null;
      target.mTvAddRecord = null;
      target.mLlBottomActionBar = null;
      target.mIvViewAll = null;
      target.myToolbar = null;
      target.mLlScreenShot = null;
      target.mLlError = null;
      target.mTvApplyJoin = null;
      target.mRlViewActionBar = null;
      target.mTvRecordNum = null;
      target.mIvError = null;
      target.mTvErrorMsg = null;
      target.mTvEditRow = null;
      target.mTvDelete = null;
      target.mTvAction = null;
      target.mRlListActionBar = null;
      target.mIvCurrentDay = null;
      target.mTvCurrentYearMonth = null;
      target.mIvNoScheduled = null;
      target.mTvNoScheduledCount = null;
      target.mRlNoScheduled = null;
    }
  }
}
