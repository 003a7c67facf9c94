/*
 * Connects JoinCompanyActivity's seven annotated view fields to the views in its layout, and
 * disconnects them later. bind() finds each resource id as a required view in the source, casts it
 * to the field's type, and stores it on the target. The quoted field name is passed along as the
 * description for each lookup. bind() returns an InnerUnbinder that holds the target; its unbind()
 * nulls all seven fields and drops the target, and a second call throws.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class JoinCompanyActivity$$ViewBinder<T extends JoinCompanyActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, and its target is the same object whose fields
    // are filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_company_code, "field 'mEtCompanyCode'");
    target.mEtCompanyCode = finder.castView(view, R.id.et_company_code, "field 'mEtCompanyCode'");
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'mEtVerifyCode'");
    target.mEtVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'mEtVerifyCode'");
    view = finder.findRequiredView(source, R.id.iv_verify_code_img, "field 'mIvVerifyCodeImg'");
    target.mIvVerifyCodeImg = finder.castView(view, R.id.iv_verify_code_img, "field 'mIvVerifyCodeImg'");
    view = finder.findRequiredView(source, R.id.tv_another, "field 'mTvAnother'");
    target.mTvAnother = finder.castView(view, R.id.tv_another, "field 'mTvAnother'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext'");
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
    view = finder.findRequiredView(source, R.id.tv_jump_join, "field 'mTvJumpJoin'");
    target.mTvJumpJoin = finder.castView(view, R.id.tv_jump_join, "field 'mTvJumpJoin'");
    view = finder.findRequiredView(source, R.id.tv_no_company_code, "field 'mTvNoCompanyCode'");
    target.mTvNoCompanyCode = finder.castView(view, R.id.tv_no_company_code, "field 'mTvNoCompanyCode'");
    return unbinder;
  }

  /**
   * An overridable hook, so a subclass can return its own InnerUnbinder, for example one that
   * clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends JoinCompanyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, which makes a repeated call fail here instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same seven fields that bind() set, in the same order; any new binding needs a
     * matching line here.
     */
    protected void unbind(T target) {
      target.mEtCompanyCode = null;
      target.mEtVerifyCode = null;
      target.mIvVerifyCodeImg = null;
      target.mTvAnother = null;
      target.mBtnNext = null;
      target.mTvJumpJoin = null;
      target.mTvNoCompanyCode = null;
    }
  }
}
