/*
 * Binds the scheduling fragment's seven view fields by finding each required view id in the source
 * and casting it to the field's type, then returns an unbinder that clears those same fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class WorkSheetCalendarSchedulingFragment$$ViewBinder<T extends WorkSheetCalendarSchedulingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so a subclass that overrides createUnbinder can
    // supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the source, and the quoted field name
    // goes into that error message.
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
    target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
    view = finder.findRequiredView(source, R.id.iv_clear_search, "field 'mIvClearSearch'");
    target.mIvClearSearch = finder.castView(view, R.id.iv_clear_search, "field 'mIvClearSearch'");
    view = finder.findRequiredView(source, R.id.rl_search, "field 'mRlSearch'");
    target.mRlSearch = finder.castView(view, R.id.rl_search, "field 'mRlSearch'");
    view = finder.findRequiredView(source, R.id.rfl_common_layout, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.rfl_common_layout, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.layout_empty, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass while reusing bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetCalendarSchedulingFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind makes a second call throw instead of nulling the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the fragment holds no view references after
     * its view is destroyed.
     */
    protected void unbind(T target) {
      target.mEtSearch = null;
      target.mIvSearch = null;
      target.mIvClearSearch = null;
      target.mRlSearch = null;
      target.mSwipeRefresh = null;
      target.mEmptyLayout = null;
      target.mRecyclerView = null;
    }
  }
}
