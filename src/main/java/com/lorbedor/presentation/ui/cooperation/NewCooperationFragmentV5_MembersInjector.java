/*
 * Fills the injectable fields of a NewCooperationFragmentV5: first the BaseFragmentV2 fields
 * through the supertype injector, then mPresenter from its provider. create and the constructor
 * take the same pair. The provider is asked on every injectMembers call, so whether fragments
 * share a presenter depends on how it is bound.
 */
package com.lorbedor.presentation.ui.cooperation;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationV5Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewCooperationFragmentV5_MembersInjector implements MembersInjector<NewCooperationFragmentV5> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<INewCooperationV5Presenter> mPresenterProvider;

  public NewCooperationFragmentV5_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<INewCooperationV5Presenter> mPresenterProvider) {
    // Java runs these assert checks only when assertions are enabled; otherwise a null provider
    // first fails at injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewCooperationFragmentV5 instance) {
    // A null fragment fails before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The presenter is set only after the base fields are filled.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewCooperationFragmentV5> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<INewCooperationV5Presenter> mPresenterProvider) {
    return new NewCooperationFragmentV5_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
