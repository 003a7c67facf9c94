/*
 * Binds the title, count and expand-arrow views of a task category header into the holder's fields
 * by required id, and returns an unbinder that clears them. The fields are valid only between bind
 * and unbind. Calling unbind on an already cleared binder throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class TaskClassifyViewHolder$$ViewBinder<T extends TaskClassifyViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass binder can supply its own unbinder that clears
    // extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
    target.mTvCount = finder.castView(view, R.id.tv_count, "field 'mTvCount'");
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'mIvExpand'");
    // The arrow is cast to ImageView, which the holder's setExpanded relies on when it calls
    // setImageResource.
    target.mIvExpand = finder.castView(view, R.id.iv_expand, "field 'mIvExpand'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TaskClassifyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // unbind(target) runs before target is nulled, so the holder's fields are still reachable
      // while they are cleared.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvCount = null;
      target.mIvExpand = null;
    }
  }
}
