/*
 * Lets Dagger fill the presenter field of HomeAppCategoryListFragment. The presenter interface
 * comes from the home view package, not the presenter package. create and the constructor take the
 * base fragment injector and a provider of that presenter.
 */
package com.lorbedor.presentation.ui.home.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the supertype's members first, then the fields of HomeAppCategoryListFragment.
 */
public final class HomeAppCategoryListFragment_MembersInjector implements MembersInjector<HomeAppCategoryListFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IHomeAppCategoryListPresenter> mPresenterProvider;

  public HomeAppCategoryListFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IHomeAppCategoryListPresenter> mPresenterProvider) {
    // The asserts run only with assertions enabled; otherwise a null injector or provider fails
    // with a NullPointerException during injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(HomeAppCategoryListFragment instance) {
    if (instance == null) {
      // A null fragment is refused with an explicit NullPointerException before either injector
      // runs.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<HomeAppCategoryListFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IHomeAppCategoryListPresenter> mPresenterProvider) {
    return new HomeAppCategoryListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
