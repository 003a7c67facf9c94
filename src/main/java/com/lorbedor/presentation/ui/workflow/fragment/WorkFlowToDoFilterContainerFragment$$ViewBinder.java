/*
 * Finds the fl_container view in an inflated layout, stores it in
 * WorkFlowToDoFilterContainerFragment.mFlContainer, and returns an Unbinder that clears that field
 * again. The Finder fails with the quoted field description if the view is missing or has the
 * wrong type, and InnerUnbinder holds the target until unbind() is called.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkFlowToDoFilterContainerFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterContainerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'");
    target.mFlContainer = (FrameLayout) finder.castView(view, R.id.fl_container, "field 'mFlContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterContainerFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of clearing
      // the field again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mFlContainer = null;
    }
  }
}
