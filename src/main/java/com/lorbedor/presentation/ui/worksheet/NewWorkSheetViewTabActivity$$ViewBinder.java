/*
 * Binds the view with id frame_container to the activity's mFrameContainer field and returns an
 * Unbinder that clears it again. bind looks the view up in source, fails if it is missing, and
 * casts it to the field's type. The Unbinder works once; a second unbind throws
 * IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class NewWorkSheetViewTabActivity$$ViewBinder<T extends NewWorkSheetViewTabActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.frame_container, "field 'mFrameContainer'");
    target.mFrameContainer = finder.castView(view, R.id.frame_container, "field 'mFrameContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewWorkSheetViewTabActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target is what makes a second unbind call throw.
      target = null;
    }

    protected void unbind(T target) {
      target.mFrameContainer = null;
    }
  }
}
