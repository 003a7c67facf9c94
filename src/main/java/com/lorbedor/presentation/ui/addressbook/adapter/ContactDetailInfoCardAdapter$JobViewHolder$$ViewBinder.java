/*
 * Assigns the JobViewHolder fields for company name, position, description and date range from the
 * views that have matching layout ids. It returns an unbinder that nulls those fields again on its
 * one allowed unbind call. The holder's bind relies on this having run first.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ContactDetailInfoCardAdapter$JobViewHolder$$ViewBinder<T extends ContactDetailInfoCardAdapter.JobViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created up front so it holds the target whose fields it will later clear.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // A missing required view stops binding here, with the field name in the error, rather than
    // leaving a null field for bind to hit later.
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_top_position, "field 'mTvTopPosition'");
    target.mTvTopPosition = finder.castView(view, R.id.tv_top_position, "field 'mTvTopPosition'");
    // The position row container is bound even though JobViewHolder never changes its visibility.
    view = finder.findRequiredView(source, R.id.ll_top_position, "field 'mLlTopPosition'");
    target.mLlTopPosition = finder.castView(view, R.id.ll_top_position, "field 'mLlTopPosition'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'mTvDes'");
    target.mTvDes = finder.castView(view, R.id.tv_des, "field 'mTvDes'");
    view = finder.findRequiredView(source, R.id.ll_des, "field 'mLlDes'");
    target.mLlDes = finder.castView(view, R.id.ll_des, "field 'mLlDes'");
    // Job and education layouts use the same date ids, so both binders look up
    // tv_start_and_end_date and ll_start_and_end_date.
    view = finder.findRequiredView(source, R.id.tv_start_and_end_date, "field 'mTvStartAndEndDate'");
    target.mTvStartAndEndDate = finder.castView(view, R.id.tv_start_and_end_date, "field 'mTvStartAndEndDate'");
    view = finder.findRequiredView(source, R.id.ll_start_and_end_date, "field 'mLlStartAndEndDate'");
    target.mLlStartAndEndDate = finder.castView(view, R.id.ll_start_and_end_date, "field 'mLlStartAndEndDate'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ContactDetailInfoCardAdapter.JobViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind again throws IllegalStateException, since target was cleared after the
      // first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Resets every field that bind assigned.
     */
    protected void unbind(T target) {
      target.mTvCompanyName = null;
      target.mTvTopPosition = null;
      target.mLlTopPosition = null;
      target.mTvDes = null;
      target.mLlDes = null;
      target.mTvStartAndEndDate = null;
      target.mLlStartAndEndDate = null;
    }
  }
}
