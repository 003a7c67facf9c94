/*
 * Binds this activity's @BindView fields: bind looks up each id in the source view tree, casts the
 * view to the field's type and stores it, then returns an InnerUnbinder that clears the same
 * fields. findRequiredView fails when an id is absent from the layout, and the quoted field name
 * goes into that error message. castView checks that the view fits the declared type. The unbinder
 * can be used only once.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SecuritySettingActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.mine.SecuritySettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first and holds the target that its unbind later clears.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_security_password, "field 'mTvPassword'");
    target.mTvPassword = finder.castView(view, R.id.tv_security_password, "field 'mTvPassword'");
    view = finder.findRequiredView(source, R.id.tv_security_mobile_content, "field 'mTvMobileContent'");
    target.mTvMobileContent = finder.castView(view, R.id.tv_security_mobile_content, "field 'mTvMobileContent'");
    view = finder.findRequiredView(source, R.id.tv_security_mobile_bind, "field 'mTvMobileBind'");
    target.mTvMobileBind = finder.castView(view, R.id.tv_security_mobile_bind, "field 'mTvMobileBind'");
    view = finder.findRequiredView(source, R.id.rl_security_mobile_number, "field 'mRlMobileNumber'");
    target.mRlMobileNumber = finder.castView(view, R.id.rl_security_mobile_number, "field 'mRlMobileNumber'");
    view = finder.findRequiredView(source, R.id.tv_security_email_content, "field 'mTvEmailContent'");
    target.mTvEmailContent = finder.castView(view, R.id.tv_security_email_content, "field 'mTvEmailContent'");
    view = finder.findRequiredView(source, R.id.tv_security_email_bind, "field 'mTvEmailBind'");
    target.mTvEmailBind = finder.castView(view, R.id.tv_security_email_bind, "field 'mTvEmailBind'");
    view = finder.findRequiredView(source, R.id.rl_security_email, "field 'mRlEmail'");
    target.mRlEmail = finder.castView(view, R.id.rl_security_email, "field 'mRlEmail'");
    view = finder.findRequiredView(source, R.id.tv_security_mobile_label, "field 'mTvSecurityMobileLabel'");
    target.mTvSecurityMobileLabel = finder.castView(view, R.id.tv_security_mobile_label, "field 'mTvSecurityMobileLabel'");
    view = finder.findRequiredView(source, R.id.tv_security_email_label, "field 'mTvSecurityEmailLabel'");
    target.mTvSecurityEmailLabel = finder.castView(view, R.id.tv_security_email_label, "field 'mTvSecurityEmailLabel'");
    view = finder.findRequiredView(source, R.id.tv_send_verify_msg, "field 'mTvSendVerifyMsg'");
    target.mTvSendVerifyMsg = finder.castView(view, R.id.tv_send_verify_msg, "field 'mTvSendVerifyMsg'");
    view = finder.findRequiredView(source, R.id.iv_email_verify_notify, "field 'mIvEmailVerifyNotify'");
    // The field is declared as plain View, so the found view is stored without a cast.
    target.mIvEmailVerifyNotify = view;
    view = finder.findRequiredView(source, R.id.ll_verify, "field 'mLlVerify'");
    target.mLlVerify = finder.castView(view, R.id.ll_verify, "field 'mLlVerify'");
    return unbinder;
  }

  /**
   * A protected hook, so a binder for a subclass can return its own unbinder that also clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.mine.SecuritySettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference keeps the unbinder from holding the activity after its views are
      // cleared.
      target = null;
    }

    /**
     * Must clear exactly the fields that bind assigns. A field added to bind but not here would
     * keep its view after unbind.
     */
    protected void unbind(T target) {
      target.mTvPassword = null;
      target.mTvMobileContent = null;
      target.mTvMobileBind = null;
      target.mRlMobileNumber = null;
      target.mTvEmailContent = null;
      target.mTvEmailBind = null;
      target.mRlEmail = null;
      target.mTvSecurityMobileLabel = null;
      target.mTvSecurityEmailLabel = null;
      target.mTvSendVerifyMsg = null;
      target.mIvEmailVerifyNotify = null;
      target.mLlVerify = null;
    }
  }
}
