/*
 * Finds each BaseInfoViewHolder view by its layout id and assigns it to the matching field. It
 * returns an unbinder that later sets those same fields back to null. bind must run before the
 * holder reads any field, and the returned unbinder can be used only once.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ContactDetailInfoCardAdapter$BaseInfoViewHolder$$ViewBinder<T extends ContactDetailInfoCardAdapter.BaseInfoViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and holds the target so it can clear the fields later.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: if the layout lacks the id, lookup fails here with the quoted field
    // description in the message rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    // castView converts the found view to the field's declared type, TextView or LinearLayout.
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday'");
    target.mTvBirthday = finder.castView(view, R.id.tv_birthday, "field 'mTvBirthday'");
    view = finder.findRequiredView(source, R.id.ll_birthday, "field 'mLlBirthday'");
    target.mLlBirthday = finder.castView(view, R.id.ll_birthday, "field 'mLlBirthday'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.ll_company, "field 'mLlCompany'");
    target.mLlCompany = finder.castView(view, R.id.ll_company, "field 'mLlCompany'");
    view = finder.findRequiredView(source, R.id.tv_job, "field 'mTvJob'");
    target.mTvJob = finder.castView(view, R.id.tv_job, "field 'mTvJob'");
    view = finder.findRequiredView(source, R.id.ll_job, "field 'mLlJob'");
    target.mLlJob = finder.castView(view, R.id.ll_job, "field 'mLlJob'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'mLlPhone'");
    target.mLlPhone = finder.castView(view, R.id.ll_phone, "field 'mLlPhone'");
    return unbinder;
  }

  /**
   * Overridable, so a subclass can return an unbinder that also clears fields of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ContactDetailInfoCardAdapter.BaseInfoViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // After this the unbinder no longer refers to the holder.
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the holder no longer refers to its views.
     */
    protected void unbind(T target) {
      target.mTvName = null;
      target.mTvBirthday = null;
      target.mLlBirthday = null;
      target.mTvCompany = null;
      target.mLlCompany = null;
      target.mTvJob = null;
      target.mLlJob = null;
      target.mTvPhone = null;
      target.mLlPhone = null;
    }
  }
}
