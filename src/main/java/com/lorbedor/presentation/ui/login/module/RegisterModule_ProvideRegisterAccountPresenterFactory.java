/*
 * Adapts RegisterModule.provideRegisterAccountPresenter to Dagger's Factory interface. The module
 * and providers for RegisterViewData and PassportViewData are kept in final fields. Each get()
 * pulls one value from each provider, register data then passport data, passes both to the module
 * method, and returns the result only if it is non-null.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.login.presenter.IRegisterAccountPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterModule_ProvideRegisterAccountPresenterFactory implements Factory<IRegisterAccountPresenter> {
  private final RegisterModule module;
  private final Provider<RegisterViewData> registerViewDataProvider;
  private final Provider<PassportViewData> passportViewDataProvider;

  public RegisterModule_ProvideRegisterAccountPresenterFactory(RegisterModule module, Provider<RegisterViewData> registerViewDataProvider, Provider<PassportViewData> passportViewDataProvider) {  
    // Active only with -ea; otherwise a null module or provider is stored and surfaces as a
    // NullPointerException during get().
    assert module != null;
    this.module = module;
    assert registerViewDataProvider != null;
    this.registerViewDataProvider = registerViewDataProvider;
    assert passportViewDataProvider != null;
    this.passportViewDataProvider = passportViewDataProvider;
  }

  @Override
  public IRegisterAccountPresenter get() {  
    // The provider order matches the module method's parameter order; swapping the fields here
    // without swapping the method's parameters would not compile, since the two types differ.
    IRegisterAccountPresenter provided = module.provideRegisterAccountPresenter(registerViewDataProvider.get(), passportViewDataProvider.get());
    // A null from this non-@Nullable method fails here, at the factory, rather than at the class
    // that requested the presenter.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IRegisterAccountPresenter> create(RegisterModule module, Provider<RegisterViewData> registerViewDataProvider, Provider<PassportViewData> passportViewDataProvider) {  
    return new RegisterModule_ProvideRegisterAccountPresenterFactory(module, registerViewDataProvider, passportViewDataProvider);
  }
}
