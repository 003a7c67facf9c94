/*
 * Links BindEmailFragment's email field and confirm button to the views with those ids in the
 * given source, and returns an unbinder that clears both fields. bind must run before the fragment
 * touches the fields. After unbind the target reference is null, so a second unbind throws
 * IllegalStateException instead of clearing again.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class BindEmailFragment$$ViewBinder<T extends BindEmailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_email, "field 'mEtEmail'");
    target.mEtEmail = finder.castView(view, R.id.et_email, "field 'mEtEmail'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
    return unbinder;
  }

  /**
   * This factory can be overridden so that a subclass binder returns an unbinder that also clears
   * its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BindEmailFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEtEmail = null;
      target.mBtnConfirm = null;
    }
  }
}
