/*
 * Turns RegisterModule.provideRegisterIdentifyCodePresenter into a Dagger Factory. It takes the
 * same pair of inputs as the register-account factory, a RegisterViewData provider and a
 * PassportViewData provider. Each get() reads both providers, register data first, builds the
 * presenter through the module, and throws NullPointerException if the module returns null. Each
 * call repeats this work, since the factory stores no result.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.login.presenter.IRegisterIdentifyCodePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterModule_ProvideRegisterIdentifyCodePresenterFactory implements Factory<IRegisterIdentifyCodePresenter> {
  private final RegisterModule module;
  private final Provider<RegisterViewData> registerViewDataProvider;
  private final Provider<PassportViewData> passportViewDataProvider;

  public RegisterModule_ProvideRegisterIdentifyCodePresenterFactory(RegisterModule module, Provider<RegisterViewData> registerViewDataProvider, Provider<PassportViewData> passportViewDataProvider) {  
    // Checked only when assertions are enabled; a normal run accepts nulls here.
    assert module != null;
    this.module = module;
    assert registerViewDataProvider != null;
    this.registerViewDataProvider = registerViewDataProvider;
    assert passportViewDataProvider != null;
    this.passportViewDataProvider = passportViewDataProvider;
  }

  @Override
  public IRegisterIdentifyCodePresenter get() {  
    // Both providers are asked on every call, so the presenter gets whichever instances their
    // scopes hand out at that time.
    IRegisterIdentifyCodePresenter provided = module.provideRegisterIdentifyCodePresenter(registerViewDataProvider.get(), passportViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IRegisterIdentifyCodePresenter> create(RegisterModule module, Provider<RegisterViewData> registerViewDataProvider, Provider<PassportViewData> passportViewDataProvider) {  
    return new RegisterModule_ProvideRegisterIdentifyCodePresenterFactory(module, registerViewDataProvider, passportViewDataProvider);
  }
}
