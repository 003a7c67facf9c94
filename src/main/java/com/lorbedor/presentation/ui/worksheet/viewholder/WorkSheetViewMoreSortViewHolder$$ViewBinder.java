/*
 * Looks up the sort row's delete icon, control-name text and sort-value text under source and
 * stores them in the holder. It returns an unbinder that may unbind only once, and that one call
 * nulls all three fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetViewMoreSortViewHolder$$ViewBinder<T extends WorkSheetViewMoreSortViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Lookups run in field order and each must succeed before the next, so the first missing or
    // mistyped view stops bind.
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'");
    target.mIvDelete = finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.tv_sort_value, "field 'mTvSortValue'");
    target.mTvSortValue = finder.castView(view, R.id.tv_sort_value, "field 'mTvSortValue'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetViewMoreSortViewHolder> implements Unbinder {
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
     * Override point for subclasses; the public unbind has already checked that target is not null
     * before calling it.
     */
    protected void unbind(T target) {
      target.mIvDelete = null;
      target.mTvControlName = null;
      target.mTvSortValue = null;
    }
  }
}
