/*
 * Wires the layout's views into the fields of WorkSheetReportListFragment and later clears them.
 * bind looks up each required view by id in source, casts it to the field's type and assigns it.
 * It then returns an InnerUnbinder that holds the fragment; calling unbind on that object nulls
 * the same seven fields, and this may be done only once.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetReportListFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetReportListFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with a message naming the field when the id is absent from source, so
    // a layout that lacks any of these views cannot be bound.
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.empty_layout, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.tv_new_record, "field 'mTvNewRecord'");
    target.mTvNewRecord = finder.castView(view, R.id.tv_new_record, "field 'mTvNewRecord'");
    // mShadowView is declared as a plain View, so the found view is stored without a cast.
    target.mShadowView = finder.findRequiredView(source, R.id.shadow_view, "field 'mShadowView'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
    view = finder.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord'");
    target.mTvAddRecord = finder.castView(view, R.id.tv_add_record, "field 'mTvAddRecord'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.WorkSheetReportListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws here instead of
      // touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This overridable hook receives the target while it is still set, and it has to clear every
     * field that bind assigned.
     */
    protected void unbind(T target) {
      target.mEmptyLayout = null;
      target.mRecyclerView = null;
      target.mSwipeRefresh = null;
      target.mTvNewRecord = null;
      target.mShadowView = null;
      target.mLlRoot = null;
      target.mTvAddRecord = null;
    }
  }
}
