/*
 * Exposes APKModule's custom app-guide config presenter method as a Factory. Each get() reads the
 * APK view-data provider once, passes the value to providerICustomAppGuideConfigPresenter and
 * returns the presenter. The module and provider are held in final fields from construction
 * onward; create() only forwards to the constructor.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.app.presenter.ICustomAppGuideConfigPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds an ICustomAppGuideConfigPresenter through APKModule, pulling fresh view data from its
 * providers on each get().
 */
public final class APKModule_ProviderICustomAppGuideConfigPresenterFactory implements Factory<ICustomAppGuideConfigPresenter> {
  private final APKModule module;
  private final Provider<APKViewData> apkViewDataProvider;

  public APKModule_ProviderICustomAppGuideConfigPresenterFactory(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider) {
    // The null checks only take effect when the JVM has assertions enabled; otherwise a null is
    // kept and fails later, in get().
    assert module != null;
    this.module = module;
    assert apkViewDataProvider != null;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public ICustomAppGuideConfigPresenter get() {
    // The provider is read on each call, and a null presenter makes get() throw a
    // NullPointerException instead of returning.
    ICustomAppGuideConfigPresenter provided = module.providerICustomAppGuideConfigPresenter(apkViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICustomAppGuideConfigPresenter> create(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider) {
    return new APKModule_ProviderICustomAppGuideConfigPresenterFactory(module, apkViewDataProvider);
  }
}
