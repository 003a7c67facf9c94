/*
 * Fills the root view and arrow image fields of WorkSheetSunTableRowArrowViewHolder by resource id
 * and casts each view to its field's type. It returns an unbinder that nulls both fields once, and
 * a second unbind call throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetSunTableRowArrowViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetSunTableRowArrowViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups. A missing required view makes findRequiredView
    // throw before the unbinder is returned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.root_view, "field 'mRootView'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
    target.mIvArrow = finder.castView(view, R.id.iv_arrow, "field 'mIvArrow'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetSunTableRowArrowViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so a repeated call fails here instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRootView = null;
      target.mIvArrow = null;
    }
  }
}
