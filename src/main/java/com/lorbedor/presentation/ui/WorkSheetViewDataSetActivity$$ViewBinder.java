/*
 * Binds the six views the activity needs from its layout into its fields, and returns an unbinder
 * that clears them again. bind looks up each id through the Finder as a required view, casts it to
 * the field's type and stores it on the target. The returned InnerUnbinder holds the target until
 * unbind sets the same six fields to null and drops its reference.
 */
package com.lorbedor.presentation.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetViewDataSetActivity$$ViewBinder<T extends WorkSheetViewDataSetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup. createUnbinder is protected, so a subclass can
    // supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_filter_value, "field 'mTvFilterValue'");
    target.mTvFilterValue = finder.castView(view, R.id.tv_filter_value, "field 'mTvFilterValue'");
    view = finder.findRequiredView(source, R.id.ll_select_filter, "field 'mLlSelectFilter'");
    target.mLlSelectFilter = finder.castView(view, R.id.ll_select_filter, "field 'mLlSelectFilter'");
    view = finder.findRequiredView(source, R.id.tv_show_hide_value, "field 'mTvShowHideValue'");
    target.mTvShowHideValue = finder.castView(view, R.id.tv_show_hide_value, "field 'mTvShowHideValue'");
    view = finder.findRequiredView(source, R.id.ll_select_showhide, "field 'mLlSelectShowhide'");
    target.mLlSelectShowhide = finder.castView(view, R.id.ll_select_showhide, "field 'mLlSelectShowhide'");
    view = finder.findRequiredView(source, R.id.recycler_view_sort, "field 'mRecyclerViewSort'");
    target.mRecyclerViewSort = finder.castView(view, R.id.recycler_view_sort, "field 'mRecyclerViewSort'");
    view = finder.findRequiredView(source, R.id.ll_add_sort, "field 'mLlAddSort'");
    target.mLlAddSort = finder.castView(view, R.id.ll_add_sort, "field 'mLlAddSort'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetViewDataSetActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target null and throws, so each binding can be cleared only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must null every field that bind assigned, or the activity keeps holding those views
     * after unbinding.
     */
    protected void unbind(T target) {
      target.mTvFilterValue = null;
      target.mLlSelectFilter = null;
      target.mTvShowHideValue = null;
      target.mLlSelectShowhide = null;
      target.mRecyclerViewSort = null;
      target.mLlAddSort = null;
    }
  }
}
