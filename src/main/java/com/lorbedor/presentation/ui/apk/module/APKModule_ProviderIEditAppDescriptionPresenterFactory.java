/*
 * Adapts APKModule's edit-app-description presenter method to the Factory interface. Unlike its
 * sibling factories, it pairs APK view data with dispatch view data: each get() reads the APK
 * provider first and the dispatch provider second, passes both to
 * providerIEditAppDescriptionPresenter and returns the result. The module and both providers are
 * fixed in the constructor and shared by all calls.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.presentation.ui.app.presenter.IEditAppDescriptionPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds an IEditAppDescriptionPresenter through APKModule, pulling fresh view data from its
 * providers on each get().
 */
public final class APKModule_ProviderIEditAppDescriptionPresenterFactory implements Factory<IEditAppDescriptionPresenter> {
  private final APKModule module;
  private final Provider<APKViewData> apkViewDataProvider;
  private final Provider<DispatchViewData> dispatchViewDataProvider;

  public APKModule_ProviderIEditAppDescriptionPresenterFactory(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<DispatchViewData> dispatchViewDataProvider) {
    // Because these are asserts, they only reject a null module or provider when assertions are
    // enabled at run time.
    assert module != null;
    this.module = module;
    assert apkViewDataProvider != null;
    this.apkViewDataProvider = apkViewDataProvider;
    assert dispatchViewDataProvider != null;
    this.dispatchViewDataProvider = dispatchViewDataProvider;
  }

  @Override
  public IEditAppDescriptionPresenter get() {
    // Left-to-right argument evaluation means the APK provider is always read before the dispatch
    // provider.
    IEditAppDescriptionPresenter provided = module.providerIEditAppDescriptionPresenter(apkViewDataProvider.get(), dispatchViewDataProvider.get());
    // A null presenter from the module is reported at once as a NullPointerException, so no caller
    // ever receives null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IEditAppDescriptionPresenter> create(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<DispatchViewData> dispatchViewDataProvider) {
    return new APKModule_ProviderIEditAppDescriptionPresenterFactory(module, apkViewDataProvider, dispatchViewDataProvider);
  }
}
