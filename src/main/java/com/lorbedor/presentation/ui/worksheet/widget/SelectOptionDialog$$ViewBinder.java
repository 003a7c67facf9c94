/*
 * Wires the four view fields of a SelectOptionDialog to views found by id in the given source, and
 * clears them again through the returned Unbinder. bind looks up each required view, casts it to
 * the field's type, and passes the finder a description of the field. unbind nulls the same
 * fields.
 */
package com.lorbedor.presentation.ui.worksheet.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectOptionDialog$$ViewBinder<T extends SelectOptionDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    SelectOptionDialog$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.tv_range_hint, "field 'mTvRangeHint'");
    target.mTvRangeHint = (TextView) finder.castView(view, R.id.tv_range_hint, "field 'mTvRangeHint'");
    view = (View) finder.findRequiredView(source, R.id.tv_rang_error, "field 'mTvRangError'");
    target.mTvRangError = (TextView) finder.castView(view, R.id.tv_rang_error, "field 'mTvRangError'");
    view = (View) finder.findRequiredView(source, R.id.rl_range, "field 'mRlRange'");
    target.mRlRange = (RelativeLayout) finder.castView(view, R.id.rl_range, "field 'mRlRange'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder of their own.
   */
  protected SelectOptionDialog$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new SelectOptionDialog$$ViewBinder.InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectOptionDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here because the first one nulls target, so a binding can be
      // released only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the four fields that bind assigned, so the dialog keeps no view references
     * after unbinding.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mTvRangeHint = null;
      target.mTvRangError = null;
      target.mRlRange = null;
    }
  }
}
