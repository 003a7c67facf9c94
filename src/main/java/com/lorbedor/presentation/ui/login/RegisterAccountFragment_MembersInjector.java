/*
 * Dagger member injector for RegisterAccountFragment. injectMembers first runs the BaseFragmentV2
 * injector and then assigns mRegisterAccountPresenter from its provider, calling get() once for
 * each injection. create() is a static factory over the constructor.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.login.presenter.IRegisterAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterAccountFragment_MembersInjector implements MembersInjector<RegisterAccountFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IRegisterAccountPresenter> mRegisterAccountPresenterProvider;

  public RegisterAccountFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IRegisterAccountPresenter> mRegisterAccountPresenterProvider) {
    // These checks only run when assertions are enabled, so a null can otherwise be stored here
    // and fail later, at the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mRegisterAccountPresenterProvider != null;
    this.mRegisterAccountPresenterProvider = mRegisterAccountPresenterProvider;
  }

  @Override
  public void injectMembers(RegisterAccountFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are filled before the subclass's presenter field, so the base part of the
    // fragment is injected first.
    supertypeInjector.injectMembers(instance);
    instance.mRegisterAccountPresenter = mRegisterAccountPresenterProvider.get();
  }

  public static MembersInjector<RegisterAccountFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IRegisterAccountPresenter> mRegisterAccountPresenterProvider) {
    return new RegisterAccountFragment_MembersInjector(supertypeInjector, mRegisterAccountPresenterProvider);
  }
}
