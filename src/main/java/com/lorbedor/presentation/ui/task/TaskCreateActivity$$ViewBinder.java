/*
 * Connects each @BindView field of TaskCreateActivity to its view in the layout, and returns an
 * Unbinder that sets those fields back to null. bind looks up every view by id on the source and
 * casts it to the field's type through ButterKnife's Finder; the field name goes into any error
 * for a missing view or wrong type. The Unbinder works once.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.views.WrapperRecyclerView;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;

/**
 * Implements ButterKnife's ViewBinder for TaskCreateActivity and its subclasses.
 */
public class TaskCreateActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.task.TaskCreateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the target until unbind is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every view is required, so the Finder fails at this point if the layout lacks one of these
    // ids, naming the field in its message. The single view variable is reused for each lookup.
    view = (View) finder.findRequiredView(source, R.id.et_title, "field 'mEtTitle'");
    target.mEtTitle = (EditText) finder.castView(view, R.id.et_title, "field 'mEtTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = (TextView) finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = (View) finder.findRequiredView(source, R.id.ll_company, "field 'mLlCompany'");
    target.mLlCompany = (LinearLayout) finder.castView(view, R.id.ll_company, "field 'mLlCompany'");
    view = (View) finder.findRequiredView(source, R.id.et_description, "field 'mEtDescription'");
    target.mEtDescription = (EditText) finder.castView(view, R.id.et_description, "field 'mEtDescription'");
    view = (View) finder.findRequiredView(source, R.id.ll_description, "field 'mLlDescription'");
    target.mLlDescription = (LinearLayout) finder.castView(view, R.id.ll_description, "field 'mLlDescription'");
    view = (View) finder.findRequiredView(source, R.id.iv_charge_user_icon, "field 'mIvChargeUserIcon'");
    target.mIvChargeUserIcon = (ImageView) finder.castView(view, R.id.iv_charge_user_icon, "field 'mIvChargeUserIcon'");
    view = (View) finder.findRequiredView(source, R.id.iv_charge_user, "field 'mIvChargeUser'");
    target.mIvChargeUser = (RoundedImageView) finder.castView(view, R.id.iv_charge_user, "field 'mIvChargeUser'");
    view = (View) finder.findRequiredView(source, R.id.rl_charge_user, "field 'mRlChargeUser'");
    target.mRlChargeUser = (RelativeLayout) finder.castView(view, R.id.rl_charge_user, "field 'mRlChargeUser'");
    view = (View) finder.findRequiredView(source, R.id.iv_members, "field 'mIvMembers'");
    target.mIvMembers = (ImageView) finder.castView(view, R.id.iv_members, "field 'mIvMembers'");
    view = (View) finder.findRequiredView(source, R.id.tv_members_label, "field 'mTvMembersLabel'");
    target.mTvMembersLabel = (TextView) finder.castView(view, R.id.tv_members_label, "field 'mTvMembersLabel'");
    view = (View) finder.findRequiredView(source, R.id.gml_members, "field 'mGmlMembers'");
    target.mGmlMembers = (GroupMemberLayout) finder.castView(view, R.id.gml_members, "field 'mGmlMembers'");
    view = (View) finder.findRequiredView(source, R.id.rl_members, "field 'mRlMembers'");
    target.mRlMembers = (RelativeLayout) finder.castView(view, R.id.rl_members, "field 'mRlMembers'");
    view = (View) finder.findRequiredView(source, R.id.tv_folder, "field 'mTvFolder'");
    target.mTvFolder = (TextView) finder.castView(view, R.id.tv_folder, "field 'mTvFolder'");
    view = (View) finder.findRequiredView(source, R.id.ll_folder, "field 'mLlFolder'");
    target.mLlFolder = (LinearLayout) finder.castView(view, R.id.ll_folder, "field 'mLlFolder'");
    view = (View) finder.findRequiredView(source, R.id.tv_stage, "field 'mTvStage'");
    target.mTvStage = (TextView) finder.castView(view, R.id.tv_stage, "field 'mTvStage'");
    view = (View) finder.findRequiredView(source, R.id.ll_stage, "field 'mLlStage'");
    target.mLlStage = (LinearLayout) finder.castView(view, R.id.ll_stage, "field 'mLlStage'");
    view = (View) finder.findRequiredView(source, R.id.tv_start_time_hint, "field 'mTvStartTimeHint'");
    target.mTvStartTimeHint = (TextView) finder.castView(view, R.id.tv_start_time_hint, "field 'mTvStartTimeHint'");
    view = (View) finder.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate'");
    target.mTvStartDate = (TextView) finder.castView(view, R.id.tv_start_date, "field 'mTvStartDate'");
    view = (View) finder.findRequiredView(source, R.id.tv_start_hour, "field 'mTvStartHour'");
    target.mTvStartHour = (TextView) finder.castView(view, R.id.tv_start_hour, "field 'mTvStartHour'");
    view = (View) finder.findRequiredView(source, R.id.iv_clear_start_time, "field 'mIvClearStartTime'");
    target.mIvClearStartTime = (ImageView) finder.castView(view, R.id.iv_clear_start_time, "field 'mIvClearStartTime'");
    view = (View) finder.findRequiredView(source, R.id.ll_start_time_container, "field 'mLlStartTimeContainer'");
    target.mLlStartTimeContainer = (LinearLayout) finder.castView(view, R.id.ll_start_time_container, "field 'mLlStartTimeContainer'");
    view = (View) finder.findRequiredView(source, R.id.ll_start_time, "field 'mLlStartTime'");
    target.mLlStartTime = (LinearLayout) finder.castView(view, R.id.ll_start_time, "field 'mLlStartTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_end_time_hint, "field 'mTvEndTimeHint'");
    target.mTvEndTimeHint = (TextView) finder.castView(view, R.id.tv_end_time_hint, "field 'mTvEndTimeHint'");
    view = (View) finder.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate'");
    target.mTvEndDate = (TextView) finder.castView(view, R.id.tv_end_date, "field 'mTvEndDate'");
    view = (View) finder.findRequiredView(source, R.id.tv_end_hour, "field 'mTvEndHour'");
    target.mTvEndHour = (TextView) finder.castView(view, R.id.tv_end_hour, "field 'mTvEndHour'");
    view = (View) finder.findRequiredView(source, R.id.iv_clear_end_time, "field 'mIvClearEndTime'");
    target.mIvClearEndTime = (ImageView) finder.castView(view, R.id.iv_clear_end_time, "field 'mIvClearEndTime'");
    view = (View) finder.findRequiredView(source, R.id.ll_end_time_container, "field 'mLlEndTimeContainer'");
    target.mLlEndTimeContainer = (LinearLayout) finder.castView(view, R.id.ll_end_time_container, "field 'mLlEndTimeContainer'");
    view = (View) finder.findRequiredView(source, R.id.ll_deadline, "field 'mLlDeadline'");
    target.mLlDeadline = (LinearLayout) finder.castView(view, R.id.ll_deadline, "field 'mLlDeadline'");
    view = (View) finder.findRequiredView(source, R.id.rv_handle, "field 'mRvHandle'");
    target.mRvHandle = (WrapperRecyclerView) finder.castView(view, R.id.rv_handle, "field 'mRvHandle'");
    // All 29 fields are assigned by this point, in the same order as they are declared in the
    // activity.
    return unbinder;
  }

  /**
   * Creates the unbinder through a protected method, so a subclass binder can return its own
   * unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps a reference to the bound activity until unbind clears it.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.TaskCreateActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the target has already been set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Releases the activity, so the unbinder no longer holds the screen after unbinding.
      target = null;
    }

    /**
     * Nulls the same 29 view fields that bind set; a subclass can extend this to clear more
     * fields.
     */
    protected void unbind(T target) {
      target.mEtTitle = null;
      target.mTvCompany = null;
      target.mLlCompany = null;
      target.mEtDescription = null;
      target.mLlDescription = null;
      target.mIvChargeUserIcon = null;
      target.mIvChargeUser = null;
      target.mRlChargeUser = null;
      target.mIvMembers = null;
      target.mTvMembersLabel = null;
      target.mGmlMembers = null;
      target.mRlMembers = null;
      target.mTvFolder = null;
      target.mLlFolder = null;
      target.mTvStage = null;
      target.mLlStage = null;
      target.mTvStartTimeHint = null;
      target.mTvStartDate = null;
      target.mTvStartHour = null;
      target.mIvClearStartTime = null;
      target.mLlStartTimeContainer = null;
      target.mLlStartTime = null;
      target.mTvEndTimeHint = null;
      target.mTvEndDate = null;
      target.mTvEndHour = null;
      target.mIvClearEndTime = null;
      target.mLlEndTimeContainer = null;
      target.mLlDeadline = null;
      target.mRvHandle = null;
    }
  }
}
