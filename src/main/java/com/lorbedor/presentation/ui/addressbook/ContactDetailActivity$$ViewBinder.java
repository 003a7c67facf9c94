/*
 * Binds every view field that ContactDetailActivity reads from its layout, and returns an Unbinder
 * that can clear those fields once. bind looks up each required view by resource id in the given
 * source, casts it to the field's type and stores it on the target, so every field is set before
 * the activity uses it. InnerUnbinder keeps the target until unbind() nulls the same fields and
 * drops its own reference. The quoted field names are used only to describe a failed lookup or
 * cast.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class ContactDetailActivity$$ViewBinder<T extends ContactDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built through the overridable createUnbinder hook, so a subclass binder can
    // return its own InnerUnbinder subclass and also clear extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the field if the id is absent from the source.
    // castView fails if the found view is not of the field's type, so a layout change shows up as
    // an error at bind time rather than later.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mContactToolbar'");
    target.mContactToolbar = finder.castView(view, R.id.toolbar, "field 'mContactToolbar'");
    view = finder.findRequiredView(source, R.id.rl_phone, "field 'mRlPhone'");
    target.mRlPhone = finder.castView(view, R.id.rl_phone, "field 'mRlPhone'");
    view = finder.findRequiredView(source, R.id.rl_email, "field 'mRlEmail'");
    target.mRlEmail = finder.castView(view, R.id.rl_email, "field 'mRlEmail'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'");
    target.mTvProfession = finder.castView(view, R.id.tv_profession, "field 'mTvProfession'");
    view = finder.findRequiredView(source, R.id.btn_send_message, "field 'mBtnSendMessage'");
    target.mBtnSendMessage = finder.castView(view, R.id.btn_send_message, "field 'mBtnSendMessage'");
    view = finder.findRequiredView(source, R.id.btn_view_trends, "field 'mBtnViewTrends'");
    target.mBtnViewTrends = finder.castView(view, R.id.btn_view_trends, "field 'mBtnViewTrends'");
    view = finder.findRequiredView(source, R.id.iv_phone_icon, "field 'mIvPhoneIcon'");
    target.mIvPhoneIcon = finder.castView(view, R.id.iv_phone_icon, "field 'mIvPhoneIcon'");
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'mTvPhoneNum'");
    target.mTvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'mTvPhoneNum'");
    view = finder.findRequiredView(source, R.id.iv_email_icon, "field 'mIvEmailIcon'");
    target.mIvEmailIcon = finder.castView(view, R.id.iv_email_icon, "field 'mIvEmailIcon'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail'");
    target.mTvEmail = finder.castView(view, R.id.tv_email, "field 'mTvEmail'");
    view = finder.findRequiredView(source, R.id.tv_more_info, "field 'mTvMoreInfo'");
    target.mTvMoreInfo = finder.castView(view, R.id.tv_more_info, "field 'mTvMoreInfo'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.btn_agree, "field 'mBtnAgree'");
    target.mBtnAgree = finder.castView(view, R.id.btn_agree, "field 'mBtnAgree'");
    view = finder.findRequiredView(source, R.id.iv_phone_more, "field 'mIvPhoneMore'");
    target.mIvPhoneMore = finder.castView(view, R.id.iv_phone_more, "field 'mIvPhoneMore'");
    // The divider field is a plain View, so the found view is stored directly without a cast.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.btn_refuse, "field 'mBtnRefuse'");
    target.mBtnRefuse = finder.castView(view, R.id.btn_refuse, "field 'mBtnRefuse'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd'");
    target.mBtnAdd = finder.castView(view, R.id.btn_add, "field 'mBtnAdd'");
    return unbinder;
  }

  /**
   * A protected factory, so subclasses can replace the unbinder type without rewriting bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity only until unbind(), so a cleared unbinder no longer keeps the
   * activity reachable.
   */
  protected static class InnerUnbinder<T extends ContactDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target makes the unbinder single-use and releases the activity reference.
      target = null;
    }

    /**
     * Must list the same fields that bind assigns. A field bound above but missing here would keep
     * its view after unbind.
     */
    protected void unbind(T target) {
      target.mContactToolbar = null;
      target.mRlPhone = null;
      target.mRlEmail = null;
      target.mTvName = null;
      target.mTvCompany = null;
      target.mTvProfession = null;
      target.mBtnSendMessage = null;
      target.mBtnViewTrends = null;
      target.mIvPhoneIcon = null;
      target.mTvPhoneNum = null;
      target.mIvEmailIcon = null;
      target.mTvEmail = null;
      target.mTvMoreInfo = null;
      target.mIvAvatar = null;
      target.mBtnAgree = null;
      target.mIvPhoneMore = null;
      target.mVDivider = null;
      target.mBtnRefuse = null;
      target.mBtnAdd = null;
    }
  }
}
