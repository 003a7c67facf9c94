/*
 * Attaches the register-set-password fragment's name field, password field and finish button to
 * its fields by looking up each required view in the given source and casting it. It returns an
 * unbinder that holds the fragment until unbind() nulls those three fields again. Unbinding works
 * once: a second call throws because the held target has already been cleared.
 */
package com.lorbedor.presentation.ui.login;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RegisterSetPasswordFragment$$ViewBinder<T extends RegisterSetPasswordFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it captures the target even though it is
    // returned only after all three fields are set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_register_set_password_name, "field 'mEtRegisterSetPasswordName'");
    target.mEtRegisterSetPasswordName = finder.castView(view, R.id.et_register_set_password_name, "field 'mEtRegisterSetPasswordName'");
    view = finder.findRequiredView(source, R.id.et_register_set_password, "field 'mEtRegisterSetPassword'");
    target.mEtRegisterSetPassword = finder.castView(view, R.id.et_register_set_password, "field 'mEtRegisterSetPassword'");
    view = finder.findRequiredView(source, R.id.btn_register_finish, "field 'mBtnRegisterFinish'");
    target.mBtnRegisterFinish = finder.castView(view, R.id.btn_register_finish, "field 'mBtnRegisterFinish'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass can supply an unbinder that clears extra fields by overriding
   * unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RegisterSetPasswordFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind() already ran; failing loudly here stops a double unbind from
      // going unnoticed.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing is what makes the next call hit the already-cleared
      // check.
      target = null;
    }

    protected void unbind(T target) {
      target.mEtRegisterSetPasswordName = null;
      target.mEtRegisterSetPassword = null;
      target.mBtnRegisterFinish = null;
    }
  }
}
