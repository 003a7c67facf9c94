/*
 * Connects the relation-row holder's mTvRelevanceNum, mRecyclerView and mRootView fields to the
 * R.id.tv_relevance_num, R.id.recycler_view and R.id.root_view views. It returns an unbinder that
 * clears all three. unbind() can run once; it then drops the target, so another call throws.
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

public class WorkSheetTableViewRelevanceRowViewHolder$$ViewBinder<T extends WorkSheetTableViewRelevanceRowViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: a missing id stops binding with the quoted field name in the error,
    // and castView fails if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.tv_relevance_num, "field 'mTvRelevanceNum'");
    target.mTvRelevanceNum = finder.castView(view, R.id.tv_relevance_num, "field 'mTvRelevanceNum'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.root_view, "field 'mRootView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetTableViewRelevanceRowViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound view, so the holder no longer references the layout.
     */
    protected void unbind(T target) {
      target.mTvRelevanceNum = null;
      target.mRecyclerView = null;
      target.mRootView = null;

    }
  }
}
