/*
 * Wraps APKModule's worksheet section-sort presenter method as a Factory. Each get() takes the
 * current value from the APK view-data provider, hands it to
 * providerIAppWorkSheetSectionSortPresenter and returns the presenter it builds. The module and
 * provider are stored once in the constructor and shared by every call.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppWorkSheetSectionSortPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds an IAppWorkSheetSectionSortPresenter through APKModule, pulling fresh view data from its
 * providers on each get().
 */
public final class APKModule_ProviderIAppWorkSheetSectionSortPresenterFactory implements Factory<IAppWorkSheetSectionSortPresenter> {
  private final APKModule module;
  private final Provider<APKViewData> apkViewDataProvider;

  public APKModule_ProviderIAppWorkSheetSectionSortPresenterFactory(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider) {
    // Assertions are off by default, so a null passed here is not caught until the first get().
    assert module != null;
    this.module = module;
    assert apkViewDataProvider != null;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public IAppWorkSheetSectionSortPresenter get() {
    // A null result from the module is rejected on the following line with a NullPointerException,
    // so callers never receive null.
    IAppWorkSheetSectionSortPresenter provided = module.providerIAppWorkSheetSectionSortPresenter(apkViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAppWorkSheetSectionSortPresenter> create(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider) {
    return new APKModule_ProviderIAppWorkSheetSectionSortPresenterFactory(module, apkViewDataProvider);
  }
}
