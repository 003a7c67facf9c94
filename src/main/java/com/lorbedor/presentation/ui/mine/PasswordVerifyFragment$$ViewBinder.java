/*
 * Binds the three views of the password-check screen to a PasswordVerifyFragment's fields by
 * resource id, and returns an unbinder that sets those fields back to null. bind looks up each
 * view as required, casts it to the field's type and assigns it. The returned InnerUnbinder keeps
 * the target until unbind is called.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class PasswordVerifyFragment$$ViewBinder<T extends PasswordVerifyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created through the protected createUnbinder, so a subclass can return its
    // own InnerUnbinder that also clears extra fields.
    InnerUnbinder<T> inner = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'mTvForgetPassword'");
    target.mTvForgetPassword = finder.castView(view, R.id.tv_forget_password, "field 'mTvForgetPassword'");
    return inner;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PasswordVerifyFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // After the first unbind the target is null, so a second call throws and each unbinder works
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEtPassword = null;
      target.mBtnConfirm = null;
      target.mTvForgetPassword = null;
    }
  }
}
