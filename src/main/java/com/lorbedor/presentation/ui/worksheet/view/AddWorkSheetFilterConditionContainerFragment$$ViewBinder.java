/*
 * Binds the fragment's view fields. bind() finds the required fl_container view in the source,
 * casts it to the field's type and stores it in target.mFlContainer. It then returns an
 * InnerUnbinder that clears that field again. The unbinder works once: its first unbind() nulls
 * its target reference, so a second call throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AddWorkSheetFilterConditionContainerFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.view.AddWorkSheetFilterConditionContainerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the source; the quoted description names
    // the field in that error message.
    view = finder.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'");
    target.mFlContainer = finder.castView(view, R.id.fl_container, "field 'mFlContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.view.AddWorkSheetFilterConditionContainerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so repeated calls are rejected instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mFlContainer = null;
    }
  }
}
