/*
 * Connects the invitation activity's view fields to views in its layout and clears them again.
 * bind looks up each required id in source, casts the view to the field's type and stores it. The
 * returned unbinder later nulls the same six fields, once only.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CompanyInvitationActivity$$ViewBinder<T extends CompanyInvitationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups and returned at the end. It keeps the target so
    // unbind can reach the fields later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in any failure message from the finder.
    view = finder.findRequiredView(source, R.id.riv_logo, "field 'mRivLogo'");
    target.mRivLogo = finder.castView(view, R.id.riv_logo, "field 'mRivLogo'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'mTvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_company_code, "field 'mTvCompanyCode'");
    target.mTvCompanyCode = finder.castView(view, R.id.tv_company_code, "field 'mTvCompanyCode'");
    view = finder.findRequiredView(source, R.id.btn_refuse, "field 'mBtnRefuse'");
    target.mBtnRefuse = finder.castView(view, R.id.btn_refuse, "field 'mBtnRefuse'");
    view = finder.findRequiredView(source, R.id.btn_join, "field 'mBtnJoin'");
    target.mBtnJoin = finder.castView(view, R.id.btn_join, "field 'mBtnJoin'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mMyToolbar'");
    target.mMyToolbar = finder.castView(view, R.id.toolbar, "field 'mMyToolbar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CompanyInvitationActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference stops the unbinder from holding the activity and marks the bindings
      // as cleared.
      target = null;
    }

    protected void unbind(T target) {
      target.mRivLogo = null;
      target.mTvCompanyName = null;
      target.mTvCompanyCode = null;
      target.mBtnRefuse = null;
      target.mBtnJoin = null;
      target.mMyToolbar = null;
    }
  }
}
