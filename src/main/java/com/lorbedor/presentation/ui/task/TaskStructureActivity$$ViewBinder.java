/*
 * Binds every @BindView field of TaskStructureActivity to its view in the layout and clears those
 * fields again on unbind. bind looks up each id with findRequiredView, casts it where the field is
 * narrower than View, and assigns it to the target. It returns an InnerUnbinder that holds the
 * target until unbind nulls all the same fields. Fields and ids must stay in step with the
 * activity's annotations, because any id missing from the layout makes binding fail.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

/**
 * The type bound restricts use to TaskStructureActivity or its subclasses, so the package-visible
 * fields can be assigned directly.
 */
public class TaskStructureActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.task.TaskStructureActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first through an overridable factory, so a subclass binder can
    // return a subclass of InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the field if the id is absent, so a layout
    // without any of these ids cannot be bound at all.
    view = finder.findRequiredView(source, R.id.iv_empty0, "field 'mIvEmpty0'");
    // Fields typed as plain View take the found view directly; only narrower types go through
    // castView.
    target.mIvEmpty0 = view;
    view = finder.findRequiredView(source, R.id.iv_divider0, "field 'mIvDivider0'");
    target.mIvDivider0 = view;
    view = finder.findRequiredView(source, R.id.iv_empty1, "field 'mIvEmpty1'");
    target.mIvEmpty1 = view;
    view = finder.findRequiredView(source, R.id.tv_project_name, "field 'mTvProjectName'");
    // castView reports the id and field description on a type mismatch, e.g. if tv_project_name
    // were not a TextView.
    target.mTvProjectName = (TextView) finder.castView(view, R.id.tv_project_name, "field 'mTvProjectName'");
    view = finder.findRequiredView(source, R.id.tv_project_modify, "field 'mTvProjectModify'");
    target.mTvProjectModify = (TextView) finder.castView(view, R.id.tv_project_modify, "field 'mTvProjectModify'");
    view = finder.findRequiredView(source, R.id.rl_project_right, "field 'mRlProjectRight'");
    target.mRlProjectRight = (LinearLayout) finder.castView(view, R.id.rl_project_right, "field 'mRlProjectRight'");
    view = finder.findRequiredView(source, R.id.iv_empty2, "field 'mIvEmpty2'");
    target.mIvEmpty2 = view;
    view = finder.findRequiredView(source, R.id.iv_divider1, "field 'mIvDivider1'");
    target.mIvDivider1 = view;
    view = finder.findRequiredView(source, R.id.iv_divider2, "field 'mIvDivider2'");
    target.mIvDivider2 = view;
    view = finder.findRequiredView(source, R.id.iv_empty3, "field 'mIvEmpty3'");
    target.mIvEmpty3 = view;
    view = finder.findRequiredView(source, R.id.tv_current_task_name, "field 'mTvCurrentTaskName'");
    target.mTvCurrentTaskName = (TextView) finder.castView(view, R.id.tv_current_task_name, "field 'mTvCurrentTaskName'");
    view = finder.findRequiredView(source, R.id.iv_current_task_charger, "field 'mIvCurrentTaskCharger'");
    target.mIvCurrentTaskCharger = (RoundedImageView) finder.castView(view, R.id.iv_current_task_charger, "field 'mIvCurrentTaskCharger'");
    view = finder.findRequiredView(source, R.id.tv_current_task_modify, "field 'mTvCurrentTaskModify'");
    target.mTvCurrentTaskModify = (TextView) finder.castView(view, R.id.tv_current_task_modify, "field 'mTvCurrentTaskModify'");
    view = finder.findRequiredView(source, R.id.rl_current_task_right, "field 'mRlCurrentTaskRight'");
    target.mRlCurrentTaskRight = (LinearLayout) finder.castView(view, R.id.rl_current_task_right, "field 'mRlCurrentTaskRight'");
    view = finder.findRequiredView(source, R.id.iv_divider3, "field 'mIvDivider3'");
    target.mIvDivider3 = view;
    view = finder.findRequiredView(source, R.id.ll_add_child_task, "field 'mLlAddChildTask'");
    target.mLlAddChildTask = (LinearLayout) finder.castView(view, R.id.ll_add_child_task, "field 'mLlAddChildTask'");
    view = finder.findRequiredView(source, R.id.recycler_view_sub_task, "field 'mRecyclerViewSubTask'");
    target.mRecyclerViewSubTask = (RecyclerView) finder.castView(view, R.id.recycler_view_sub_task, "field 'mRecyclerViewSubTask'");
    view = finder.findRequiredView(source, R.id.tv_folder_name, "field 'mTvFolderName'");
    target.mTvFolderName = (TextView) finder.castView(view, R.id.tv_folder_name, "field 'mTvFolderName'");
    view = finder.findRequiredView(source, R.id.tv_stage, "field 'mTvStage'");
    target.mTvStage = (TextView) finder.castView(view, R.id.tv_stage, "field 'mTvStage'");
    view = finder.findRequiredView(source, R.id.ll_parent_task, "field 'mLlParentTask'");
    target.mLlParentTask = (LinearLayout) finder.castView(view, R.id.ll_parent_task, "field 'mLlParentTask'");
    view = finder.findRequiredView(source, R.id.tv_link_parent_task, "field 'mTvLinkParentTask'");
    target.mTvLinkParentTask = (TextView) finder.castView(view, R.id.tv_link_parent_task, "field 'mTvLinkParentTask'");
    view = finder.findRequiredView(source, R.id.ll_sub_task, "field 'mLlSubTask'");
    target.mLlSubTask = (LinearLayout) finder.castView(view, R.id.ll_sub_task, "field 'mLlSubTask'");
    view = finder.findRequiredView(source, R.id.tv_sub_task_count, "field 'mTvSubTaskCount'");
    target.mTvSubTaskCount = (TextView) finder.castView(view, R.id.tv_sub_task_count, "field 'mTvSubTaskCount'");
    view = finder.findRequiredView(source, R.id.recycler_view_parent_task, "field 'mRecyclerViewParentTask'");
    target.mRecyclerViewParentTask = (RecyclerView) finder.castView(view, R.id.recycler_view_parent_task, "field 'mRecyclerViewParentTask'");
    view = finder.findRequiredView(source, R.id.ll_stage, "field 'mLlStage'");
    target.mLlStage = (LinearLayout) finder.castView(view, R.id.ll_stage, "field 'mLlStage'");
    view = finder.findRequiredView(source, R.id.iv_belong_to, "field 'mIvBelongTo'");
    target.mIvBelongTo = (ImageView) finder.castView(view, R.id.iv_belong_to, "field 'mIvBelongTo'");
    view = finder.findRequiredView(source, R.id.iv_folder, "field 'mIvFolder'");
    target.mIvFolder = (ImageView) finder.castView(view, R.id.iv_folder, "field 'mIvFolder'");
    view = finder.findRequiredView(source, R.id.iv_parent_task, "field 'mIvParentTask'");
    target.mIvParentTask = (ImageView) finder.castView(view, R.id.iv_parent_task, "field 'mIvParentTask'");
    view = finder.findRequiredView(source, R.id.iv_current_task, "field 'mIvCurrentTask'");
    target.mIvCurrentTask = (ImageView) finder.castView(view, R.id.iv_current_task, "field 'mIvCurrentTask'");
    view = finder.findRequiredView(source, R.id.tv_modify_stage, "field 'mTvModifyStage'");
    target.mTvModifyStage = (TextView) finder.castView(view, R.id.tv_modify_stage, "field 'mTvModifyStage'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = (ScrollView) finder.castView(view, R.id.root_view, "field 'mRootView'");
    view = finder.findRequiredView(source, R.id.tv_add_sub_task, "field 'mTvAddSubTask'");
    target.mTvAddSubTask = (TextView) finder.castView(view, R.id.tv_add_sub_task, "field 'mTvAddSubTask'");
    view = finder.findRequiredView(source, R.id.et_sub_task_name, "field 'mEtSubTaskName'");
    target.mEtSubTaskName = (EditText) finder.castView(view, R.id.et_sub_task_name, "field 'mEtSubTaskName'");
    view = finder.findRequiredView(source, R.id.tab_shadow, "field 'mTabShadow'");
    target.mTabShadow = (FrameLayout) finder.castView(view, R.id.tab_shadow, "field 'mTabShadow'");
    view = finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mTopView = (LinearLayout) finder.castView(view, R.id.top_view, "field 'mTopView'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
    target.mLlContent = (LinearLayout) finder.castView(view, R.id.ll_content, "field 'mLlContent'");
    // Every field has been assigned by this point; the unbinder is the caller's only way to clear
    // them.
    return unbinder;
  }

  /**
   * Protected so a binder for a subclass of the activity can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity so unbind can find it; the reference is dropped afterwards.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.TaskStructureActivity> implements Unbinder {
    /**
     * Null once unbind has run; this is the marker for bindings already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the single-use check and the nulling of target always wrap the field clearing.
     */
    @Override
    public final void unbind() {
      // A second call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected even if the unbinder is kept.
      target = null;
    }

    /**
     * Clears exactly the fields assigned in bind; subclasses can override it to clear more fields
     * and call this one too.
     */
    protected void unbind(T target) {
      // Nulling the fields stops the activity from holding views once it is unbound.
      target.mIvEmpty0 = null;
      target.mIvDivider0 = null;
      target.mIvEmpty1 = null;
      target.mTvProjectName = null;
      target.mTvProjectModify = null;
      target.mRlProjectRight = null;
      target.mIvEmpty2 = null;
      target.mIvDivider1 = null;
      target.mIvDivider2 = null;
      target.mIvEmpty3 = null;
      target.mTvCurrentTaskName = null;
      target.mIvCurrentTaskCharger = null;
      target.mTvCurrentTaskModify = null;
      target.mRlCurrentTaskRight = null;
      target.mIvDivider3 = null;
      target.mLlAddChildTask = null;
      target.mRecyclerViewSubTask = null;
      target.mTvFolderName = null;
      target.mTvStage = null;
      target.mLlParentTask = null;
      target.mTvLinkParentTask = null;
      target.mLlSubTask = null;
      target.mTvSubTaskCount = null;
      target.mRecyclerViewParentTask = null;
      target.mLlStage = null;
      target.mIvBelongTo = null;
      target.mIvFolder = null;
      target.mIvParentTask = null;
      target.mIvCurrentTask = null;
      target.mTvModifyStage = null;
      target.mRootView = null;
      target.mTvAddSubTask = null;
      target.mEtSubTaskName = null;
      target.mTabShadow = null;
      target.mTopView = null;
      target.mVDivider = null;
      target.mLlContent = null;
    }
  }
}
