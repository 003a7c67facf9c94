/*
 * Connects the company row holder's name and due-tip text views to their layout ids, and nulls
 * both when its unbinder runs. The unbinder keeps the target only until the first unbind.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CompanyViewHolder$$ViewBinder<T extends CompanyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source, with this field description in
    // the message, so the company row layout must define both ids.
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_due_tips, "field 'mTvDueTips'");
    target.mTvDueTips = finder.castView(view, R.id.tv_due_tips, "field 'mTvDueTips'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CompanyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the two fields that bind set, so a newly bound field needs a line in both
     * places.
     */
    protected void unbind(T target) {
      target.mTvCompanyName = null;
      target.mTvDueTips = null;
    }
  }
}
