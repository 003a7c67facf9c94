/*
 * Fills FirstActivity's injected fields. injectMembers rejects a null instance with
 * NullPointerException, runs the BaseActivityV2 injector on the instance first, then sets
 * mISSOAccountPresenter from its provider.
 */
package com.lorbedor.sso;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.sso.presenter.ISSOAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstActivity_MembersInjector implements MembersInjector<FirstActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ISSOAccountPresenter> mISSOAccountPresenterProvider;

  public FirstActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISSOAccountPresenter> mISSOAccountPresenterProvider) {
    // These checks only run when Java assertions are enabled; otherwise a null argument is stored
    // and fails later, at injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mISSOAccountPresenterProvider != null;
    this.mISSOAccountPresenterProvider = mISSOAccountPresenterProvider;
  }

  @Override
  public void injectMembers(FirstActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so whether separate activities share a presenter depends
    // on the provider.
    instance.mISSOAccountPresenter = mISSOAccountPresenterProvider.get();
  }

  public static MembersInjector<FirstActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISSOAccountPresenter> mISSOAccountPresenterProvider) {
    return new FirstActivity_MembersInjector(
        supertypeInjector, mISSOAccountPresenterProvider);
  }
}
