/*
 * Fills the tag holder's tag-name text view from its row view and returns an unbinder that nulls
 * that field; a second unbind throws.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PostTagAdapter$PostTagViewHolder$$ViewBinder<T extends PostTagAdapter.PostTagViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // This lookup is required. If the inflated tag row has no tv_tag_name, or that view is not a
    // TextView, binding fails with an error naming mTvTagName.
    view = finder.findRequiredView(source, R.id.tv_tag_name, "field 'mTvTagName'");
    target.mTvTagName = finder.castView(view, R.id.tv_tag_name, "field 'mTvTagName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PostTagAdapter.PostTagViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target marks the unbinder as spent for the check above.
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTagName = null;
    }
  }
}
