/*
 * Exposes APKModule.providerAppEntityWorkSheetListPresenter as a Factory. It holds the module and
 * an APKViewData provider; get() hands the provided view data to the module method and rejects a
 * null presenter.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityWorkSheetListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds an IAppEntityWorkSheetListPresenter through APKModule, pulling fresh view data from its
 * providers on each get().
 */
public final class APKModule_ProviderAppEntityWorkSheetListPresenterFactory implements Factory<IAppEntityWorkSheetListPresenter> {
  private final APKModule module;
  private final Provider<APKViewData> apkViewDataProvider;

  public APKModule_ProviderAppEntityWorkSheetListPresenterFactory(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider) {
    // These checks run only when assertions are enabled; otherwise a null is caught later, inside
    // get().
    assert module != null;
    this.module = module;
    assert apkViewDataProvider != null;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public IAppEntityWorkSheetListPresenter get() {
    // The factory itself caches nothing; a new presenter is built on every call.
    IAppEntityWorkSheetListPresenter provided = module.providerAppEntityWorkSheetListPresenter(apkViewDataProvider.get());
    // The module method is not @Nullable, so a null return is reported here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAppEntityWorkSheetListPresenter> create(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider) {
    return new APKModule_ProviderAppEntityWorkSheetListPresenterFactory(module, apkViewDataProvider);
  }
}
