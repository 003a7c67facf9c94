/*
 * Bridges RegisterModule.provideRegisterSetPasswordPresenter to Dagger's Factory interface. It
 * holds the module and three providers: register data, current-user data and OAuth data. Each
 * get() fetches one value from each provider in that order, passes all three to the module method,
 * and returns the presenter, rejecting null. This is the only factory here that combines
 * registration data with both login-side view data types.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.presentation.ui.login.presenter.IRegisterSetPasswordPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterModule_ProvideRegisterSetPasswordPresenterFactory implements Factory<IRegisterSetPasswordPresenter> {
  private final RegisterModule module;
  private final Provider<RegisterViewData> registerViewDataProvider;
  private final Provider<CurUserViewData> curUserViewDataProvider;
  private final Provider<OauthViewData> oauthViewDataProvider;

  public RegisterModule_ProvideRegisterSetPasswordPresenterFactory(RegisterModule module, Provider<RegisterViewData> registerViewDataProvider, Provider<CurUserViewData> curUserViewDataProvider, Provider<OauthViewData> oauthViewDataProvider) {  
    // All four asserts are active only with assertions enabled; without them a null argument is
    // stored and fails on the first get().
    assert module != null;
    this.module = module;
    assert registerViewDataProvider != null;
    this.registerViewDataProvider = registerViewDataProvider;
    assert curUserViewDataProvider != null;
    this.curUserViewDataProvider = curUserViewDataProvider;
    assert oauthViewDataProvider != null;
    this.oauthViewDataProvider = oauthViewDataProvider;
  }

  @Override
  public IRegisterSetPasswordPresenter get() {  
    // The arguments are evaluated left to right: register, current user, then OAuth. An exception
    // from one provider prevents the later providers and the module method from running.
    IRegisterSetPasswordPresenter provided = module.provideRegisterSetPasswordPresenter(registerViewDataProvider.get(), curUserViewDataProvider.get(), oauthViewDataProvider.get());
    // The module method is not declared @Nullable, so a null return is reported here as a
    // NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static convenience for building the factory from the module and its three providers; it simply
   * calls the constructor.
   */
  public static Factory<IRegisterSetPasswordPresenter> create(RegisterModule module, Provider<RegisterViewData> registerViewDataProvider, Provider<CurUserViewData> curUserViewDataProvider, Provider<OauthViewData> oauthViewDataProvider) {  
    return new RegisterModule_ProvideRegisterSetPasswordPresenterFactory(module, registerViewDataProvider, curUserViewDataProvider, oauthViewDataProvider);
  }
}
