/*
 * Adapts LoginModule.provideIPrivateDeploySettingPresenter to Dagger's Factory interface. The
 * constructor keeps the module and a CurUserViewData provider. Each get() pulls a value from that
 * provider, passes it to the module method and returns the result, rejecting null.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.login.presenter.IPrivateDeploySettingPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModule_ProvideIPrivateDeploySettingPresenterFactory implements Factory<IPrivateDeploySettingPresenter> {
  private final LoginModule module;
  private final Provider<CurUserViewData> viewDataProvider;

  public LoginModule_ProvideIPrivateDeploySettingPresenterFactory(LoginModule module, Provider<CurUserViewData> viewDataProvider) {  
    // Java asserts run only when assertions are enabled (-ea); otherwise a null argument is stored
    // and fails later inside get().
    assert module != null;
    this.module = module;
    assert viewDataProvider != null;
    this.viewDataProvider = viewDataProvider;
  }

  @Override
  public IPrivateDeploySettingPresenter get() {  
    IPrivateDeploySettingPresenter provided = module.provideIPrivateDeploySettingPresenter(viewDataProvider.get());
    // The module method is not marked @Nullable, so a null result becomes an immediate
    // NullPointerException instead of being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IPrivateDeploySettingPresenter> create(LoginModule module, Provider<CurUserViewData> viewDataProvider) {  
    return new LoginModule_ProvideIPrivateDeploySettingPresenterFactory(module, viewDataProvider);
  }
}
