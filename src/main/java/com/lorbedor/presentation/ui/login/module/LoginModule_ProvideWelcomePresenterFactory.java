/*
 * Exposes LoginModule.provideWelcomePresenter as a Dagger Factory. The module and a
 * CurUserViewData provider are stored at construction, and each get() fetches a fresh value from
 * that provider, builds a presenter through the module, and refuses a null result.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.login.presenter.IWelcomePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModule_ProvideWelcomePresenterFactory implements Factory<IWelcomePresenter> {
  private final LoginModule module;
  private final Provider<CurUserViewData> viewDataProvider;

  public LoginModule_ProvideWelcomePresenterFactory(LoginModule module, Provider<CurUserViewData> viewDataProvider) {  
    assert module != null;
    this.module = module;
    assert viewDataProvider != null;
    this.viewDataProvider = viewDataProvider;
  }

  @Override
  public IWelcomePresenter get() {  
    // The provider is asked anew on every call, so the presenter receives whatever instance that
    // provider's scope yields at that moment.
    IWelcomePresenter provided = module.provideWelcomePresenter(viewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IWelcomePresenter> create(LoginModule module, Provider<CurUserViewData> viewDataProvider) {  
    return new LoginModule_ProvideWelcomePresenterFactory(module, viewDataProvider);
  }
}
