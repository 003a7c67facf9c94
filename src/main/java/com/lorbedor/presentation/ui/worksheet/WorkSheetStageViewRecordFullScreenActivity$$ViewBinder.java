/*
 * Binds and clears the view fields of the full-screen stage activity. bind looks up each of twelve
 * required views in the given source by resource id, casts each one to its field's type and stores
 * it on the target, then returns an unbinder holding that target. unbind sets the same twelve
 * fields to null and drops the target, so a second call throws.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetStageViewRecordFullScreenActivity$$ViewBinder<T extends WorkSheetStageViewRecordFullScreenActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup. createUnbinder is protected, so a subclass can
    // return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing in the source. The quoted field description
    // only feeds that error message.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
    target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
    view = finder.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter'");
    target.mIvFilter = finder.castView(view, R.id.iv_filter, "field 'mIvFilter'");
    view = finder.findRequiredView(source, R.id.iv_sort, "field 'mIvSort'");
    target.mIvSort = finder.castView(view, R.id.iv_sort, "field 'mIvSort'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore'");
    target.mIvMore = finder.castView(view, R.id.iv_more, "field 'mIvMore'");
    view = finder.findRequiredView(source, R.id.tv_add_record, "field 'mTvAddRecord'");
    target.mTvAddRecord = finder.castView(view, R.id.tv_add_record, "field 'mTvAddRecord'");
    view = finder.findRequiredView(source, R.id.ll_bottom_bar, "field 'mLlBottomBar'");
    target.mLlBottomBar = finder.castView(view, R.id.ll_bottom_bar, "field 'mLlBottomBar'");
    view = finder.findRequiredView(source, R.id.rl_full_screen, "field 'mRlFullScreen'");
    target.mRlFullScreen = finder.castView(view, R.id.rl_full_screen, "field 'mRlFullScreen'");
    view = finder.findRequiredView(source, R.id.rl_show_bottom_bar, "field 'mRlShowBottomBar'");
    target.mRlShowBottomBar = finder.castView(view, R.id.rl_show_bottom_bar, "field 'mRlShowBottomBar'");
    view = finder.findRequiredView(source, R.id.iv_bottom_show, "field 'mIvBottomShow'");
    target.mIvBottomShow = finder.castView(view, R.id.iv_bottom_show, "field 'mIvBottomShow'");
    view = finder.findRequiredView(source, R.id.ll_action_bar, "field 'mLlActionBar'");
    target.mLlActionBar = finder.castView(view, R.id.ll_action_bar, "field 'mLlActionBar'");
    view = finder.findRequiredView(source, R.id.rl_root, "field 'mRlRoot'");
    target.mRlRoot = finder.castView(view, R.id.rl_root, "field 'mRlRoot'");
    return unbinder;
  }

  /**
   * Returns a fresh InnerUnbinder that holds the given target until unbind is called.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target between bind and unbind. A null target marks a binding that has already been
   * cleared.
   */
  protected static class InnerUnbinder<T extends WorkSheetStageViewRecordFullScreenActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind set. A subclass can override it to clear extra fields.
     */
    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mIvSearch = null;
      target.mIvFilter = null;
      target.mIvSort = null;
      target.mIvMore = null;
      target.mTvAddRecord = null;
      target.mLlBottomBar = null;
      target.mRlFullScreen = null;
      target.mRlShowBottomBar = null;
      target.mIvBottomShow = null;
      target.mLlActionBar = null;
      target.mRlRoot = null;
    }
  }
}
