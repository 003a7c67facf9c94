/*
 * Fills a RegisterIdentifyCodeFragment's injected members. injectMembers first lets the
 * BaseFragmentV2 injector fill inherited members, then sets mIdentifyCodePresenter from its
 * Provider; create builds the injector from the same two collaborators.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.login.presenter.IRegisterIdentifyCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterIdentifyCodeFragment_MembersInjector implements MembersInjector<RegisterIdentifyCodeFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IRegisterIdentifyCodePresenter> mIdentifyCodePresenterProvider;

  public RegisterIdentifyCodeFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IRegisterIdentifyCodePresenter> mIdentifyCodePresenterProvider) {
    // These asserts only run when assertions are enabled, so otherwise a null collaborator
    // surfaces later, during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mIdentifyCodePresenterProvider != null;
    this.mIdentifyCodePresenterProvider = mIdentifyCodePresenterProvider;
  }

  @Override
  public void injectMembers(RegisterIdentifyCodeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls get() on every injection; whether that yields a new presenter depends on the
    // provider's scope.
    instance.mIdentifyCodePresenter = mIdentifyCodePresenterProvider.get();
  }

  public static MembersInjector<RegisterIdentifyCodeFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IRegisterIdentifyCodePresenter> mIdentifyCodePresenterProvider) {
    return new RegisterIdentifyCodeFragment_MembersInjector(supertypeInjector, mIdentifyCodePresenterProvider);
  }
}
