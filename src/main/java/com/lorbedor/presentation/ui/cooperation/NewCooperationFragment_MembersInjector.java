/*
 * Fills the injectable fields of a NewCooperationFragment, whose initInjector relies on it. The
 * supertype injector fills the BaseFragmentV2 fields first, and then mPresenter is taken from its
 * provider. The static create method and the constructor take the same two collaborators. A fresh
 * provider get happens on every injectMembers call.
 */
package com.lorbedor.presentation.ui.cooperation;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewCooperationFragment_MembersInjector implements MembersInjector<NewCooperationFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<INewCooperationPresenter> mPresenterProvider;

  public NewCooperationFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<INewCooperationPresenter> mPresenterProvider) {
    // These assert checks run only when assertions are enabled in the JVM.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewCooperationFragment instance) {
    // A null fragment fails at once with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields go in before mPresenter is assigned.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewCooperationFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<INewCooperationPresenter> mPresenterProvider) {
    return new NewCooperationFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
