/*
 * Binds each view of the record filter layout to its matching field on the fragment, and returns
 * an Unbinder that clears those fields again. bind looks up every id through the Finder, casts it
 * to the field's type and assigns it. InnerUnbinder keeps the target until unbind is called. After
 * that call the target is released, and a second call throws. The fields stay null until bind has
 * run.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

/**
 * The generic bound lets the binder serve WorksheetRecordFilterFragment or any subclass, typed as
 * T so the field writes need no cast.
 */
public class WorksheetRecordFilterFragment$$ViewBinder<T extends WorksheetRecordFilterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built before any lookup. With ButterKnife, findRequiredView fails when an id
    // is absent from the layout, and the quoted description names the field in that error.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset'");
    target.mTvReset = finder.castView(view, R.id.tv_reset, "field 'mTvReset'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view = finder.findRequiredView(source, R.id.rb_search_type_all, "field 'mRbSearchTypeAll'");
    target.mRbSearchTypeAll = finder.castView(view, R.id.rb_search_type_all, "field 'mRbSearchTypeAll'");
    view = finder.findRequiredView(source, R.id.rb_search_type_create, "field 'mRbSearchTypeCreate'");
    target.mRbSearchTypeCreate = finder.castView(view, R.id.rb_search_type_create, "field 'mRbSearchTypeCreate'");
    view = finder.findRequiredView(source, R.id.rb_unread, "field 'mRbUnread'");
    target.mRbUnread = finder.castView(view, R.id.rb_unread, "field 'mRbUnread'");
    view = finder.findRequiredView(source, R.id.tv_sort_title, "field 'mTvSortTitle'");
    target.mTvSortTitle = finder.castView(view, R.id.tv_sort_title, "field 'mTvSortTitle'");
    view = finder.findRequiredView(source, R.id.tv_sort_selected, "field 'mTvSortSelected'");
    target.mTvSortSelected = finder.castView(view, R.id.tv_sort_selected, "field 'mTvSortSelected'");
    view = finder.findRequiredView(source, R.id.ll_sort, "field 'mLlSort'");
    target.mLlSort = finder.castView(view, R.id.ll_sort, "field 'mLlSort'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.nested_scroll, "field 'mNestedScroll'");
    target.mNestedScroll = finder.castView(view, R.id.nested_scroll, "field 'mNestedScroll'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
    return unbinder;
  }

  /**
   * This factory is protected so a subclass binder can return its own InnerUnbinder that also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorksheetRecordFilterFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so the guard makes unbinding a one-time call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference releases the fragment and arms the guard above for any repeat call.
      target = null;
    }

    /**
     * Nulls exactly the eleven fields that bind assigned. Their order does not matter, since each
     * write is independent.
     */
    protected void unbind(T target) {
      target.mTvReset = null;
      target.mTvConfirm = null;
      target.mRbSearchTypeAll = null;
      target.mRbSearchTypeCreate = null;
      target.mRbUnread = null;
      target.mTvSortTitle = null;
      target.mTvSortSelected = null;
      target.mLlSort = null;
      target.mRecyclerView = null;
      target.mNestedScroll = null;
      target.mRadioGroup = null;
    }
  }
}
