/*
 * Looks up eleven required views on the fragment's layout, assigns each to the fragment's matching
 * field, and returns an unbinder that later nulls those same fields. In bind, each view is found
 * by its resource id with findRequiredView and then converted with castView to the field's
 * declared type. The shadow view is the exception: it is assigned as a plain View with no cast.
 * The returned InnerUnbinder keeps a reference to the fragment until unbind runs, and it may run
 * only once.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetRecordHistroyListFragment$$ViewBinder<T extends WorkSheetRecordHistroyListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup through the protected createUnbinder hook, so a
    // subclass can supply its own unbinder.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The last argument names the field, for the error raised when the view is missing or cannot
    // be cast.
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.empty_layout, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.tv_new_record, "field 'mTvNewRecord'");
    target.mTvNewRecord = finder.castView(view, R.id.tv_new_record, "field 'mTvNewRecord'");
    // The field's type is View, so the found view is assigned without a castView step.
    view = finder.findRequiredView(source, R.id.shadow_view, "field 'mShadowView'");
    target.mShadowView = view;
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
    view = finder.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord'");
    target.mTvAddRecord = finder.castView(view, R.id.tv_add_record, "field 'mTvAddRecord'");
    view = finder.findRequiredView(source, R.id.tv_record_size, "field 'mTvRecordSize'");
    target.mTvRecordSize = finder.castView(view, R.id.tv_record_size, "field 'mTvRecordSize'");
    view = finder.findRequiredView(source, R.id.iv_statistics, "field 'mIvStatistics'");
    target.mIvStatistics = finder.castView(view, R.id.iv_statistics, "field 'mIvStatistics'");
    view = finder.findRequiredView(source, R.id.iv_sort, "field 'mIvSort'");
    target.mIvSort = finder.castView(view, R.id.iv_sort, "field 'mIvSort'");
    view = finder.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter'");
    target.mIvFilter = finder.castView(view, R.id.iv_filter, "field 'mIvFilter'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the fragment until unbind, then drops it; a null target means the bindings are already
   * cleared.
   */
  protected static class InnerUnbinder<T extends WorkSheetRecordHistroyListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same eleven fields that bind assigned, so the fragment holds no views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mEmptyLayout = null;
      target.mRecyclerView = null;
      target.mSwipeRefresh = null;
      target.mTvNewRecord = null;
      target.mShadowView = null;
      target.mLlRoot = null;
      target.mTvAddRecord = null;
      target.mTvRecordSize = null;
      target.mIvStatistics = null;
      target.mIvSort = null;
      target.mIvFilter = null;
    }
  }
}
