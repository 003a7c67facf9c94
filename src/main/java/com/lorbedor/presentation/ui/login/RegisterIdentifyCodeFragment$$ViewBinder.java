/*
 * Wires the fragment's view fields to views in its layout and later clears them. bind finds each
 * required view by its id in source through the Finder, casts it to the field's type and assigns
 * it. It then returns an InnerUnbinder holding the same fragment, and calling unbind on that
 * object sets all six fields back to null.
 */
package com.lorbedor.presentation.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RegisterIdentifyCodeFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup uses the required variant, and the quoted text names the target field in the
    // lookup's failure message.
    view = finder.findRequiredView(source, R.id.tv_register_identify_code_send_to, "field 'mTvRegisterIdentifyCodeSendTo'");
    target.mTvRegisterIdentifyCodeSendTo = finder.castView(view, R.id.tv_register_identify_code_send_to, "field 'mTvRegisterIdentifyCodeSendTo'");
    view = finder.findRequiredView(source, R.id.et_register_identify_code, "field 'mEtRegisterIdentifyCode'");
    target.mEtRegisterIdentifyCode = finder.castView(view, R.id.et_register_identify_code, "field 'mEtRegisterIdentifyCode'");
    view = finder.findRequiredView(source, R.id.tv_send_register_code_left_time, "field 'mTvSendRegisterCodeLeftTime'");
    target.mTvSendRegisterCodeLeftTime = finder.castView(view, R.id.tv_send_register_code_left_time, "field 'mTvSendRegisterCodeLeftTime'");
    view = finder.findRequiredView(source, R.id.btn_register_next_step, "field 'mBtnRegisterNextStep'");
    target.mBtnRegisterNextStep = finder.castView(view, R.id.btn_register_next_step, "field 'mBtnRegisterNextStep'");
    view = finder.findRequiredView(source, R.id.tv_register_voice_identify_code, "field 'mTvRegisterVoiceIdentifyCode'");
    target.mTvRegisterVoiceIdentifyCode = finder.castView(view, R.id.tv_register_voice_identify_code, "field 'mTvRegisterVoiceIdentifyCode'");
    view = finder.findRequiredView(source, R.id.ll_voice_code_layout, "field 'mVoiceCodeLayout'");
    // No cast is needed here because mVoiceCodeLayout is declared as a plain View.
    target.mVoiceCodeLayout = view;
    return unbinder;
  }

  /**
   * Kept as a separate protected method so a subclass binder can return its own InnerUnbinder
   * subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound flag: the first unbind nulls it, so a second call
      // throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvRegisterIdentifyCodeSendTo = null;
      target.mEtRegisterIdentifyCode = null;
      target.mTvSendRegisterCodeLeftTime = null;
      target.mBtnRegisterNextStep = null;
      target.mTvRegisterVoiceIdentifyCode = null;
      target.mVoiceCodeLayout = null;
    }
  }
}
