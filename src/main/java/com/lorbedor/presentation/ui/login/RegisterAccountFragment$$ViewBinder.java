/*
 * Binds the seven views of RegisterAccountFragment to its fields and clears them again. bind finds
 * each view by id in source and assigns it, casting to the field type where needed. The returned
 * unbinder keeps the target until unbind nulls the same seven fields.
 */
package com.lorbedor.presentation.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RegisterAccountFragment$$ViewBinder<T extends RegisterAccountFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, naming the quoted field, when the id is missing from the layout, so
    // the layout must contain all seven ids.
    view = finder.findRequiredView(source, R.id.tv_register_country, "field 'mTvRegisterCountry'");
    target.mTvRegisterCountry = finder.castView(view, R.id.tv_register_country, "field 'mTvRegisterCountry'");
    view = finder.findRequiredView(source, R.id.et_register_phone_num, "field 'mEtRegisterPhoneNum'");
    target.mEtRegisterPhoneNum = finder.castView(view, R.id.et_register_phone_num, "field 'mEtRegisterPhoneNum'");
    view = finder.findRequiredView(source, R.id.btn_register_next_step, "field 'mBtnRegisterNextStep'");
    target.mBtnRegisterNextStep = finder.castView(view, R.id.btn_register_next_step, "field 'mBtnRegisterNextStep'");
    view = finder.findRequiredView(source, R.id.rl_register_country, "field 'mRlRegisterCountry'");
    target.mRlRegisterCountry = finder.castView(view, R.id.rl_register_country, "field 'mRlRegisterCountry'");
    view = finder.findRequiredView(source, R.id.tv_register_country_code, "field 'mTvRegisterCountryCode'");
    target.mTvRegisterCountryCode = finder.castView(view, R.id.tv_register_country_code, "field 'mTvRegisterCountryCode'");
    view = finder.findRequiredView(source, R.id.tv_using_agreement, "field 'mTvUsingAgreement'");
    target.mTvUsingAgreement = finder.castView(view, R.id.tv_using_agreement, "field 'mTvUsingAgreement'");
    view = finder.findRequiredView(source, R.id.ll_agreement_layout, "field 'mAgreementLayout'");
    // The agreement field is a plain View, so it takes the found view with no cast.
    target.mAgreementLayout = view;
    return unbinder;
  }

  /**
   * Factory hook, so a subclass of this binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RegisterAccountFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing twice throws; after the first call target is null and this unbinder cannot be
      // reused.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses can override this hook, and the final unbind guarantees it runs at most once per
     * target.
     */
    protected void unbind(T target) {
      target.mTvRegisterCountry = null;
      target.mEtRegisterPhoneNum = null;
      target.mBtnRegisterNextStep = null;
      target.mRlRegisterCountry = null;
      target.mTvRegisterCountryCode = null;
      target.mTvUsingAgreement = null;
      target.mAgreementLayout = null;
    }
  }
}
