/*
 * Binds and unbinds the view fields of WorksheetRecordFilterFragment2. bind looks up eight views
 * by resource id in the source, casts each to its field's type and stores it on the target. It
 * then returns an InnerUnbinder holding that target. A later unbind sets the same eight fields
 * back to null, and each unbinder can be used only once.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorksheetRecordFilterFragment2$$ViewBinder<T extends WorksheetRecordFilterFragment2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only if every required view is
    // found; findRequiredView throws when a view is missing, so no partly bound result escapes.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.fl_top, "field 'mFlTop'");
    target.mFlTop = finder.castView(view, R.id.fl_top, "field 'mFlTop'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_file_node_empty, "field 'mTvFileNodeEmpty'");
    target.mTvFileNodeEmpty = finder.castView(view, R.id.tv_file_node_empty, "field 'mTvFileNodeEmpty'");
    view = finder.findRequiredView(source, R.id.tv_deleted, "field 'mTvDeleted'");
    target.mTvDeleted = finder.castView(view, R.id.tv_deleted, "field 'mTvDeleted'");
    view = finder.findRequiredView(source, R.id.recycler_view_deleted, "field 'mRecyclerViewDeleted'");
    target.mRecyclerViewDeleted = finder.castView(view, R.id.recycler_view_deleted, "field 'mRecyclerViewDeleted'");
    view = finder.findRequiredView(source, R.id.nested_scroll, "field 'mNestedScroll'");
    target.mNestedScroll = finder.castView(view, R.id.nested_scroll, "field 'mNestedScroll'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply an InnerUnbinder subclass that clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorksheetRecordFilterFragment2> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so a second unbind call fails
      // instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind set, so a field added to bind needs a matching line
     * here.
     */
    protected void unbind(T target) {
      target.mIvBack = null;
      target.mTvTitle = null;
      target.mFlTop = null;
      target.mRecyclerView = null;
      target.mTvFileNodeEmpty = null;
      target.mTvDeleted = null;
      target.mRecyclerViewDeleted = null;
      target.mNestedScroll = null;
    }
  }
}
