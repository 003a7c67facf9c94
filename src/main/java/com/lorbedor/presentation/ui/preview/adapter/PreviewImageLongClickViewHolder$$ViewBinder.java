/*
 * Binds the text view with id tv_area_name to a PreviewImageLongClickViewHolder's mTvAreaName
 * field, and returns an unbinder that clears it. If the id is missing, findRequiredView fails with
 * the quoted field name. unbind nulls the field, and a second call throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class PreviewImageLongClickViewHolder$$ViewBinder<T extends PreviewImageLongClickViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_area_name, "field 'mTvAreaName'");
    target.mTvAreaName = finder.castView(view, R.id.tv_area_name, "field 'mTvAreaName'");
    return unbinder;
  }

  /**
   * Protected so that a binder for a subclass can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PreviewImageLongClickViewHolder> implements Unbinder {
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

    protected void unbind(T target) {
      target.mTvAreaName = null;
    }
  }
}
