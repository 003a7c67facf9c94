/*
 * Connects the company list activity's view fields to views in its layout and clears them again.
 * bind looks up each required id in source, casts it where the field needs a subtype, and stores
 * it. The returned unbinder nulls the same six fields once.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CompanyNetworkActivity$$ViewBinder<T extends CompanyNetworkActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups and returned at the end, it keeps the target until unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_company, "field 'mRvCompany'");
    target.mRvCompany = finder.castView(view, R.id.rv_company, "field 'mRvCompany'");
    view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.v_join_company, "field 'mVJoinCompany'");
    target.mVJoinCompany = finder.castView(view, R.id.v_join_company, "field 'mVJoinCompany'");
    view = finder.findRequiredView(source, R.id.v_create_company, "field 'mVCreateCompany'");
    target.mVCreateCompany = finder.castView(view, R.id.v_create_company, "field 'mVCreateCompany'");
    view = finder.findRequiredView(source, R.id.v_empty, "field 'mVEmpty'");
    // No cast is needed here because mVEmpty is declared as a plain View.
    target.mVEmpty = view;
    view = finder.findRequiredView(source, R.id.v_footer, "field 'mVFooter'");
    target.mVFooter = finder.castView(view, R.id.v_footer, "field 'mVFooter'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CompanyNetworkActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each field set in bind is nulled here, so the activity keeps no views after unbinding.
     */
    protected void unbind(T target) {
      target.mRvCompany = null;
      target.mRefreshLayout = null;
      target.mVJoinCompany = null;
      target.mVCreateCompany = null;
      target.mVEmpty = null;
      target.mVFooter = null;
    }
  }
}
