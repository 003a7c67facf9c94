/*
 * Builds the privacy settings presenter on demand. get() reads one PassportViewData and one
 * CurUserViewData from their providers and hands both to
 * MineModule.providePrivacySettingPresenter, rejecting a null result with a NullPointerException.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.mine.presenter.IPrivacySettingPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineModule_ProvidePrivacySettingPresenterFactory implements Factory<IPrivacySettingPresenter> {
  private final MineModule module;

  private final Provider<PassportViewData> passportViewDataProvider;

  private final Provider<CurUserViewData> curUserViewDataProvider;

  /**
   * Argument order matters to callers: the passport provider comes second and the current-user
   * provider third. The asserts checking them run only with JVM assertions on.
   */
  public MineModule_ProvidePrivacySettingPresenterFactory(MineModule module, Provider<PassportViewData> passportViewDataProvider, Provider<CurUserViewData> curUserViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert passportViewDataProvider != null;
    this.passportViewDataProvider = passportViewDataProvider;
    assert curUserViewDataProvider != null;
    this.curUserViewDataProvider = curUserViewDataProvider;
  }

  @Override
  public IPrivacySettingPresenter get() {  
    // The two providers are queried left to right on every call, passport first and then current
    // user. Their values go to the module in that same order.
    IPrivacySettingPresenter provided = module.providePrivacySettingPresenter(passportViewDataProvider.get(), curUserViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that only wraps the constructor, so the same non-null preconditions apply.
   */
  public static Factory<IPrivacySettingPresenter> create(MineModule module, Provider<PassportViewData> passportViewDataProvider, Provider<CurUserViewData> curUserViewDataProvider) {  
    return new MineModule_ProvidePrivacySettingPresenterFactory(module, passportViewDataProvider, curUserViewDataProvider);
  }
}
