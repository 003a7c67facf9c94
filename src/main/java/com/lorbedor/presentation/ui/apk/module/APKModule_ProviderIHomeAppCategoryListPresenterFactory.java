/*
 * Dagger factory that builds an IHomeAppCategoryListPresenter on each get() call by pulling an
 * APKViewData from its provider and passing it to the module's
 * providerIHomeAppCategoryListPresenter method. A null result is rejected with a
 * NullPointerException, so get() never returns null; create just wraps the constructor.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class APKModule_ProviderIHomeAppCategoryListPresenterFactory implements Factory<IHomeAppCategoryListPresenter> {
  private final APKModule module;
  private final Provider<APKViewData> apkViewDataProvider;

  public APKModule_ProviderIHomeAppCategoryListPresenterFactory(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider) {
    assert module != null;
    this.module = module;
    assert apkViewDataProvider != null;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public IHomeAppCategoryListPresenter get() {
    // The provider is asked again on every get(), so whether presenters share one APKViewData
    // depends on how that provider is scoped.
    IHomeAppCategoryListPresenter provided = module.providerIHomeAppCategoryListPresenter(apkViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IHomeAppCategoryListPresenter> create(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider) {
    return new APKModule_ProviderIHomeAppCategoryListPresenterFactory(module, apkViewDataProvider);
  }
}
