/*
 * Binds PriceDialog's four TextView fields from an inflated view by resource id and returns an
 * unbinder that later clears them.
 */
package com.lorbedor.presentation.ui.app.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PriceDialog$$ViewBinder<T extends PriceDialog> implements ViewBinder<T> {
  /**
   * Each lookup is required, so a layout lacking any of the four ids fails here with the quoted
   * field name in the error, instead of leaving a null field for the dialog's switch to hit.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_go_to_web, "field 'mTvGoToWeb'");
    target.mTvGoToWeb = finder.castView(view, R.id.tv_go_to_web, "field 'mTvGoToWeb'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PriceDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinding is one-shot: the target is nulled after its fields are cleared, so a second call
     * throws instead of touching a released dialog.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the four fields that bind set, so the dialog stops holding the views.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvContent = null;
      target.mTvGoToWeb = null;
      target.mTvPhone = null;
    }
  }
}
