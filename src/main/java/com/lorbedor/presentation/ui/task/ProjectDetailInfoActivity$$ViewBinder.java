/*
 * Connects ProjectDetailInfoActivity's @BindView fields to views. bind finds each required view by
 * id in the given source, casts it to the field's type and assigns it, then returns an unbinder
 * that later clears those same fields. The Finder performs the lookup and the cast, and uses the
 * field description string in its error when a view is missing or has the wrong type. Each bind
 * has its own unbinder, and the activity must not use its view fields after unbinding.
 */
package com.lorbedor.presentation.ui.task;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.views.BadgeView;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.app.views.WrapLinearLayout;
import com.lorbedor.presentation.util.view.MDRichEditor;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;

/**
 * Generic over subclasses of the activity; T fixes the target type that the unbinder holds.
 */
public class ProjectDetailInfoActivity$$ViewBinder<T extends ProjectDetailInfoActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, through an overridable factory, so a subclass can
    // return an unbinder that also clears its own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of lines works the same way: findRequiredView fails if the id is absent, then
    // castView checks the type. Fields typed as plain View (mVEditorCover, mLine1, mVDivider) skip
    // the cast.
    view = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = (RoundedImageView) finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = (View) finder.findRequiredView(source, R.id.re_description, "field 'mReDescription'");
    target.mReDescription = (MDRichEditor) finder.castView(view, R.id.re_description, "field 'mReDescription'");
    view = (View) finder.findRequiredView(source, R.id.v_editor_cover, "field 'mVEditorCover'");
    target.mVEditorCover = view;
    view = (View) finder.findRequiredView(source, R.id.gml_members, "field 'mGmlMembers'");
    target.mGmlMembers = (GroupMemberLayout) finder.castView(view, R.id.gml_members, "field 'mGmlMembers'");
    view = (View) finder.findRequiredView(source, R.id.tv_task_member_count, "field 'mTvTaskMemberCount'");
    target.mTvTaskMemberCount = (TextView) finder.castView(view, R.id.tv_task_member_count, "field 'mTvTaskMemberCount'");
    view = (View) finder.findRequiredView(source, R.id.tv_un_approve, "field 'mTvUnApprove'");
    target.mTvUnApprove = (TextView) finder.castView(view, R.id.tv_un_approve, "field 'mTvUnApprove'");
    view = (View) finder.findRequiredView(source, R.id.tv_un_approve_count, "field 'mTvUnApproveCount'");
    target.mTvUnApproveCount = (BadgeView) finder.castView(view, R.id.tv_un_approve_count, "field 'mTvUnApproveCount'");
    view = (View) finder.findRequiredView(source, R.id.ll_members, "field 'mLlMembers'");
    target.mLlMembers = (LinearLayout) finder.castView(view, R.id.ll_members, "field 'mLlMembers'");
    view = (View) finder.findRequiredView(source, R.id.ll_members_empty, "field 'mLlMembersEmpty'");
    target.mLlMembersEmpty = (LinearLayout) finder.castView(view, R.id.ll_members_empty, "field 'mLlMembersEmpty'");
    view = (View) finder.findRequiredView(source, R.id.fl_members, "field 'mFlMembers'");
    target.mFlMembers = (FrameLayout) finder.castView(view, R.id.fl_members, "field 'mFlMembers'");
    view = (View) finder.findRequiredView(source, R.id.id_stickynavlayout_topview, "field 'mIdStickynavlayoutTopview'");
    target.mIdStickynavlayoutTopview = (WrapLinearLayout) finder.castView(view, R.id.id_stickynavlayout_topview, "field 'mIdStickynavlayoutTopview'");
    view = (View) finder.findRequiredView(source, R.id.tablayout, "field 'mTablayout'");
    target.mTablayout = (TabLayout) finder.castView(view, R.id.tablayout, "field 'mTablayout'");
    view = (View) finder.findRequiredView(source, R.id.id_stickynavlayout_indicator, "field 'mIdStickynavlayoutIndicator'");
    target.mIdStickynavlayoutIndicator = (RelativeLayout) finder.castView(view, R.id.id_stickynavlayout_indicator, "field 'mIdStickynavlayoutIndicator'");
    view = (View) finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mLine1 = view;
    view = (View) finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'mViewpager'");
    target.mViewpager = (ViewPager) finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'mViewpager'");
    view = (View) finder.findRequiredView(source, R.id.snl_frag_task_detail, "field 'mSnlFragTaskDetail'");
    target.mSnlFragTaskDetail = (StickyNavLayout) finder.castView(view, R.id.snl_frag_task_detail, "field 'mSnlFragTaskDetail'");
    view = (View) finder.findRequiredView(source, R.id.tv_project_name, "field 'mTvProjectName'");
    target.mTvProjectName = (TextView) finder.castView(view, R.id.tv_project_name, "field 'mTvProjectName'");
    view = (View) finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCompanyName = (TextView) finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
    view = (View) finder.findRequiredView(source, R.id.tv_charge_user, "field 'mTvChargeUser'");
    target.mTvChargeUser = (TextView) finder.castView(view, R.id.tv_charge_user, "field 'mTvChargeUser'");
    view = (View) finder.findRequiredView(source, R.id.charge_container, "field 'mChargeContainer'");
    target.mChargeContainer = (LinearLayout) finder.castView(view, R.id.charge_container, "field 'mChargeContainer'");
    view = (View) finder.findRequiredView(source, R.id.rl_comment, "field 'mComment'");
    target.mComment = (RelativeLayout) finder.castView(view, R.id.rl_comment, "field 'mComment'");
    view = (View) finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mVDivider = view;
    view = (View) finder.findRequiredView(source, R.id.tv_topic_count, "field 'mTvTopicCount'");
    target.mTvTopicCount = (TextView) finder.castView(view, R.id.tv_topic_count, "field 'mTvTopicCount'");
    // Reached only after every field has been assigned; a failure part-way through leaves the
    // fields assigned so far still set.
    return unbinder;
  }

  /**
   * Hook for subclasses; the default unbinder clears only this activity's fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, then drops its reference to the activity and so marks itself as
   * used.
   */
  protected static class InnerUnbinder<T extends ProjectDetailInfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws IllegalStateException instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clears the fields before the reference is dropped, because the protected unbind needs the
      // target.
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, in the same order. A subclass override that skips the
     * super call leaves these fields set.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mReDescription = null;
      target.mVEditorCover = null;
      target.mGmlMembers = null;
      target.mTvTaskMemberCount = null;
      target.mTvUnApprove = null;
      target.mTvUnApproveCount = null;
      target.mLlMembers = null;
      target.mLlMembersEmpty = null;
      target.mFlMembers = null;
      target.mIdStickynavlayoutTopview = null;
      target.mTablayout = null;
      target.mIdStickynavlayoutIndicator = null;
      target.mLine1 = null;
      target.mViewpager = null;
      target.mSnlFragTaskDetail = null;
      target.mTvProjectName = null;
      target.mTvCompanyName = null;
      target.mTvChargeUser = null;
      target.mChargeContainer = null;
      target.mComment = null;
      target.mVDivider = null;
      target.mTvTopicCount = null;
    }
  }
}
