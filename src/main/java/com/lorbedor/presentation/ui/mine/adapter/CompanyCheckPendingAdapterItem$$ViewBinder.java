/*
 * Binds a CompanyCheckPendingAdapterItem's fields through ButterKnife's Finder. Each id is looked
 * up in the source view, cast to its field type (RoundedImageView, CardView or TextView) and
 * stored on the item. Any id missing from the layout makes findRequiredView fail right away, so
 * the layout and the @BindView fields have to match. The InnerUnbinder it returns nulls those same
 * fields once and then refuses a second call.
 */
package com.lorbedor.presentation.ui.mine.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class CompanyCheckPendingAdapterItem$$ViewBinder<T extends CompanyCheckPendingAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The avatar must be a RoundedImageView in the layout, or castView fails.
    view = finder.findRequiredView(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'");
    target.mIvUserAvatar = finder.castView(view, R.id.iv_user_avatar, "field 'mIvUserAvatar'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    // Every lookup below uses the same two steps: find the required view, then cast it to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.tv_check_status, "field 'mTvCheckStatus'");
    target.mTvCheckStatus = finder.castView(view, R.id.tv_check_status, "field 'mTvCheckStatus'");
    view = finder.findRequiredView(source, R.id.tv_action_user, "field 'mTvActionUser'");
    target.mTvActionUser = finder.castView(view, R.id.tv_action_user, "field 'mTvActionUser'");
    view = finder.findRequiredView(source, R.id.tv_branch, "field 'mTvBranch'");
    target.mTvBranch = finder.castView(view, R.id.tv_branch, "field 'mTvBranch'");
    view = finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'");
    target.mTvProfession = finder.castView(view, R.id.tv_profession, "field 'mTvProfession'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail'");
    target.mTvEmail = finder.castView(view, R.id.tv_email, "field 'mTvEmail'");
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'mTvPhoneNum'");
    target.mTvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'mTvPhoneNum'");
    view = finder.findRequiredView(source, R.id.tv_action_btn, "field 'mTvActionBtn'");
    target.mTvActionBtn = finder.castView(view, R.id.tv_action_btn, "field 'mTvActionBtn'");
    // The card container is cast to CardView, the type the field declares.
    view = finder.findRequiredView(source, R.id.card_container, "field 'mCardContainer'");
    target.mCardContainer = finder.castView(view, R.id.card_container, "field 'mCardContainer'");
    // The creation-time header is bound here, and the item's bind shows or hides it for each row.
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
    target.mTvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'mTvCreateTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the item so its fields can be released; a subclass can extend the clearing through the
   * protected unbind.
   */
  protected static class InnerUnbinder<T extends CompanyCheckPendingAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws, because the first one cleared the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // After this the item is no longer referenced, which also marks the bindings as released.
      target = null;
    }

    /**
     * Clears every field that bind set, so the views are not kept alive after release.
     */
    protected void unbind(T target) {
      target.mIvUserAvatar = null;
      target.mTvUserName = null;
      target.mTvCheckStatus = null;
      target.mTvActionUser = null;
      target.mTvBranch = null;
      target.mTvProfession = null;
      target.mTvEmail = null;
      target.mTvPhoneNum = null;
      target.mTvActionBtn = null;
      target.mCardContainer = null;
      target.mTvCreateTime = null;
    }
  }
}
