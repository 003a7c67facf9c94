/*
 * Fills CountrySelectFragment's injected presenter field for Dagger. injectMembers first runs the
 * BaseFragmentV2 injector for inherited fields, then sets mCountrySelectPresenter from its
 * provider. A null instance is rejected with NullPointerException before anything is injected.
 */
package com.lorbedor.presentation.ui.login.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.login.presenter.ICountrySelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountrySelectFragment_MembersInjector implements MembersInjector<CountrySelectFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<ICountrySelectPresenter> mCountrySelectPresenterProvider;

  public CountrySelectFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ICountrySelectPresenter> mCountrySelectPresenterProvider) {
    // These null checks run only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mCountrySelectPresenterProvider != null;
    this.mCountrySelectPresenterProvider = mCountrySelectPresenterProvider;
  }

  @Override
  public void injectMembers(CountrySelectFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on each call, so whether fragments share one presenter depends
    // on how that provider is scoped.
    instance.mCountrySelectPresenter = mCountrySelectPresenterProvider.get();
  }

  public static MembersInjector<CountrySelectFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ICountrySelectPresenter> mCountrySelectPresenterProvider) {
    return new CountrySelectFragment_MembersInjector(supertypeInjector, mCountrySelectPresenterProvider);
  }
}
