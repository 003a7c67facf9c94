/*
 * Binds the three views of a worksheet view list row to the fields of its holder and clears them
 * again. bind looks up each view by id in the source, casts it to the field's type and stores it.
 * It then returns an unbinder that holds the holder reference, and unbind nulls the same three
 * fields and may run only once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetViewsListViewHolder$$ViewBinder<T extends WorkSheetViewsListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, through the protected factory, so a subclass can
    // return its own unbinder that clears extra fields.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted field name is the description used in the error if the view is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.iv_sort, "field 'mIvSort'");
    target.mIvSort = finder.castView(view, R.id.iv_sort, "field 'mIvSort'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_view_type, "field 'mIvViewType'");
    target.mIvViewType = finder.castView(view, R.id.iv_view_type, "field 'mIvViewType'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetViewsListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Dropping the target after clearing makes a second unbind call throw here instead of
      // touching a holder that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mIvSort = null;
      target.mTvName = null;
      target.mIvViewType = null;
    }
  }
}
