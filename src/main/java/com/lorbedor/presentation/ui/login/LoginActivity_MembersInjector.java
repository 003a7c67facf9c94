/*
 * Dagger members injector for LoginActivity. injectMembers first delegates to the BaseActivityV2
 * injector, then assigns mLoginPresenter from the provider. create is the static factory that
 * pairs the two dependencies.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.login.presenter.ILoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ILoginPresenter> mLoginPresenterProvider;

  public LoginActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ILoginPresenter> mLoginPresenterProvider) {
    // A Java assert only runs when assertions are enabled, so with them off a null argument is
    // stored without complaint.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mLoginPresenterProvider != null;
    this.mLoginPresenterProvider = mLoginPresenterProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null instance fails fast here with an explicit message, before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class members are injected before the subclass field is assigned.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection; whether that returns a fresh presenter or a shared
    // one depends on how the provider is scoped.
    instance.mLoginPresenter = mLoginPresenterProvider.get();
  }

  public static MembersInjector<LoginActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ILoginPresenter> mLoginPresenterProvider) {
    return new LoginActivity_MembersInjector(supertypeInjector, mLoginPresenterProvider);
  }
}
