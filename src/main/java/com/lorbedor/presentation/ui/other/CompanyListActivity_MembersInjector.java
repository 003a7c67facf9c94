/*
 * Dagger MembersInjector for CompanyListActivity. It first injects the fields inherited from
 * BaseActivityV2, then assigns mPresenter from an ICompanyListPresenter provider.
 */
package com.lorbedor.presentation.ui.other;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.other.presenter.ICompanyListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyListActivity_MembersInjector implements MembersInjector<CompanyListActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ICompanyListPresenter> mPresenterProvider;

  public CompanyListActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICompanyListPresenter> mPresenterProvider) {
    // These null checks run only when assertions are enabled; otherwise a null argument fails
    // later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CompanyListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype step runs first, so base fields are in place before the presenter is set.
    supertypeInjector.injectMembers(instance);
    // The provider decides whether this is a shared or a new presenter instance.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<CompanyListActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICompanyListPresenter> mPresenterProvider) {
    return new CompanyListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
