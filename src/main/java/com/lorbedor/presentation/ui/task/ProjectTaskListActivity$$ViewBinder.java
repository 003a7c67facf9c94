/*
 * Fills each @BindView field of ProjectTaskListActivity: it finds the view by id in the source and
 * casts it to the field's type, and the text names the field if the view is missing or of the
 * wrong type. The returned unbinder keeps the activity and sets the same fields back to null once.
 * A second unbind throws.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.RightDisableDrawerLayout;

/**
 * Generic over subclasses of the activity so that the same binder works for them.
 */
public class ProjectTaskListActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.task.ProjectTaskListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first and gets the target that the assignments below fill in.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.ll_stage_view, "field 'mLlStageView'");
    target.mLlStageView = (LinearLayout) finder.castView(view, R.id.ll_stage_view, "field 'mLlStageView'");
    view = (View) finder.findRequiredView(source, R.id.ll_project_member_view, "field 'mLlProjectMemberView'");
    target.mLlProjectMemberView = (LinearLayout) finder.castView(view, R.id.ll_project_member_view, "field 'mLlProjectMemberView'");
    view = (View) finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
    view = (View) finder.findRequiredView(source, R.id.srl, "field 'mSrl'");
    target.mSrl = (RefreshLayout) finder.castView(view, R.id.srl, "field 'mSrl'");
    view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = (LinearLayout) finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    view = (View) finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // Declared as plain View, so no cast is needed; the same applies to mShadowView.
    target.mVDivider = view;
    view = (View) finder.findRequiredView(source, R.id.fl_filter, "field 'mFlFilter'");
    target.mFlFilter = (FrameLayout) finder.castView(view, R.id.fl_filter, "field 'mFlFilter'");
    view = (View) finder.findRequiredView(source, R.id.drawer, "field 'mDrawer'");
    target.mDrawer = (RightDisableDrawerLayout) finder.castView(view, R.id.drawer, "field 'mDrawer'");
    view = (View) finder.findRequiredView(source, R.id.fan_add_task, "field 'mFanAddTask'");
    target.mFanAddTask = (FloatingActionButton) finder.castView(view, R.id.fan_add_task, "field 'mFanAddTask'");
    view = (View) finder.findRequiredView(source, R.id.ll_project_statistic, "field 'mLlProjectStatistic'");
    target.mLlProjectStatistic = (LinearLayout) finder.castView(view, R.id.ll_project_statistic, "field 'mLlProjectStatistic'");
    view = (View) finder.findRequiredView(source, R.id.my_toolbar, "field 'mMyToolbar'");
    target.mMyToolbar = (Toolbar) finder.castView(view, R.id.my_toolbar, "field 'mMyToolbar'");
    view = (View) finder.findRequiredView(source, R.id.shadow_view, "field 'mShadowView'");
    target.mShadowView = view;
    view = (View) finder.findRequiredView(source, R.id.rl_list_container, "field 'mRlListContainer'");
    target.mRlListContainer = (RelativeLayout) finder.castView(view, R.id.rl_list_container, "field 'mRlListContainer'");
    view = (View) finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'");
    target.mTvNoPermission = (TextView) finder.castView(view, R.id.tv_no_permission, "field 'mTvNoPermission'");
    view = (View) finder.findRequiredView(source, R.id.btn_permission_apply, "field 'mBtnPermissionApply'");
    target.mBtnPermissionApply = (Button) finder.castView(view, R.id.btn_permission_apply, "field 'mBtnPermissionApply'");
    view = (View) finder.findRequiredView(source, R.id.rl_no_permission, "field 'mRlNoPermission'");
    target.mRlNoPermission = (RelativeLayout) finder.castView(view, R.id.rl_no_permission, "field 'mRlNoPermission'");
    view = (View) finder.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter'");
    target.mIvFilter = (ImageView) finder.castView(view, R.id.iv_filter, "field 'mIvFilter'");
    view = (View) finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = (TextView) finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = (View) finder.findRequiredView(source, R.id.rl_toolbar, "field 'mRlToolbar'");
    target.mRlToolbar = (RelativeLayout) finder.castView(view, R.id.rl_toolbar, "field 'mRlToolbar'");
    view = (View) finder.findRequiredView(source, R.id.rl_root_view, "field 'mRlRoot'");
    target.mRlRoot = (RelativeLayout) finder.castView(view, R.id.rl_root_view, "field 'mRlRoot'");
    // Returned so the caller can clear the bindings later through unbind.
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity only until unbind, then drops the reference.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.ProjectTaskListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing is what makes a repeat call fail.
      this.target = null;
    }

    /**
     * Sets back to null every field that bind assigned, in the same order.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mLlStageView = null;
      target.mLlProjectMemberView = null;
      target.mLlBottom = null;
      target.mSrl = null;
      target.mEmptyView = null;
      target.mVDivider = null;
      target.mFlFilter = null;
      target.mDrawer = null;
      target.mFanAddTask = null;
      target.mLlProjectStatistic = null;
      target.mMyToolbar = null;
      target.mShadowView = null;
      target.mRlListContainer = null;
      target.mTvNoPermission = null;
      target.mBtnPermissionApply = null;
      target.mRlNoPermission = null;
      target.mIvFilter = null;
      target.mTvCount = null;
      target.mRlToolbar = null;
      target.mRlRoot = null;
    }
  }
}
