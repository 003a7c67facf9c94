/*
 * Connects a SelectWorkFlowFilterOutCompanyViewHolder to its layout. bind finds the company text
 * and the nested RecyclerView by id in source, casts each one onto the holder, and returns an
 * unbinder that nulls both fields. The holder needs both fields before it can configure the nested
 * list, and the unbinder may run once.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkFlowFilterOutCompanyViewHolder$$ViewBinder<T extends SelectWorkFlowFilterOutCompanyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is returned only after both required views are found and cast. A missing view
    // ends bind with an error naming the quoted field.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SelectWorkFlowFilterOutCompanyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so calling it again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvCompany = null;
      target.mRecyclerView = null;
    }
  }
}
