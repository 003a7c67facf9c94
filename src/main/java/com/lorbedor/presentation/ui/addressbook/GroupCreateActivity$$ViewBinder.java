/*
 * Fills the seven view fields of a GroupCreateActivity from its layout and hands back an object
 * that can later clear them. bind() looks up each view by its id and casts it to the field's type,
 * then stores the target in an InnerUnbinder. unbind() nulls the same seven fields and drops the
 * target, so it must follow a bind and can run only once.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class GroupCreateActivity$$ViewBinder<T extends GroupCreateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and keeps a reference to the target, which its
    // unbind() later clears.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is looked up by id and then cast to the field's declared type; the quoted string
    // names the field so a lookup or cast error can say which binding failed.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbarCreate'");
    target.mToolbarCreate = finder.castView(view, R.id.toolbar, "field 'mToolbarCreate'");
    view = finder.findRequiredView(source, R.id.ll_group_company, "field 'mLlGroupCompany'");
    target.mLlGroupCompany = finder.castView(view, R.id.ll_group_company, "field 'mLlGroupCompany'");
    view = finder.findRequiredView(source, R.id.et_group_name, "field 'mEtGroupName'");
    target.mEtGroupName = finder.castView(view, R.id.et_group_name, "field 'mEtGroupName'");
    view = finder.findRequiredView(source, R.id.et_group_introduce, "field 'mEtGroupIntroduce'");
    target.mEtGroupIntroduce = finder.castView(view, R.id.et_group_introduce, "field 'mEtGroupIntroduce'");
    view = finder.findRequiredView(source, R.id.iv_group_avatar, "field 'mIvGroupAvatar'");
    target.mIvGroupAvatar = finder.castView(view, R.id.iv_group_avatar, "field 'mIvGroupAvatar'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
    view = finder.findRequiredView(source, R.id.iv_toolbar_bg, "field 'mIvToolbarBg'");
    target.mIvToolbarBg = finder.castView(view, R.id.iv_toolbar_bg, "field 'mIvToolbarBg'");
    return unbinder;
  }

  /**
   * Kept separate from bind() so a subclass can return its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GroupCreateActivity> implements Unbinder {
    private T target;
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call fails here rather than
      // touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind() set, so the activity stops holding its views once unbound.
     */
    protected void unbind(T target) {
      target.mToolbarCreate = null;
      target.mLlGroupCompany = null;
      target.mEtGroupName = null;
      target.mEtGroupIntroduce = null;
      target.mIvGroupAvatar = null;
      target.mTvCompanyName = null;
      target.mIvToolbarBg = null;
    }
  }
}
