/*
 * Finds the four views the stage page holder needs by id, casts each to its field type and assigns
 * it. It returns an Unbinder that nulls those same four fields; a second unbind throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetRowStagePageViewHolder$$ViewBinder<T extends WorkSheetRowStagePageViewHolder>
    implements ViewBinder<T> {
  /**
   * If any of these ids is absent from the source layout, findRequiredView fails, and the
   * field-name string appears in its message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_stage_name_container, "field 'mLlStageNameContainer'");
    target.mLlStageNameContainer = finder.castView(view, R.id.ll_stage_name_container, "field 'mLlStageNameContainer'");
    view = finder.findRequiredView(source, R.id.tv_row_count, "field 'mTvRowCount'");
    target.mTvRowCount = finder.castView(view, R.id.tv_row_count, "field 'mTvRowCount'");
    view = finder.findRequiredView(source, R.id.recycler_view_row, "field 'mRecyclerViewRow'");
    target.mRecyclerViewRow = finder.castView(view, R.id.recycler_view_row, "field 'mRecyclerViewRow'");
    view = finder.findRequiredView(source, R.id.root_layout, "field 'mRootLayout'");
    target.mRootLayout = finder.castView(view, R.id.root_layout, "field 'mRootLayout'");
    return unbinder;
  }

  /**
   * Overridable factory for the unbinder that bind returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetRowStagePageViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against repeated unbinding: target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list the same fields as bind so none keep a reference to the released views.
     */
    protected void unbind(T target) {
      target.mLlStageNameContainer = null;
      target.mTvRowCount = null;
      target.mRecyclerViewRow = null;
      target.mRootLayout = null;
    }
  }
}
