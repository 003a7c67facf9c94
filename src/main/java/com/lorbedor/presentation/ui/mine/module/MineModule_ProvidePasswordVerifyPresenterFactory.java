/*
 * Supplies the password-verify presenter to the Dagger graph. Each get() call hands the current
 * PassportViewData from its provider to MineModule.providePasswordVerifyPresenter and refuses a
 * null result.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.mine.presenter.IPasswordVerifyPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineModule_ProvidePasswordVerifyPresenterFactory implements Factory<IPasswordVerifyPresenter> {
  private final MineModule module;

  private final Provider<PassportViewData> passportViewDataProvider;

  /**
   * The asserts run only when the JVM has assertions enabled. Otherwise a null argument is stored
   * and fails later, at the first get().
   */
  public MineModule_ProvidePasswordVerifyPresenterFactory(MineModule module, Provider<PassportViewData> passportViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert passportViewDataProvider != null;
    this.passportViewDataProvider = passportViewDataProvider;
  }

  @Override
  public IPasswordVerifyPresenter get() {  
    // The passport data is fetched from its provider here, at call time, not at construction. This
    // class keeps no instance, so each call makes a new module call.
    IPasswordVerifyPresenter provided = module.providePasswordVerifyPresenter(passportViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IPasswordVerifyPresenter> create(MineModule module, Provider<PassportViewData> passportViewDataProvider) {  
    return new MineModule_ProvidePasswordVerifyPresenterFactory(module, passportViewDataProvider);
  }
}
