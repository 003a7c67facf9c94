/*
 * Dagger member injector for the register-set-password fragment: it first runs the BaseFragmentV2
 * injector on the instance and then sets the presenter field from its provider.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.login.presenter.IRegisterSetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterSetPasswordFragment_MembersInjector implements MembersInjector<RegisterSetPasswordFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IRegisterSetPasswordPresenter> mSetPasswordPresenterProvider;

  public RegisterSetPasswordFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IRegisterSetPasswordPresenter> mSetPasswordPresenterProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument fails
    // later, on first use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSetPasswordPresenterProvider != null;
    this.mSetPasswordPresenterProvider = mSetPasswordPresenterProvider;
  }

  @Override
  public void injectMembers(RegisterSetPasswordFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype fields are filled before this class's field, following the order of the class
    // hierarchy.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on each injectMembers call; whether that yields a shared or a
    // fresh presenter depends on the provider's scope.
    instance.mSetPasswordPresenter = mSetPasswordPresenterProvider.get();
  }

  public static MembersInjector<RegisterSetPasswordFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IRegisterSetPasswordPresenter> mSetPasswordPresenterProvider) {  
      return new RegisterSetPasswordFragment_MembersInjector(supertypeInjector, mSetPasswordPresenterProvider);
  }
}
