/*
 * Dagger factory that builds an IEditAppDetailPresenter on each get() call by taking an
 * APKViewData from its provider and handing it to the module's providerIEditAppDetailPresenter
 * method. A null result from the module becomes a NullPointerException, so get() never returns
 * null; create is a static shortcut to the constructor.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.app.presenter.IEditAppDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class APKModule_ProviderIEditAppDetailPresenterFactory implements Factory<IEditAppDetailPresenter> {
  private final APKModule module;
  private final Provider<APKViewData> apkViewDataProvider;

  public APKModule_ProviderIEditAppDetailPresenterFactory(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise null arguments are
    // stored and fail later, inside get().
    assert module != null;
    this.module = module;
    assert apkViewDataProvider != null;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public IEditAppDetailPresenter get() {
    IEditAppDetailPresenter provided = module.providerIEditAppDetailPresenter(apkViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IEditAppDetailPresenter> create(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider) {
    return new APKModule_ProviderIEditAppDetailPresenterFactory(module, apkViewDataProvider);
  }
}
