/*
 * Wires the add-tile holder of the attachment check-list adapter to its layout: bind looks up the
 * root view by id, stores it in mRoot and returns an unbinder that later clears that field.
 * Unbinding works once; a second call throws IllegalStateException because the target reference is
 * already gone.
 */
package com.lorbedor.presentation.ui.reactnative.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.SquareLayout;

public class AttachmentCheckListActivityAdapter$AddViewHolder$$ViewBinder<T extends AttachmentCheckListActivityAdapter.AddViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root_view, "field 'mRoot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AttachmentCheckListActivityAdapter.AddViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so repeated calls fail loudly instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRoot = null;
    }
  }
}
