/*
 * Binds GroupSettingActivity's @BindView fields to views by resource id and clears them again.
 * bind looks up each view as required, casts it to the field's type and assigns it, then returns
 * an unbinder that holds the target. Calling unbind on that unbinder nulls every bound field and
 * drops the reference to the target.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.memberlayout.CommonMemberLayout;

/**
 * T can be any subclass of GroupSettingActivity, so a subclass inherits these bindings.
 */
public class GroupSettingActivity$$ViewBinder<T extends GroupSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups and returned only after every field is assigned.
    // If a lookup fails part way, bind throws and no unbinder is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing, and castView throws when the view has
    // another type. The field-name string is used in their error messages.
    view = (View) finder.findRequiredView(source, R.id.riv_group_avatar, "field 'mRivGroupAvatar'");
    target.mRivGroupAvatar = (RoundedImageView) finder.castView(view, R.id.riv_group_avatar, "field 'mRivGroupAvatar'");
    view = (View) finder.findRequiredView(source, R.id.ll_group_avatar, "field 'mLlGroupAvatar'");
    target.mLlGroupAvatar = (LinearLayout) finder.castView(view, R.id.ll_group_avatar, "field 'mLlGroupAvatar'");
    view = (View) finder.findRequiredView(source, R.id.tv_group_name, "field 'mTvGroupName'");
    target.mTvGroupName = (TextView) finder.castView(view, R.id.tv_group_name, "field 'mTvGroupName'");
    view = (View) finder.findRequiredView(source, R.id.ll_group_name, "field 'mLlGroupName'");
    target.mLlGroupName = (LinearLayout) finder.castView(view, R.id.ll_group_name, "field 'mLlGroupName'");
    view = (View) finder.findRequiredView(source, R.id.tv_group_bulletin, "field 'mTvGroupBulletin'");
    target.mTvGroupBulletin = (TextView) finder.castView(view, R.id.tv_group_bulletin, "field 'mTvGroupBulletin'");
    view = (View) finder.findRequiredView(source, R.id.ll_mute_notifications, "field 'mLlMuteNotifications'");
    target.mLlMuteNotifications = (LinearLayout) finder.castView(view, R.id.ll_mute_notifications, "field 'mLlMuteNotifications'");
    view = (View) finder.findRequiredView(source, R.id.sb_mute_notifications, "field 'mSbMuteNotifications'");
    target.mSbMuteNotifications = (SwitchButton) finder.castView(view, R.id.sb_mute_notifications, "field 'mSbMuteNotifications'");
    view = (View) finder.findRequiredView(source, R.id.sb_need_approve, "field 'mSbNeedApprove'");
    target.mSbNeedApprove = (SwitchButton) finder.castView(view, R.id.sb_need_approve, "field 'mSbNeedApprove'");
    view = (View) finder.findRequiredView(source, R.id.ll_need_approve, "field 'mLlNeedApprove'");
    target.mLlNeedApprove = (LinearLayout) finder.castView(view, R.id.ll_need_approve, "field 'mLlNeedApprove'");
    view = (View) finder.findRequiredView(source, R.id.ll_chat_history, "field 'mLlChatHistory'");
    target.mLlChatHistory = (LinearLayout) finder.castView(view, R.id.ll_chat_history, "field 'mLlChatHistory'");
    view = (View) finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = (LinearLayout) finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
    view = (View) finder.findRequiredView(source, R.id.ll_group_bulletin, "field 'mLlGroupBulletin'");
    target.mLlGroupBulletin = (LinearLayout) finder.castView(view, R.id.ll_group_bulletin, "field 'mLlGroupBulletin'");
    view = (View) finder.findRequiredView(source, R.id.cml_members, "field 'mCmlMembers'");
    // The cast is to the raw CommonMemberLayout type, so the Contact type argument on the field is
    // not checked here.
    target.mCmlMembers = (CommonMemberLayout) finder.castView(view, R.id.cml_members, "field 'mCmlMembers'");
    view = (View) finder.findRequiredView(source, R.id.ll_group_convert, "field 'mLlGroupConvert'");
    target.mLlGroupConvert = (LinearLayout) finder.castView(view, R.id.ll_group_convert, "field 'mLlGroupConvert'");
    view = (View) finder.findRequiredView(source, R.id.tv_group_name_label, "field 'mTvGroupNameLabel'");
    target.mTvGroupNameLabel = (TextView) finder.castView(view, R.id.tv_group_name_label, "field 'mTvGroupNameLabel'");
    view = (View) finder.findRequiredView(source, R.id.sb_invite_permission, "field 'mSbInvitePermission'");
    target.mSbInvitePermission = (SwitchButton) finder.castView(view, R.id.sb_invite_permission, "field 'mSbInvitePermission'");
    view = (View) finder.findRequiredView(source, R.id.ll_invite_permission, "field 'mLlInvitePermission'");
    target.mLlInvitePermission = (LinearLayout) finder.castView(view, R.id.ll_invite_permission, "field 'mLlInvitePermission'");
    view = (View) finder.findRequiredView(source, R.id.ll_chat_mute, "field 'mLlChatMute'");
    target.mLlChatMute = (LinearLayout) finder.castView(view, R.id.ll_chat_mute, "field 'mLlChatMute'");
    view = (View) finder.findRequiredView(source, R.id.sb_chat_mute, "field 'mSbChatMute'");
    target.mSbChatMute = (SwitchButton) finder.castView(view, R.id.sb_chat_mute, "field 'mSbChatMute'");
    view = (View) finder.findRequiredView(source, R.id.ll_group_file, "field 'mLlGroupFile'");
    target.mLlGroupFile = (LinearLayout) finder.castView(view, R.id.ll_group_file, "field 'mLlGroupFile'");
    view = (View) finder.findRequiredView(source, R.id.ll_group_post, "field 'mLlGroupPost'");
    target.mLlGroupPost = (LinearLayout) finder.castView(view, R.id.ll_group_post, "field 'mLlGroupPost'");
    view = (View) finder.findRequiredView(source, R.id.ll_group_qr, "field 'mLlGroupQr'");
    target.mLlGroupQr = (LinearLayout) finder.castView(view, R.id.ll_group_qr, "field 'mLlGroupQr'");
    view = (View) finder.findRequiredView(source, R.id.ll_group_title, "field 'mLlGroupTitle'");
    target.mLlGroupTitle = (LinearLayout) finder.castView(view, R.id.ll_group_title, "field 'mLlGroupTitle'");
    view = (View) finder.findRequiredView(source, R.id.ll_group_talk_file, "field 'mLlGroupTalkFile'");
    target.mLlGroupTalkFile = (LinearLayout) finder.castView(view, R.id.ll_group_talk_file, "field 'mLlGroupTalkFile'");
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can return an unbinder of its own that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target only until unbind, after which it holds nothing.
   */
  protected static class InnerUnbinder<T extends GroupSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference means the unbinder no longer holds on to the activity after
      // unbinding.
      target = null;
    }

    /**
     * Sets every field assigned in bind back to null. Any code touching these views after this
     * point will find null.
     */
    protected void unbind(T target) {
      target.mRivGroupAvatar = null;
      target.mLlGroupAvatar = null;
      target.mTvGroupName = null;
      target.mLlGroupName = null;
      target.mTvGroupBulletin = null;
      target.mLlMuteNotifications = null;
      target.mSbMuteNotifications = null;
      target.mSbNeedApprove = null;
      target.mLlNeedApprove = null;
      target.mLlChatHistory = null;
      target.mLlContainer = null;
      target.mLlGroupBulletin = null;
      target.mCmlMembers = null;
      target.mLlGroupConvert = null;
      target.mTvGroupNameLabel = null;
      target.mSbInvitePermission = null;
      target.mLlInvitePermission = null;
      target.mLlChatMute = null;
      target.mSbChatMute = null;
      target.mLlGroupFile = null;
      target.mLlGroupPost = null;
      target.mLlGroupQr = null;
      target.mLlGroupTitle = null;
      target.mLlGroupTalkFile = null;
    }
  }
}
