/*
 * Binds the add tile's root view from a source through a ButterKnife Finder and returns an
 * unbinder that clears it again. bind looks up R.id.root_view as a required view, casts it into
 * mRoot, and hands back an InnerUnbinder that holds the target. unbind nulls that field, and a
 * second unbind call throws.
 */
package com.lorbedor.presentation.ui.reactnative.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.SquareLayout;

public class AttachmentUploadAdapter$AddViewHolder$$ViewBinder<T extends AttachmentUploadAdapter.AddViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root_view, "field 'mRoot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AttachmentUploadAdapter.AddViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so each unbinder can be used only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRoot = null;
    }
  }
}
