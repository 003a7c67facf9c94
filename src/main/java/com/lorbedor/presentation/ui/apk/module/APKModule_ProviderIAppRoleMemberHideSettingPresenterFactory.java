/*
 * Wraps APKModule's role-member hide-setting presenter method as a Factory that takes a single
 * input. Each get() reads the APK view-data provider once, hands the value to
 * providerIAppRoleMemberHideSettingPresenter and returns the presenter. The module and provider
 * are stored at construction and used by every call; create() simply calls the constructor.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppRoleMemberHideSettingPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds an IAppRoleMemberHideSettingPresenter through APKModule, pulling fresh view data from its
 * providers on each get().
 */
public final class APKModule_ProviderIAppRoleMemberHideSettingPresenterFactory implements Factory<IAppRoleMemberHideSettingPresenter> {
  private final APKModule module;
  private final Provider<APKViewData> apkViewDataProvider;

  public APKModule_ProviderIAppRoleMemberHideSettingPresenterFactory(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider) {
    // With assertions disabled these checks are skipped, and a null would only surface when get()
    // dereferences it.
    assert module != null;
    this.module = module;
    assert apkViewDataProvider != null;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public IAppRoleMemberHideSettingPresenter get() {
    IAppRoleMemberHideSettingPresenter provided = module.providerIAppRoleMemberHideSettingPresenter(apkViewDataProvider.get());
    // If the module returns null, the call fails here with a NullPointerException rather than
    // handing null to the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAppRoleMemberHideSettingPresenter> create(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider) {
    return new APKModule_ProviderIAppRoleMemberHideSettingPresenterFactory(module, apkViewDataProvider);
  }
}
