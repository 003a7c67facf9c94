/*
 * Binds the invite fragment's view fields to the views of its inflated layout, and later clears
 * them, using ButterKnife's Finder and Unbinder contracts. bind looks up each view by resource id
 * in the given source, casts it to the field's declared type and stores it on the target. It then
 * returns an InnerUnbinder that holds that target. Calling unbind on that object nulls every field
 * that bind set, and a second call is rejected, so one bind pairs with at most one unbind.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class InviteExtendFragment$$ViewBinder<T extends InviteExtendFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that it holds the same target whose fields are
    // filled below; a subclass can supply its own through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup passes the field name as a description, so the finder's messages can name the
    // field that was being bound.
    view = finder.findRequiredView(source, R.id.tv_using_links, "field 'mTvUsingLinks'");
    target.mTvUsingLinks = finder.castView(view, R.id.tv_using_links, "field 'mTvUsingLinks'");
    view = finder.findRequiredView(source, R.id.ll_invite_extend_line_1, "field 'mLlInviteExtendLine1'");
    target.mLlInviteExtendLine1 = finder.castView(view, R.id.ll_invite_extend_line_1, "field 'mLlInviteExtendLine1'");
    view = finder.findRequiredView(source, R.id.ll_scan, "field 'mLlScan'");
    target.mLlScan = finder.castView(view, R.id.ll_scan, "field 'mLlScan'");
    view = finder.findRequiredView(source, R.id.ll_my_qrcode, "field 'mLlMyQrcode'");
    target.mLlMyQrcode = finder.castView(view, R.id.ll_my_qrcode, "field 'mLlMyQrcode'");
    // The divider is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.v_divider_top, "field 'mVDividerTop'");
    target.mVDividerTop = view;
    view = finder.findRequiredView(source, R.id.ll_invite_wechat, "field 'mLlInviteWechat'");
    target.mLlInviteWechat = finder.castView(view, R.id.ll_invite_wechat, "field 'mLlInviteWechat'");
    view = finder.findRequiredView(source, R.id.ll_invite_qq, "field 'mLlInviteQq'");
    target.mLlInviteQq = finder.castView(view, R.id.ll_invite_qq, "field 'mLlInviteQq'");
    view = finder.findRequiredView(source, R.id.ll_invite_link, "field 'mLlInviteLink'");
    target.mLlInviteLink = finder.castView(view, R.id.ll_invite_link, "field 'mLlInviteLink'");
    view = finder.findRequiredView(source, R.id.ll_invite_phone_number, "field 'mLlInvitePhoneNumber'");
    target.mLlInvitePhoneNumber = finder.castView(view, R.id.ll_invite_phone_number, "field 'mLlInvitePhoneNumber'");
    view = finder.findRequiredView(source, R.id.ll_invite_phone, "field 'mLlInvitePhone'");
    target.mLlInvitePhone = finder.castView(view, R.id.ll_invite_phone, "field 'mLlInvitePhone'");
    view = finder.findRequiredView(source, R.id.tv_invite_records, "field 'mTvInviteRecords'");
    target.mTvInviteRecords = finder.castView(view, R.id.tv_invite_records, "field 'mTvInviteRecords'");
    view = finder.findRequiredView(source, R.id.ll_invite_email, "field 'mLlInviteEmail'");
    target.mLlInviteEmail = finder.castView(view, R.id.ll_invite_email, "field 'mLlInviteEmail'");
    view = finder.findRequiredView(source, R.id.tv_invite_search, "field 'mTvInviteSearch'");
    target.mTvInviteSearch = finder.castView(view, R.id.tv_invite_search, "field 'mTvInviteSearch'");
    return unbinder;
  }

  /**
   * bind calls this once per binding; overriding it lets a subclass return an InnerUnbinder
   * subtype whose unbind(T) also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind runs; a null target afterwards marks the bindings as
   * cleared.
   */
  protected static class InnerUnbinder<T extends InviteExtendFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call throws IllegalStateException
      // rather than acting twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same thirteen fields that bind assigned, so the fragment no longer refers to those
     * views once unbinding is done.
     */
    protected void unbind(T target) {
      target.mTvUsingLinks = null;
      target.mLlInviteExtendLine1 = null;
      target.mLlScan = null;
      target.mLlMyQrcode = null;
      target.mVDividerTop = null;
      target.mLlInviteWechat = null;
      target.mLlInviteQq = null;
      target.mLlInviteLink = null;
      target.mLlInvitePhoneNumber = null;
      target.mLlInvitePhone = null;
      target.mTvInviteRecords = null;
      target.mLlInviteEmail = null;
      target.mTvInviteSearch = null;
    }
  }
}
