/*
 * Turns APKModule.providerIAppApplyRoleManagerPresenter into a Factory. The module and one
 * APKViewData provider are kept, and get() builds the presenter from the provided data and refuses
 * null.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppApplyRoleManagerPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds an IAppApplyRoleManagerPresenter through APKModule, pulling fresh view data from its
 * providers on each get().
 */
public final class APKModule_ProviderIAppApplyRoleManagerPresenterFactory implements Factory<IAppApplyRoleManagerPresenter> {
  private final APKModule module;
  private final Provider<APKViewData> apkViewDataProvider;

  public APKModule_ProviderIAppApplyRoleManagerPresenterFactory(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider) {
    // These asserts only work when assertions are enabled; otherwise a null shows up later, inside
    // get().
    assert module != null;
    this.module = module;
    assert apkViewDataProvider != null;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public IAppApplyRoleManagerPresenter get() {
    // Asks the provider for fresh view data on each call; the factory itself caches nothing.
    IAppApplyRoleManagerPresenter provided = module.providerIAppApplyRoleManagerPresenter(apkViewDataProvider.get());
    // Enforces the non-null contract of the @Provides method.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAppApplyRoleManagerPresenter> create(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider) {
    return new APKModule_ProviderIAppApplyRoleManagerPresenterFactory(module, apkViewDataProvider);
  }
}
