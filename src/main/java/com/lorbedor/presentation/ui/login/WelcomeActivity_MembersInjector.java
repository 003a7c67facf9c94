/*
 * Dagger members injector for WelcomeActivity. injectMembers rejects a null instance with a
 * NullPointerException, runs the BaseActivityV2 injector first so inherited fields are filled, and
 * then sets mWelcomePresenter from its provider. create builds the injector from those two
 * dependencies.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.login.presenter.IWelcomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IWelcomePresenter> mWelcomePresenterProvider;

  public WelcomeActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWelcomePresenter> mWelcomePresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mWelcomePresenterProvider != null;
    this.mWelcomePresenterProvider = mWelcomePresenterProvider;
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get is called on each injection, so whether activities share a presenter depends on the
    // provider's scope.
    instance.mWelcomePresenter = mWelcomePresenterProvider.get();
  }

  public static MembersInjector<WelcomeActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWelcomePresenter> mWelcomePresenterProvider) {
    return new WelcomeActivity_MembersInjector(supertypeInjector, mWelcomePresenterProvider);
  }
}
