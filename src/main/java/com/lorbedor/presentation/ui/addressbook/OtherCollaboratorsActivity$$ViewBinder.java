/*
 * Binds the one fragment container of OtherCollaboratorsActivity and returns an unbinder that
 * clears it again; binding fails if the layout lacks that id.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class OtherCollaboratorsActivity$$ViewBinder<T extends OtherCollaboratorsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.fl_fragment, "field 'mFlFragment'");
    target.mFlFragment = (FrameLayout) finder.castView(view, R.id.fl_fragment, "field 'mFlFragment'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OtherCollaboratorsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so calling unbind twice throws instead of
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses can override this to clear more fields; unbind() calls it at most once per
     * binder.
     */
    protected void unbind(T target) {
      target.mFlFragment = null;
    }
  }
}
