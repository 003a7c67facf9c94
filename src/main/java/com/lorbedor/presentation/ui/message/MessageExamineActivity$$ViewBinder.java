/*
 * Binds the filter RadioGroup of MessageExamineActivity on top of the views the base activity
 * binder already handles, and clears it again on unbind. bind lets the superclass bind the shared
 * fields and build the unbinder first, then looks up R.id.rg_filter as a required view. The nested
 * unbinder chains to the parent before nulling its own field.
 */
package com.lorbedor.presentation.ui.message;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class MessageExamineActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.message.MessageExamineActivity> extends com.lorbedor.presentation.ui.message.MessageBaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The superclass builds its unbinder through createUnbinder, which is overridden below, so the
    // cast to this class's InnerUnbinder holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rg_filter, "field 'mRgFilter'");
    target.mRgFilter = finder.castView(view, R.id.rg_filter, "field 'mRgFilter'");
    return unbinder;
  }

  /**
   * Overriding this is what makes unbinding also clear mRgFilter, not only the inherited fields.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.message.MessageExamineActivity> extends com.lorbedor.presentation.ui.message.MessageBaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mRgFilter = null;
    }
  }
}
