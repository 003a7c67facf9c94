/*
 * Connects the six views of the record sort layout to the matching fields of
 * WorksheetRecordSortFragment and clears them again later. bind looks up each view by resource id
 * through the Finder, casts it to the field's type and stores it on the fragment. It returns an
 * InnerUnbinder that keeps the fragment until unbind nulls those same six fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class WorksheetRecordSortFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordSortFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can supply its own InnerUnbinder that also clears
    // fields it adds.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is missing from source, so
    // binding stops at the first absent view.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_create_time_new, "field 'mTvCreateTimeNew'");
    target.mTvCreateTimeNew = finder.castView(view, R.id.tv_create_time_new, "field 'mTvCreateTimeNew'");
    view = finder.findRequiredView(source, R.id.tv_create_time_old, "field 'mTvCreateTimeOld'");
    target.mTvCreateTimeOld = finder.castView(view, R.id.tv_create_time_old, "field 'mTvCreateTimeOld'");
    view = finder.findRequiredView(source, R.id.tv_latest_change, "field 'mTvLatestChange'");
    target.mTvLatestChange = finder.castView(view, R.id.tv_latest_change, "field 'mTvLatestChange'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
    return viewBinding;
  }

  /**
   * This is the single place the unbinder is made, which keeps bind and unbind working on the same
   * target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordSortFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so a second call throws instead of
      // quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * Every field assigned in bind must be nulled here as well; keep both lists in step when a
     * view is added.
     */
    protected void unbind(T target) {
      target.mIvBack = null;
      target.mTvCreateTimeNew = null;
      target.mTvCreateTimeOld = null;
      target.mTvLatestChange = null;
      target.mRecyclerView = null;
      target.mRadioGroup = null;
    }
  }
}
