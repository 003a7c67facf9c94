/*
 * Binds the activity's view fields to views in its layout by id, and clears them again on unbind.
 * bind looks up each required view, casts it to the field's type and stores it on the target, then
 * returns an unbinder holding that target. The unbinder works once: a second unbind throws because
 * its target has already been set to null.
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

public class WorksheetRecycleBinActivity$$ViewBinder<T extends WorksheetRecycleBinActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the field name in its message when the id is missing from the
    // layout, and castView does the same when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_restore, "field 'mTvRestore'");
    target.mTvRestore = (TextView) finder.castView(view, R.id.tv_restore, "field 'mTvRestore'");
    view = finder.findRequiredView(source, R.id.tv_clear_all, "field 'mTvClearAll'");
    target.mTvClearAll = (TextView) finder.castView(view, R.id.tv_clear_all, "field 'mTvClearAll'");
    view = finder.findRequiredView(source, R.id.tv_remove_completely, "field 'mTvRemoveCompletely'");
    target.mTvRemoveCompletely = (TextView) finder.castView(view, R.id.tv_remove_completely, "field 'mTvRemoveCompletely'");
    view = finder.findRequiredView(source, R.id.rl_action, "field 'mRlAction'");
    target.mRlAction = (RelativeLayout) finder.castView(view, R.id.rl_action, "field 'mRlAction'");
    view = finder.findRequiredView(source, R.id.tv_record_size, "field 'mTvRecordSize'");
    target.mTvRecordSize = (TextView) finder.castView(view, R.id.tv_record_size, "field 'mTvRecordSize'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = (CommonEmptyLayout) finder.castView(view, R.id.empty_layout, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = (RefreshLayout) finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder that also clears any fields it
   * adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorksheetRecycleBinActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbind that already ran, so a repeated call throws instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field set in bind, which drops the activity's references to its views.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mTvRestore = null;
      target.mTvClearAll = null;
      target.mTvRemoveCompletely = null;
      target.mRlAction = null;
      target.mTvRecordSize = null;
      target.mEmptyLayout = null;
      target.mSwipeRefresh = null;
    }
  }
}
