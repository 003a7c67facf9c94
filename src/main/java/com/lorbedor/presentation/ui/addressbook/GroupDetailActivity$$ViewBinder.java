/*
 * Binds GroupDetailActivity's @BindView fields to views in its inflated layout and clears them
 * again. bind() looks each view up by id, casts it to the field's type and stores it on the
 * target. It returns an unbinder that holds the target until unbind() nulls every field. The
 * quoted field names serve only as descriptions in the errors raised for a missing or mistyped
 * view.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;

public class GroupDetailActivity$$ViewBinder<T extends GroupDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout, so every one of these views
    // must exist in activity_group_detail. castView reports a view of the wrong class.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mGroupToolbar'");
    target.mGroupToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mGroupToolbar'");
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'mTvGroupName'");
    target.mTvGroupName = (TextView) finder.castView(view, R.id.tv_group_name, "field 'mTvGroupName'");
    view = finder.findRequiredView(source, R.id.tv_group_type, "field 'mTvGroupType'");
    target.mTvGroupType = (TextView) finder.castView(view, R.id.tv_group_type, "field 'mTvGroupType'");
    view = finder.findRequiredView(source, R.id.tv_group_company, "field 'mTvGroupCompany'");
    target.mTvGroupCompany = (TextView) finder.castView(view, R.id.tv_group_company, "field 'mTvGroupCompany'");
    view = finder.findRequiredView(source, R.id.tv_group_info, "field 'mTvGroupInfo'");
    target.mTvGroupInfo = (TextView) finder.castView(view, R.id.tv_group_info, "field 'mTvGroupInfo'");
    view = finder.findRequiredView(source, R.id.btn_apply_join, "field 'mBtnApplyJoin'");
    target.mBtnApplyJoin = (Button) finder.castView(view, R.id.btn_apply_join, "field 'mBtnApplyJoin'");
    view = finder.findRequiredView(source, R.id.btn_send_message, "field 'mBtnSendMessage'");
    target.mBtnSendMessage = (Button) finder.castView(view, R.id.btn_send_message, "field 'mBtnSendMessage'");
    view = finder.findRequiredView(source, R.id.btn_view_trends, "field 'mBtnViewTrends'");
    target.mBtnViewTrends = (Button) finder.castView(view, R.id.btn_view_trends, "field 'mBtnViewTrends'");
    view = finder.findRequiredView(source, R.id.group_member_layout, "field 'mGroupMemberLayout'");
    target.mGroupMemberLayout = (GroupMemberLayout) finder.castView(view, R.id.group_member_layout, "field 'mGroupMemberLayout'");
    view = finder.findRequiredView(source, R.id.iv_group_avatar, "field 'mIvGroupAvatar'");
    target.mIvGroupAvatar = (RoundedImageView) finder.castView(view, R.id.iv_group_avatar, "field 'mIvGroupAvatar'");
    view = finder.findRequiredView(source, R.id.tv_member_count, "field 'mTvMemberCount'");
    target.mTvMemberCount = (TextView) finder.castView(view, R.id.tv_member_count, "field 'mTvMemberCount'");
    view = finder.findRequiredView(source, R.id.iv_enterprise_symbol, "field 'mIvEnterpriseSymbol'");
    target.mIvEnterpriseSymbol = (ImageView) finder.castView(view, R.id.iv_enterprise_symbol, "field 'mIvEnterpriseSymbol'");
    view = finder.findRequiredView(source, R.id.tv_group_closed, "field 'mTvGroupClosed'");
    target.mTvGroupClosed = (TextView) finder.castView(view, R.id.tv_group_closed, "field 'mTvGroupClosed'");
    // The returned unbinder is the only handle for clearing these fields later.
    return unbinder;
  }

  /**
   * Protected so a binder for a subclass of the activity can supply an unbinder that also clears
   * its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GroupDetailActivity> implements Unbinder {
    /**
     * Non-null until unbind() runs; null marks the bindings as released.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() throws rather than passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected even if the unbinder outlives it.
      target = null;
    }

    /**
     * Nulls every field that bind() set. An override must still call this, or these fields stay
     * set.
     */
    protected void unbind(T target) {
      target.mGroupToolbar = null;
      target.mTvGroupName = null;
      target.mTvGroupType = null;
      target.mTvGroupCompany = null;
      target.mTvGroupInfo = null;
      target.mBtnApplyJoin = null;
      target.mBtnSendMessage = null;
      target.mBtnViewTrends = null;
      target.mGroupMemberLayout = null;
      target.mIvGroupAvatar = null;
      target.mTvMemberCount = null;
      target.mIvEnterpriseSymbol = null;
      target.mTvGroupClosed = null;
    }
  }
}
