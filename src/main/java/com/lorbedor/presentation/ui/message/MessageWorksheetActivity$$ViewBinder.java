/*
 * ButterKnife binder that extends the base activity's binder with one required view, the filter
 * RadioGroup. bind calls the parent first, which creates the unbinder through the overridden
 * createUnbinder, and then looks up rg_filter. unbind clears this field after the parent clears
 * its own.
 */
package com.lorbedor.presentation.ui.message;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class MessageWorksheetActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.message.MessageWorksheetActivity> extends com.lorbedor.presentation.ui.message.MessageBaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    MessageWorksheetActivity$$ViewBinder.InnerUnbinder unbinder = (MessageWorksheetActivity$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);

    // View binding 1 of 1
    View view;
    // findRequiredView fails when rg_filter is absent from the bound views, so the activity's
    // views must include it.
    view = finder.findRequiredView(source, R.id.rg_filter, "field 'mRgFilter'");
    target.mRgFilter = finder.castView(view, R.id.rg_filter, "field 'mRgFilter'");

    return unbinder;
  }

  @Override
  protected MessageWorksheetActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(
      T target) {
    // Because the parent's bind builds its unbinder through this method, the cast to this class's
    // InnerUnbinder in bind holds.
    return new MessageWorksheetActivity$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.message.MessageWorksheetActivity> extends com.lorbedor.presentation.ui.message.MessageBaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(final T target) {
      super(target);
    }

    @Override
    protected void unbind(final T target) {
      super.unbind(target);

      target.mRgFilter = null;
    }
  }
}
