/*
 * Binds the system-message screen's filter RadioGroup on top of the views the base message
 * activity binder handles. The matching unbinder clears that field again after the base unbind
 * runs.
 */
package com.lorbedor.presentation.ui.message;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class MessageSystemActivity$$ViewBinder<T extends MessageSystemActivity> extends MessageBaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The base binder binds the shared views first. The cast expects its unbinder to come from
    // createUnbinder below, so that unbinding also clears mRgFilter.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // ButterKnife fails binding with this field description if rg_filter is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.rg_filter, "field 'mRgFilter'");
    target.mRgFilter = finder.castView(view, R.id.rg_filter, "field 'mRgFilter'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MessageSystemActivity> extends MessageBaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      // Runs after the base unbind, so the activity drops its last reference to the RadioGroup.
      target.mRgFilter = null;
    }
  }
}
