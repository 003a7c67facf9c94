/*
 * Binds the start button of GuideToContactActivity by id. It returns an unbinder that clears that
 * field again.
 */
package com.lorbedor.presentation.ui.login;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class GuideToContactActivity$$ViewBinder<T extends GuideToContactActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail. The quoted text names the field in that error.
    view = (View) finder.findRequiredView(source, R.id.btn_guide_to_contact_start, "field 'mBtnGuideToContactStart'");
    target.mBtnGuideToContactStart = (Button) finder.castView(view, R.id.btn_guide_to_contact_start, "field 'mBtnGuideToContactStart'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GuideToContactActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, since the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Drops the button reference so the unbound activity holds no view.
      target.mBtnGuideToContactStart = null;
    }
  }
}
