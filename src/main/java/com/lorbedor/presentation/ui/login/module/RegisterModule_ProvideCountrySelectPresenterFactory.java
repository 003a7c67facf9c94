/*
 * Exposes RegisterModule.provideCountrySelectPresenter through Dagger's Factory interface. The
 * constructor captures the module and a RegisterViewData provider. Each get() reads that provider,
 * calls the module method with the value, and returns the presenter, converting a null result into
 * a NullPointerException.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.presentation.ui.login.presenter.ICountrySelectPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterModule_ProvideCountrySelectPresenterFactory implements Factory<ICountrySelectPresenter> {
  private final RegisterModule module;
  private final Provider<RegisterViewData> registerViewDataProvider;

  public RegisterModule_ProvideCountrySelectPresenterFactory(RegisterModule module, Provider<RegisterViewData> registerViewDataProvider) {  
    // With assertions off, which is the JVM default, these checks are skipped and nulls are
    // accepted.
    assert module != null;
    this.module = module;
    assert registerViewDataProvider != null;
    this.registerViewDataProvider = registerViewDataProvider;
  }

  @Override
  public ICountrySelectPresenter get() {  
    // Nothing is cached; each call to get() invokes the module method again.
    ICountrySelectPresenter provided = module.provideCountrySelectPresenter(registerViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICountrySelectPresenter> create(RegisterModule module, Provider<RegisterViewData> registerViewDataProvider) {  
    return new RegisterModule_ProvideCountrySelectPresenterFactory(module, registerViewDataProvider);
  }
}
