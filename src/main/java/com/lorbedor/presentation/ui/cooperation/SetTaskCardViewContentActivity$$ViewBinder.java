/*
 * Binds the SwitchButton field mSwOnlyShowMyCharge to the view with id sw_only_show_my_charge and
 * returns an unbinder that later sets it back to null. bind finds the required view, casts it and
 * assigns it. InnerUnbinder drops its target on the first unbind, so a second unbind call throws
 * IllegalStateException.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

public class SetTaskCardViewContentActivity$$ViewBinder<T extends SetTaskCardViewContentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sw_only_show_my_charge, "field 'mSwOnlyShowMyCharge'");
    // castView fails when the view with this id is not a SwitchButton, and the error names the
    // field.
    target.mSwOnlyShowMyCharge = (SwitchButton) finder.castView(view, R.id.sw_only_show_my_charge, "field 'mSwOnlyShowMyCharge'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SetTaskCardViewContentActivity> implements Unbinder {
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
      target.mSwOnlyShowMyCharge = null;
    }
  }
}
