/*
 * Connects AddTaskTagViewHolder's text field to its view and later disconnects it. bind finds
 * tv_add_tag_tips in the source, casts it and stores it on the holder, then returns an
 * InnerUnbinder that nulls that field when unbind is called.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AddTaskTagViewHolder$$ViewBinder<T extends AddTaskTagViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup is required, and the quoted field name only labels the failure if the id is
    // absent.
    view = finder.findRequiredView(source, R.id.tv_add_tag_tips, "field 'mTvAddTagTips'");
    target.mTvAddTagTips = finder.castView(view, R.id.tv_add_tag_tips, "field 'mTvAddTagTips'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AddTaskTagViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once, because the first call nulls target and any later call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvAddTagTips = null;
    }
  }
}
