/*
 * Binds the layout views of WorkSheetDetailActivity, plus one string array, into the activity's
 * package-visible fields, and returns an Unbinder that clears those views again. bind first
 * creates the unbinder, which holds the same target. It then looks up each id in the source
 * through ButterKnife's Finder, casts the result to the field's declared type and stores it on the
 * target. bind has to run after the layout exists, because every lookup is required. unbind may be
 * called only once.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.views.BadgeView;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.app.views.WrapLinearLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;

/**
 * The type bound accepts WorkSheetDetailActivity or any subclass, so one binder fills the fields a
 * subclass inherits.
 */
public class WorkSheetDetailActivity$$ViewBinder<T extends WorkSheetDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built before any lookup. If a later lookup throws, it is never returned, and
    // the fields already assigned stay set.
    InnerUnbinder unbinder = createUnbinder(target);
    // This one local is reused for every lookup, and each result is cast and assigned before the
    // next lookup overwrites it.
    View view;
    // findRequiredView throws when the id is missing from the source, and the quoted field
    // description goes into the error message. A layout that lacks any of these ids therefore
    // stops binding at that field.
    view = finder.findRequiredView(source, R.id.tv_work_sheet_name, "field 'mTvWorkSheetName'");
    // castView converts the view to the field's declared type. The id and the description are
    // passed again so that a type mismatch can name the field in its error.
    target.mTvWorkSheetName = finder.castView(view, R.id.tv_work_sheet_name, "field 'mTvWorkSheetName'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_from_app, "field 'mTvFromApp'");
    target.mTvFromApp = finder.castView(view, R.id.tv_from_app, "field 'mTvFromApp'");
    view = finder.findRequiredView(source, R.id.ll_from_app, "field 'mLlFromApp'");
    target.mLlFromApp = finder.castView(view, R.id.ll_from_app, "field 'mLlFromApp'");
    view = finder.findRequiredView(source, R.id.et_description, "field 'mEtDescription'");
    target.mEtDescription = finder.castView(view, R.id.et_description, "field 'mEtDescription'");
    view = finder.findRequiredView(source, R.id.tv_row_name_tips, "field 'mTvRowNameTips'");
    target.mTvRowNameTips = finder.castView(view, R.id.tv_row_name_tips, "field 'mTvRowNameTips'");
    view = finder.findRequiredView(source, R.id.et_row_name, "field 'mEtRowName'");
    target.mEtRowName = finder.castView(view, R.id.et_row_name, "field 'mEtRowName'");
    view = finder.findRequiredView(source, R.id.tv_add_btn_tips, "field 'mTvAddBtnTips'");
    target.mTvAddBtnTips = finder.castView(view, R.id.tv_add_btn_tips, "field 'mTvAddBtnTips'");
    view = finder.findRequiredView(source, R.id.et_add_new_row_btn_title, "field 'mEtAddNewRowBtnTitle'");
    target.mEtAddNewRowBtnTitle = finder.castView(view, R.id.et_add_new_row_btn_title, "field 'mEtAddNewRowBtnTitle'");
    view = finder.findRequiredView(source, R.id.tv_charger, "field 'mTvCharger'");
    target.mTvCharger = finder.castView(view, R.id.tv_charger, "field 'mTvCharger'");
    view = finder.findRequiredView(source, R.id.riv_charger_avatar, "field 'mRivChargerAvatar'");
    target.mRivChargerAvatar = finder.castView(view, R.id.riv_charger_avatar, "field 'mRivChargerAvatar'");
    view = finder.findRequiredView(source, R.id.rl_charger, "field 'mRlCharger'");
    target.mRlCharger = finder.castView(view, R.id.rl_charger, "field 'mRlCharger'");
    view = finder.findRequiredView(source, R.id.tv_manager, "field 'mTvManager'");
    target.mTvManager = finder.castView(view, R.id.tv_manager, "field 'mTvManager'");
    view = finder.findRequiredView(source, R.id.gml_admins, "field 'mGmlAdmins'");
    target.mGmlAdmins = finder.castView(view, R.id.gml_admins, "field 'mGmlAdmins'");
    view = finder.findRequiredView(source, R.id.tv_admins_num, "field 'mTvAdminsNum'");
    target.mTvAdminsNum = finder.castView(view, R.id.tv_admins_num, "field 'mTvAdminsNum'");
    view = finder.findRequiredView(source, R.id.iv_admin_right, "field 'mIvAdminRight'");
    target.mIvAdminRight = finder.castView(view, R.id.iv_admin_right, "field 'mIvAdminRight'");
    view = finder.findRequiredView(source, R.id.ll_admins, "field 'mLlAdmins'");
    target.mLlAdmins = finder.castView(view, R.id.ll_admins, "field 'mLlAdmins'");
    view = finder.findRequiredView(source, R.id.rl_admins, "field 'mRlAdmins'");
    target.mRlAdmins = finder.castView(view, R.id.rl_admins, "field 'mRlAdmins'");
    view = finder.findRequiredView(source, R.id.tv_members, "field 'mTvMembers'");
    target.mTvMembers = finder.castView(view, R.id.tv_members, "field 'mTvMembers'");
    view = finder.findRequiredView(source, R.id.gml_members, "field 'mGmlMembers'");
    target.mGmlMembers = finder.castView(view, R.id.gml_members, "field 'mGmlMembers'");
    view = finder.findRequiredView(source, R.id.tv_un_approve_count, "field 'mTvUnApproveCount'");
    target.mTvUnApproveCount = finder.castView(view, R.id.tv_un_approve_count, "field 'mTvUnApproveCount'");
    view = finder.findRequiredView(source, R.id.tv_members_num, "field 'mTvMembersNum'");
    target.mTvMembersNum = finder.castView(view, R.id.tv_members_num, "field 'mTvMembersNum'");
    view = finder.findRequiredView(source, R.id.ll_members, "field 'mLlMembers'");
    target.mLlMembers = finder.castView(view, R.id.ll_members, "field 'mLlMembers'");
    view = finder.findRequiredView(source, R.id.rl_normal_members, "field 'mRlNormalMembers'");
    target.mRlNormalMembers = finder.castView(view, R.id.rl_normal_members, "field 'mRlNormalMembers'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_topview, "field 'mIdStickynavlayoutTopview'");
    target.mIdStickynavlayoutTopview = finder.castView(view, R.id.id_stickynavlayout_topview, "field 'mIdStickynavlayoutTopview'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_indicator, "field 'mIdStickynavlayoutIndicator'");
    target.mIdStickynavlayoutIndicator = finder.castView(view, R.id.id_stickynavlayout_indicator, "field 'mIdStickynavlayoutIndicator'");
    view = finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
    // mLine1 is declared as a plain View, so the lookup result is stored directly without
    // castView.
    target.mLine1 = view;
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'mIdStickynavlayoutViewpager'");
    target.mIdStickynavlayoutViewpager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'mIdStickynavlayoutViewpager'");
    view = finder.findRequiredView(source, R.id.snl_frag_task_detail, "field 'mSnlFragTaskDetail'");
    target.mSnlFragTaskDetail = finder.castView(view, R.id.snl_frag_task_detail, "field 'mSnlFragTaskDetail'");
    view = finder.findRequiredView(source, R.id.tv_topic_count, "field 'mTvTopicCount'");
    target.mTvTopicCount = finder.castView(view, R.id.tv_topic_count, "field 'mTvTopicCount'");
    view = finder.findRequiredView(source, R.id.rl_comment, "field 'mComment'");
    target.mComment = finder.castView(view, R.id.rl_comment, "field 'mComment'");
    view = finder.findRequiredView(source, R.id.rl_row_name, "field 'mRlRowName'");
    target.mRlRowName = finder.castView(view, R.id.rl_row_name, "field 'mRlRowName'");
    view = finder.findRequiredView(source, R.id.rl_btn_name, "field 'mRlBtnName'");
    target.mRlBtnName = finder.castView(view, R.id.rl_btn_name, "field 'mRlBtnName'");
    // This is the only binding that is not a view lookup. It reads the array through the source's
    // Context resources, and its length sets how many tabs the activity's pager has.
    target.mTitles = finder.getContext(source).getResources().getStringArray(R.array.normal_detail_tabs);
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own InnerUnbinder that also
   * clears its extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the bound activity until unbind runs, then drops it so that a second unbind can be
   * detected.
   */
  protected static class InnerUnbinder<T extends WorkSheetDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind runs. Null afterwards means the bindings have
     * already been cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws here, rather than silently doing nothing on a target
      // that is no longer held.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared while the reference is still held. Only after that is the target
      // reference dropped.
      unbind(target);
      target = null;
    }

    /**
     * Nulls each view field that bind assigned, in the same order. mTitles is not reset here, so
     * the string array stays on the activity.
     */
    protected void unbind(T target) {
      target.mTvWorkSheetName = null;
      target.mTvCompanyName = null;
      target.mIvAvatar = null;
      target.mTvFromApp = null;
      target.mLlFromApp = null;
      target.mEtDescription = null;
      target.mTvRowNameTips = null;
      target.mEtRowName = null;
      target.mTvAddBtnTips = null;
      target.mEtAddNewRowBtnTitle = null;
      target.mTvCharger = null;
      target.mRivChargerAvatar = null;
      target.mRlCharger = null;
      target.mTvManager = null;
      target.mGmlAdmins = null;
      target.mTvAdminsNum = null;
      target.mIvAdminRight = null;
      target.mLlAdmins = null;
      target.mRlAdmins = null;
      target.mTvMembers = null;
      target.mGmlMembers = null;
      target.mTvUnApproveCount = null;
      target.mTvMembersNum = null;
      target.mLlMembers = null;
      target.mRlNormalMembers = null;
      target.mIdStickynavlayoutTopview = null;
      target.mIdStickynavlayoutIndicator = null;
      target.mLine1 = null;
      target.mIdStickynavlayoutViewpager = null;
      target.mSnlFragTaskDetail = null;
      target.mTvTopicCount = null;
      target.mComment = null;
      target.mRlRowName = null;
      target.mRlBtnName = null;
    }
  }
}
