/*
 * Binds PostFilterGroupFragment's mRvFilterGroup and mIvBack to the R.id.rv_filter_group and
 * R.id.iv_back views found in the source. It returns an unbinder that later sets both fields back
 * to null. bind throws through the finder if either view is missing, so the layout must contain
 * both ids.
 */
package com.lorbedor.presentation.ui.post;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PostFilterGroupFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.post.PostFilterGroupFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the view is absent or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.rv_filter_group, "field 'mRvFilterGroup'");
    target.mRvFilterGroup = finder.castView(view, R.id.rv_filter_group, "field 'mRvFilterGroup'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    return unbinder;
  }

  /**
   * A subclass can override this to return its own InnerUnbinder subclass, one that clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.post.PostFilterGroupFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second unbind throws IllegalStateException, because the first call drops the target
     * reference.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRvFilterGroup = null;
      target.mIvBack = null;
    }
  }
}
