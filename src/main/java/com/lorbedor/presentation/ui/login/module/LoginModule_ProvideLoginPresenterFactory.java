/*
 * Bridges LoginModule.provideLoginPresenter to Dagger's Factory interface. The constructor stores
 * the module plus providers for CurUserViewData and OauthViewData. Each get() asks both providers
 * for a value, calls the module method, and returns its non-null result. The factory caches
 * nothing itself, so repeated get() calls run the module method again.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.presentation.ui.login.presenter.ILoginPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginPresenterFactory implements Factory<ILoginPresenter> {
  private final LoginModule module;
  private final Provider<CurUserViewData> viewDataProvider;
  private final Provider<OauthViewData> oauthViewDataProvider;

  public LoginModule_ProvideLoginPresenterFactory(LoginModule module, Provider<CurUserViewData> viewDataProvider, Provider<OauthViewData> oauthViewDataProvider) {  
    // These checks apply only with assertions enabled; with them off, a null provider shows up as
    // a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert viewDataProvider != null;
    this.viewDataProvider = viewDataProvider;
    assert oauthViewDataProvider != null;
    this.oauthViewDataProvider = oauthViewDataProvider;
  }

  @Override
  public ILoginPresenter get() {  
    // Arguments are evaluated left to right, so the CurUserViewData provider is called before the
    // OauthViewData provider; if the first throws, the second is never asked.
    ILoginPresenter provided = module.provideLoginPresenter(viewDataProvider.get(), oauthViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ILoginPresenter> create(LoginModule module, Provider<CurUserViewData> viewDataProvider, Provider<OauthViewData> oauthViewDataProvider) {  
    return new LoginModule_ProvideLoginPresenterFactory(module, viewDataProvider, oauthViewDataProvider);
  }
}
