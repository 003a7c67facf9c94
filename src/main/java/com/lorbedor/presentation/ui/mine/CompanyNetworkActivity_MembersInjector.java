/*
 * Injects CompanyNetworkActivity by delegating inherited fields to the BaseActivityV2 injector and
 * then storing a presenter from mPresenterProvider in mPresenter. create is a static shortcut for
 * the constructor, and the provider is called once per injection.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyNetworkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyNetworkActivity_MembersInjector implements MembersInjector<CompanyNetworkActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ICompanyNetworkPresenter> mPresenterProvider;

  public CompanyNetworkActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICompanyNetworkPresenter> mPresenterProvider) {
    // With JVM assertions off these checks vanish, and a null would only appear when injectMembers
    // uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CompanyNetworkActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members first, then the subclass field, following the class hierarchy.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CompanyNetworkActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICompanyNetworkPresenter> mPresenterProvider) {
    return new CompanyNetworkActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
