/*
 * Ties the five views of a SelectOcrControlResultDialogFragment layout to its fields and hands
 * back an Unbinder that nulls them again. bind() looks up each id with findRequiredView, which
 * fails when the id is absent from the layout, and casts the view to the field's type.
 * InnerUnbinder keeps the target until the first unbind(), and any later call throws.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectOcrControlResultDialogFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.SelectOcrControlResultDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'mRlTop'");
    target.mRlTop = finder.castView(view, R.id.rl_top, "field 'mRlTop'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // mVDivider is declared as a plain View, so no cast is needed.
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    return unbinder;
  }

  /**
   * Overridable factory for the Unbinder that bind() returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.SelectOcrControlResultDialogFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing the target after the first call is what lets a repeated unbind() be detected here
      // and throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each field bound in bind() is nulled here, so both lists must change together when a view is
     * added.
     */
    protected void unbind(T target) {
      target.mTvConfirm = null;
      target.mRlTop = null;
      target.mVDivider = null;
      target.mRecyclerView = null;
      target.mLlEmpty = null;
    }
  }
}
