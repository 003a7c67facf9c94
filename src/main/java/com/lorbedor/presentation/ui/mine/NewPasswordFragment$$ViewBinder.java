/*
 * Connects NewPasswordFragment's three view fields to the inflated layout and later disconnects
 * them. bind looks up each id, casts the view to the field's type and assigns it. It then returns
 * an InnerUnbinder that nulls the same fields.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class NewPasswordFragment$$ViewBinder<T extends NewPasswordFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field name when the id is missing from the layout, so
    // a renamed id shows up at bind time.
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'mEtNewPassword'");
    target.mEtNewPassword = finder.castView(view, R.id.et_new_password, "field 'mEtNewPassword'");
    view = finder.findRequiredView(source, R.id.et_password_confirm, "field 'mEtPasswordConfirm'");
    target.mEtPasswordConfirm = finder.castView(view, R.id.et_password_confirm, "field 'mEtPasswordConfirm'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NewPasswordFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind may run only once: target is nulled afterwards, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEtNewPassword = null;
      target.mEtPasswordConfirm = null;
      target.mBtnConfirm = null;
    }
  }
}
