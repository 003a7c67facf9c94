/*
 * Presents APKModule's roles presenter method as a Factory with a single view-data input. Each
 * get() reads the APK view-data provider, passes the value to providerIAppRolesPresenter and
 * returns the result. The module and provider are fixed at construction and used by each call.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppRolesPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds an IAppRolesPresenter through APKModule, pulling fresh view data from its
 * providers on each get().
 */
public final class APKModule_ProviderIAppRolesPresenterFactory implements Factory<IAppRolesPresenter> {
  private final APKModule module;
  private final Provider<APKViewData> apkViewDataProvider;

  public APKModule_ProviderIAppRolesPresenterFactory(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider) {
    // These are assert statements, so the null checks apply only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert apkViewDataProvider != null;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public IAppRolesPresenter get() {
    // The provider is read again on every get(), and a null presenter is rejected just below with
    // a NullPointerException.
    IAppRolesPresenter provided = module.providerIAppRolesPresenter(apkViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAppRolesPresenter> create(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider) {
    return new APKModule_ProviderIAppRolesPresenterFactory(module, apkViewDataProvider);
  }
}
