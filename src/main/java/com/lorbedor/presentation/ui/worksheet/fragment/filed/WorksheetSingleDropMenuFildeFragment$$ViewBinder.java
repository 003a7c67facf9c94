/*
 * Finds the recycler view and the add-option text view in the inflated layout, assigns them to the
 * fragment's fields, and clears them again when the binding is released. Base-class views are
 * bound and cleared first by delegating to the BaseFiledFragment binder.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorksheetSingleDropMenuFildeFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSingleDropMenuFildeFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast expects the superclass to return an InnerUnbinder, which is the type createUnbinder
    // below produces.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails if the id is absent from the layout; the quoted field name is used in
    // that error message.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_add_file, "field 'mTvAddFile'");
    target.mTvAddFile = finder.castView(view, R.id.tv_add_file, "field 'mTvAddFile'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSingleDropMenuFildeFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Base fields are released first, then this class's two views are set to null so the fragment
     * no longer holds them.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.mRecyclerView = null;

      target.mTvAddFile = null;
    }
  }
}
