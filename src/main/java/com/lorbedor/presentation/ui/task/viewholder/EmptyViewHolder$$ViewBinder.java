/*
 * Binds the single CommonEmptyLayout of an EmptyViewHolder from a source view and returns an
 * Unbinder that nulls it. The unbinder can be used once and throws if it is called again.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class EmptyViewHolder$$ViewBinder<T extends EmptyViewHolder>
    implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Throws with the quoted field description if the cel id is missing or is not a
    // CommonEmptyLayout.
    view = finder.findRequiredView(source, R.id.cel, "field 'mCel'");
    target.mCel = finder.castView(view, R.id.cel, "field 'mCel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EmptyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable so that a subclass unbinder can clear more fields.
     */
    protected void unbind(T target) {
      target.mCel = null;
    }
  }
}
