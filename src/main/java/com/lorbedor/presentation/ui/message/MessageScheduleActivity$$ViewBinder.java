/*
 * Binds the filter radio group with id rg_filter into a MessageScheduleActivity after the parent
 * binder has bound its views. bind reuses the parent's unbinder, and unbind runs the parent's
 * cleanup before it nulls mRgFilter.
 */
package com.lorbedor.presentation.ui.message;

import android.view.View;

import com.lorbedor.R;

public class MessageScheduleActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.message.MessageScheduleActivity> extends com.lorbedor.presentation.ui.message.MessageBaseActivity$$ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    // Casting here relies on the parent's bind returning the InnerUnbinder that createUnbinder
    // builds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // Binding fails if rg_filter is missing; the description names the field in the error.
    view = finder.findRequiredView(source, R.id.rg_filter, "field 'mRgFilter'");
    target.mRgFilter = finder.castView(view, R.id.rg_filter, "field 'mRgFilter'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.message.MessageScheduleActivity> extends com.lorbedor.presentation.ui.message.MessageBaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Clears the reference so the unbound activity no longer holds the view.
      target.mRgFilter = null;
    }
  }
}
