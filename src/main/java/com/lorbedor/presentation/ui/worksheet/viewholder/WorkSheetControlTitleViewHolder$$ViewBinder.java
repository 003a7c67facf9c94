/*
 * Wires the three view fields of WorkSheetControlTitleViewHolder to views found by id in a source,
 * and returns an unbinder that clears them again. bind looks up each required view through the
 * Finder, casts it to the field's type and assigns it to the target, then returns the
 * InnerUnbinder made by createUnbinder. That unbinder works once: it nulls its target reference
 * after clearing the fields, so a second unbind throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetControlTitleViewHolder$$ViewBinder<T extends WorkSheetControlTitleViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup and cast passes the field's description, so a missing id or a wrong view type is
    // reported against that field.
    view = (View) finder.findRequiredView(source, R.id.tv_row_title, "field 'mTvRowTitle'");
    target.mTvRowTitle = (TextView) finder.castView(view, R.id.tv_row_title, "field 'mTvRowTitle'");
    view = (View) finder.findRequiredView(source, R.id.iv_row_owner, "field 'mIvRowOwner'");
    target.mIvRowOwner = (ImageView) finder.castView(view, R.id.iv_row_owner, "field 'mIvRowOwner'");
    view = (View) finder.findRequiredView(source, R.id.tv_work_sheet, "field 'mTvWorkSheet'");
    target.mTvWorkSheet = (DrawableBoundsTextView) finder.castView(view, R.id.tv_work_sheet, "field 'mTvWorkSheet'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return an unbinder that also clears fields of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetControlTitleViewHolder> implements Unbinder {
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
     * Nulls the same three fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mTvRowTitle = null;
      target.mIvRowOwner = null;
      target.mTvWorkSheet = null;
    }
  }
}
