/*
 * Binds the task-message screen's filter RadioGroup on top of the base message activity's views.
 * Its unbinder clears that field after the base unbind.
 */
package com.lorbedor.presentation.ui.message;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class MessageTaskActivity$$ViewBinder<T extends MessageTaskActivity> extends MessageBaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The base binder binds the shared views first. The cast relies on createUnbinder supplying
    // this InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.rg_filter, "field 'mRgFilter'");
    target.mRgFilter = finder.castView(view, R.id.rg_filter, "field 'mRgFilter'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MessageTaskActivity> extends MessageBaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      // Clearing the field after the base unbind leaves the activity holding no reference to the
      // RadioGroup.
      target.mRgFilter = null;
    }
  }
}
