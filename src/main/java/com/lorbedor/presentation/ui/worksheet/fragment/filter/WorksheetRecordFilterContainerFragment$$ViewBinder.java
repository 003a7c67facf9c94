/*
 * Binds the fragment's fl_container view into its mFlContainer field and returns an unbinder that
 * clears that field again.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorksheetRecordFilterContainerFragment$$ViewBinder<T extends WorksheetRecordFilterContainerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field for the error raised when fl_container is missing
    // from the source.
    view = finder.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'");
    target.mFlContainer = finder.castView(view, R.id.fl_container, "field 'mFlContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorksheetRecordFilterContainerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing the
      // field twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      target.mFlContainer = null;
    }
  }
}
