/*
 * Binds PushGuideImageViewHolder's mImage field to the view with id image found in source, and
 * returns an unbinder that later clears that field. Both findRequiredView and castView get the
 * field description to use in their error messages.
 */
package com.lorbedor.presentation.ui.mine.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PushGuideImageViewHolder$$ViewBinder<T extends PushGuideImageViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PushGuideImageViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because target was set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses can override this to clear more fields, while the final unbind() keeps the
     * one-time guard.
     */
    protected void unbind(T target) {
      target.mImage = null;
    }
  }
}
