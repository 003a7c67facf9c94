/*
 * Binds each annotated view field of LoginActivity to the view with the matching id, and clears
 * the same fields again on unbind. bind looks up every id in source through the Finder as a
 * required view, casts it where the field type is narrower than View, and assigns it straight onto
 * the target's non-private fields. It then returns an InnerUnbinder that holds the target. The
 * first call to unbind on that object nulls every field bind set; any later call throws. The ids
 * and field names here must stay in step with the @BindView declarations in LoginActivity.
 */
package com.lorbedor.presentation.ui.login;

import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * T is bounded by LoginActivity so this code can write that activity's fields directly without
 * reflection.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only after every field is set;
    // if any required view is missing, the exception escapes and no unbinder reaches the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure. Every following pair of lines repeats this pattern: look up the view,
    // then cast it using the same id and description so that a type mismatch is reported against
    // the right field.
    view = finder.findRequiredView(source, R.id.email, "field 'mAccountView'");
    target.mAccountView = (MaterialAutoCompleteTextView) finder.castView(view, R.id.email, "field 'mAccountView'");
    view = finder.findRequiredView(source, R.id.password, "field 'mPasswordView'");
    target.mPasswordView = (MaterialEditText) finder.castView(view, R.id.password, "field 'mPasswordView'");
    view = finder.findRequiredView(source, R.id.btn_login_sign_in, "field 'btnSignIn'");
    target.btnSignIn = (Button) finder.castView(view, R.id.btn_login_sign_in, "field 'btnSignIn'");
    view = finder.findRequiredView(source, R.id.img_login_cube_layout, "field 'mCubeGridImageView'");
    target.mCubeGridImageView = (ImageView) finder.castView(view, R.id.img_login_cube_layout, "field 'mCubeGridImageView'");
    view = finder.findRequiredView(source, R.id.rl_login_bottom_layout, "field 'mBottomLayout'");
    // Fields declared as plain View take the found view without a cast, so a widget of any type
    // with this id is accepted.
    target.mBottomLayout = view;
    view = finder.findRequiredView(source, R.id.iv_square_earth, "field 'mIvSquareEarth'");
    target.mIvSquareEarth = (ImageView) finder.castView(view, R.id.iv_square_earth, "field 'mIvSquareEarth'");
    view = finder.findRequiredView(source, R.id.prl_percent, "field 'mPercentRelativeLayout'");
    target.mPercentRelativeLayout = (PercentRelativeLayout) finder.castView(view, R.id.prl_percent, "field 'mPercentRelativeLayout'");
    view = finder.findRequiredView(source, R.id.email_login_form, "field 'mLoginFormLayout'");
    target.mLoginFormLayout = view;
    view = finder.findRequiredView(source, R.id.ll_login_third, "field 'mLoginThirdLayout'");
    target.mLoginThirdLayout = view;
    view = finder.findRequiredView(source, R.id.iv_login_wechat, "field 'mWechatLogin'");
    target.mWechatLogin = view;
    view = finder.findRequiredView(source, R.id.login_divider, "field 'mLoginDivider'");
    target.mLoginDivider = view;
    view = finder.findRequiredView(source, R.id.iv_login_xiaomi, "field 'mXiaomiLogin'");
    target.mXiaomiLogin = view;
    view = finder.findRequiredView(source, R.id.tv_third_login_label, "field 'mThirdLoginLabel'");
    target.mThirdLoginLabel = (TextView) finder.castView(view, R.id.tv_third_login_label, "field 'mThirdLoginLabel'");
    view = finder.findRequiredView(source, R.id.tv_privacy_policies, "field 'mTvPrivacyPolicies'");
    target.mTvPrivacyPolicies = (TextView) finder.castView(view, R.id.tv_privacy_policies, "field 'mTvPrivacyPolicies'");
    view = finder.findRequiredView(source, R.id.tv_login_forget_password, "field 'mTvLoginForgetPassword'");
    target.mTvLoginForgetPassword = (TextView) finder.castView(view, R.id.tv_login_forget_password, "field 'mTvLoginForgetPassword'");
    view = finder.findRequiredView(source, R.id.tv_login_register, "field 'mTvLoginRegister'");
    target.mTvLoginRegister = (TextView) finder.castView(view, R.id.tv_login_register, "field 'mTvLoginRegister'");
    view = finder.findRequiredView(source, R.id.fl_login_qq, "field 'mFlLoginQq'");
    target.mFlLoginQq = (FrameLayout) finder.castView(view, R.id.fl_login_qq, "field 'mFlLoginQq'");
    view = finder.findRequiredView(source, R.id.tv_login_tip, "field 'mTvLoginTip'");
    target.mTvLoginTip = (TextView) finder.castView(view, R.id.tv_login_tip, "field 'mTvLoginTip'");
    view = finder.findRequiredView(source, R.id.tv_private_setting, "field 'mTvPrivateSetting'");
    target.mTvPrivateSetting = (TextView) finder.castView(view, R.id.tv_private_setting, "field 'mTvPrivateSetting'");
    view = finder.findRequiredView(source, R.id.ll_privacy_policies, "field 'mLlPrivacyPolicies'");
    target.mLlPrivacyPolicies = (LinearLayout) finder.castView(view, R.id.ll_privacy_policies, "field 'mLlPrivacyPolicies'");
    view = finder.findRequiredView(source, R.id.tv_switch_login_type, "field 'mTvSwitchLoginType'");
    target.mTvSwitchLoginType = (TextView) finder.castView(view, R.id.tv_switch_login_type, "field 'mTvSwitchLoginType'");
    view = finder.findRequiredView(source, R.id.cb_privacy_policies, "field 'mCbPrivacyPolicies'");
    target.mCbPrivacyPolicies = (CheckBox) finder.castView(view, R.id.cb_privacy_policies, "field 'mCbPrivacyPolicies'");
    view = finder.findRequiredView(source, R.id.tv_privacy_policies2, "field 'mTvPrivacyPolicies2'");
    target.mTvPrivacyPolicies2 = (TextView) finder.castView(view, R.id.tv_privacy_policies2, "field 'mTvPrivacyPolicies2'");
    view = finder.findRequiredView(source, R.id.ll_privacy_agreement, "field 'mLlPrivacyAgreement'");
    target.mLlPrivacyAgreement = (LinearLayout) finder.castView(view, R.id.ll_privacy_agreement, "field 'mLlPrivacyAgreement'");
    view = finder.findRequiredView(source, R.id.rl_private_setting, "field 'mRlPrivateSetting'");
    target.mRlPrivateSetting = (RelativeLayout) finder.castView(view, R.id.rl_private_setting, "field 'mRlPrivateSetting'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement'");
    target.mTvAgreement = (TextView) finder.castView(view, R.id.tv_agreement, "field 'mTvAgreement'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    /**
     * Holds the bound activity until the first unbind; null afterwards marks the bindings as
     * already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails loudly instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared while the reference is still held, so an override of unbind(T)
      // receives the live target; only then is the reference dropped.
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the set of fields that bind assigned, so the activity no longer holds
     * references to its views; a field added to bind must also be added here.
     */
    protected void unbind(T target) {
      target.mAccountView = null;
      target.mPasswordView = null;
      target.btnSignIn = null;
      target.mCubeGridImageView = null;
      target.mBottomLayout = null;
      target.mIvSquareEarth = null;
      target.mPercentRelativeLayout = null;
      target.mLoginFormLayout = null;
      target.mLoginThirdLayout = null;
      target.mWechatLogin = null;
      target.mLoginDivider = null;
      target.mXiaomiLogin = null;
      target.mThirdLoginLabel = null;
      target.mTvPrivacyPolicies = null;
      target.mTvLoginForgetPassword = null;
      target.mTvLoginRegister = null;
      target.mFlLoginQq = null;
      target.mTvLoginTip = null;
      target.mTvPrivateSetting = null;
      target.mLlPrivacyPolicies = null;
      target.mTvSwitchLoginType = null;
      target.mCbPrivacyPolicies = null;
      target.mTvPrivacyPolicies2 = null;
      target.mLlPrivacyAgreement = null;
      target.mRlPrivateSetting = null;
      target.mTvAgreement = null;
    }
  }
}
