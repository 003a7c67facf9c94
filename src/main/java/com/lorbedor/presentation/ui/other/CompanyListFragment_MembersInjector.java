/*
 * Dagger MembersInjector for CompanyListFragment. It injects the fields inherited from
 * BaseFragmentV2, then sets mPresenter from an ICompanyListPresenter provider, the same presenter
 * type the company list activity gets.
 */
package com.lorbedor.presentation.ui.other;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.other.presenter.ICompanyListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyListFragment_MembersInjector implements MembersInjector<CompanyListFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<ICompanyListPresenter> mPresenterProvider;

  public CompanyListFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ICompanyListPresenter> mPresenterProvider) {
    // These null checks run only when assertions are enabled; otherwise a null argument fails
    // later, in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CompanyListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fragment fields are injected before mPresenter.
    supertypeInjector.injectMembers(instance);
    // Whether this is a new presenter per fragment depends on the provider's binding.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<CompanyListFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ICompanyListPresenter> mPresenterProvider) {
    return new CompanyListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
