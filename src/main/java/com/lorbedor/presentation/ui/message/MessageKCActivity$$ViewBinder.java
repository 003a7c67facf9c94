/*
 * Binds the filter RadioGroup of MessageKCActivity after the base activity binder has bound its
 * shared views, and nulls it on unbind. The superclass call creates the unbinder through the
 * createUnbinder override, and the nested unbinder clears the parent's fields before this one.
 */
package com.lorbedor.presentation.ui.message;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class MessageKCActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.message.MessageKCActivity> extends com.lorbedor.presentation.ui.message.MessageBaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The cast is valid because super.bind obtains its unbinder from createUnbinder below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rg_filter, "field 'mRgFilter'");
    target.mRgFilter = finder.castView(view, R.id.rg_filter, "field 'mRgFilter'");
    return unbinder;
  }

  /**
   * Returning this subclass's unbinder is what lets unbind also reset mRgFilter.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.message.MessageKCActivity> extends com.lorbedor.presentation.ui.message.MessageBaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mRgFilter = null;
    }
  }
}
