/*
 * Wires the fifteen views of a ContactCompanyCardViewHolder and clears them again. bind looks up
 * each view by its resource id in the given source, casts it to the field's type and stores it on
 * the target, then returns an InnerUnbinder holding that target. Calling unbind on the returned
 * object sets all fifteen fields back to null and drops the target, so the bindings can be cleared
 * only once.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ContactCompanyCardViewHolder$$ViewBinder<T extends ContactCompanyCardViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built before any lookup through an overridable hook, so a subclass can
    // return its own InnerUnbinder; it is handed back only after every lookup below has succeeded.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each view is required: findRequiredView fails rather than returning null when the id is
    // absent from the source, and the quoted field description names the field in that failure;
    // castView then casts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'mLlName'");
    target.mLlName = finder.castView(view, R.id.ll_name, "field 'mLlName'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.ll_company, "field 'mLlCompany'");
    target.mLlCompany = finder.castView(view, R.id.ll_company, "field 'mLlCompany'");
    view = finder.findRequiredView(source, R.id.tv_department, "field 'mTvDepartment'");
    target.mTvDepartment = finder.castView(view, R.id.tv_department, "field 'mTvDepartment'");
    view = finder.findRequiredView(source, R.id.ll_department, "field 'mLlDepartment'");
    target.mLlDepartment = finder.castView(view, R.id.ll_department, "field 'mLlDepartment'");
    view = finder.findRequiredView(source, R.id.tv_job, "field 'mTvJob'");
    target.mTvJob = finder.castView(view, R.id.tv_job, "field 'mTvJob'");
    view = finder.findRequiredView(source, R.id.ll_job, "field 'mLlJob'");
    target.mLlJob = finder.castView(view, R.id.ll_job, "field 'mLlJob'");
    view = finder.findRequiredView(source, R.id.tv_job_number, "field 'mTvJobNumber'");
    target.mTvJobNumber = finder.castView(view, R.id.tv_job_number, "field 'mTvJobNumber'");
    view = finder.findRequiredView(source, R.id.ll_job_number, "field 'mLlJobNumber'");
    target.mLlJobNumber = finder.castView(view, R.id.ll_job_number, "field 'mLlJobNumber'");
    view = finder.findRequiredView(source, R.id.tv_work_location, "field 'mTvWorkLocation'");
    target.mTvWorkLocation = finder.castView(view, R.id.tv_work_location, "field 'mTvWorkLocation'");
    view = finder.findRequiredView(source, R.id.ll_work_location, "field 'mLlWorkLocation'");
    target.mLlWorkLocation = finder.castView(view, R.id.ll_work_location, "field 'mLlWorkLocation'");
    view = finder.findRequiredView(source, R.id.tv_work_phone, "field 'mTvWorkPhone'");
    target.mTvWorkPhone = finder.castView(view, R.id.tv_work_phone, "field 'mTvWorkPhone'");
    view = finder.findRequiredView(source, R.id.ll_work_phone, "field 'mLlWorkPhone'");
    target.mLlWorkPhone = finder.castView(view, R.id.ll_work_phone, "field 'mLlWorkPhone'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the target that bind filled so the same views can be cleared later; this reference is
   * its only state and also serves as the already-unbound flag.
   */
  protected static class InnerUnbinder<T extends ContactCompanyCardViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran, so a second call throws IllegalStateException
      // instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared through the overridable unbind(T) before the reference is dropped, so
      // an override still receives the live target.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvCompanyName = null;
      target.mTvName = null;
      target.mLlName = null;
      target.mTvCompany = null;
      target.mLlCompany = null;
      target.mTvDepartment = null;
      target.mLlDepartment = null;
      target.mTvJob = null;
      target.mLlJob = null;
      target.mTvJobNumber = null;
      target.mLlJobNumber = null;
      target.mTvWorkLocation = null;
      target.mLlWorkLocation = null;
      target.mTvWorkPhone = null;
      target.mLlWorkPhone = null;
    }
  }
}
