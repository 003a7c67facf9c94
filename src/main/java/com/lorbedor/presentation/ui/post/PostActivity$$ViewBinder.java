/*
 * Binds the view with id toolbar_base to PostActivity.mToolbarPost and returns an Unbinder that
 * clears the field again. findRequiredView fails the bind when the layout lacks that id. The
 * unbinder drops its target after the first unbind, so a second call throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.post;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PostActivity$$ViewBinder<T extends PostActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_base, "field 'mToolbarPost'");
    target.mToolbarPost = finder.castView(view, R.id.toolbar_base, "field 'mToolbarPost'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PostActivity> implements Unbinder {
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
     * Subclasses can override this to clear more fields; the final unbind() guards against running
     * it twice.
     */
    protected void unbind(T target) {
      target.mToolbarPost = null;
    }
  }
}
