/*
 * Wraps RegisterModule.provideGuideToSelectUserKindPresenter as a Dagger Factory. It stores the
 * module and providers for PassportViewData and CurUserViewData. On each get() it takes one value
 * from each provider, passport first, calls the module method, and returns the presenter after
 * checking it is not null. The factory keeps no instance of its own, so any reuse of presenters is
 * decided elsewhere in the component.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.login.presenter.IGuideToSelectUserKindPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterModule_ProvideGuideToSelectUserKindPresenterFactory implements Factory<IGuideToSelectUserKindPresenter> {
  private final RegisterModule module;
  private final Provider<PassportViewData> passportViewDataProvider;
  private final Provider<CurUserViewData> curUserViewDataProvider;

  public RegisterModule_ProvideGuideToSelectUserKindPresenterFactory(RegisterModule module, Provider<PassportViewData> passportViewDataProvider, Provider<CurUserViewData> curUserViewDataProvider) {  
    // These asserts only run when assertions are enabled, so they cannot be relied on to reject
    // nulls in a normal run.
    assert module != null;
    this.module = module;
    assert passportViewDataProvider != null;
    this.passportViewDataProvider = passportViewDataProvider;
    assert curUserViewDataProvider != null;
    this.curUserViewDataProvider = curUserViewDataProvider;
  }

  @Override
  public IGuideToSelectUserKindPresenter get() {  
    // Passport data is fetched before current-user data because Java evaluates arguments left to
    // right; a failing passport provider stops the call before the user provider runs.
    IGuideToSelectUserKindPresenter provided = module.provideGuideToSelectUserKindPresenter(passportViewDataProvider.get(), curUserViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IGuideToSelectUserKindPresenter> create(RegisterModule module, Provider<PassportViewData> passportViewDataProvider, Provider<CurUserViewData> curUserViewDataProvider) {  
    return new RegisterModule_ProvideGuideToSelectUserKindPresenterFactory(module, passportViewDataProvider, curUserViewDataProvider);
  }
}
