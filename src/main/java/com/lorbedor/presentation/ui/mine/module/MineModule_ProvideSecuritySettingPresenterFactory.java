/*
 * Hands out the security settings presenter. get() reads a PassportViewData from its provider,
 * passes it to MineModule.provideSecuritySettingPresenter and returns the presenter, turning a
 * null result into a NullPointerException.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.mine.presenter.ISecuritySettingPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineModule_ProvideSecuritySettingPresenterFactory implements Factory<ISecuritySettingPresenter> {
  private final MineModule module;

  /**
   * Held as a provider rather than a value, so the passport data is looked up again on each get()
   * instead of being fixed when the factory is made.
   */
  private final Provider<PassportViewData> passportViewDataProvider;

  public MineModule_ProvideSecuritySettingPresenterFactory(MineModule module, Provider<PassportViewData> passportViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert passportViewDataProvider != null;
    this.passportViewDataProvider = passportViewDataProvider;
  }

  @Override
  public ISecuritySettingPresenter get() {  
    ISecuritySettingPresenter provided = module.provideSecuritySettingPresenter(passportViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as calling the constructor, but returns the factory through its Factory type for callers
   * that only need that.
   */
  public static Factory<ISecuritySettingPresenter> create(MineModule module, Provider<PassportViewData> passportViewDataProvider) {  
    return new MineModule_ProvideSecuritySettingPresenterFactory(module, passportViewDataProvider);
  }
}
