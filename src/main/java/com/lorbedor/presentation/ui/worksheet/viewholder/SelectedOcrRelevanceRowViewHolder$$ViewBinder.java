/*
 * Connects SelectedOcrRelevanceRowViewHolder's single field, mTvRowName, to the tv_row_name view
 * in a source and returns an unbinder that later nulls it. The lookup fails with a message naming
 * the field if the view is absent or has the wrong type.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;

public class SelectedOcrRelevanceRowViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.SelectedOcrRelevanceRowViewHolder> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_row_name, "field 'mTvRowName'");
    target.mTvRowName = finder.castView(view, R.id.tv_row_name, "field 'mTvRowName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.SelectedOcrRelevanceRowViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling the target makes a repeated unbind throw rather than write to an already released
     * holder.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvRowName = null;
    }
  }
}
