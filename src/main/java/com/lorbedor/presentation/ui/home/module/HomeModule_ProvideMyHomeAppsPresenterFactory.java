/*
 * Supplies IMyHomeAppsPresenter instances by resolving APK and company view data from two
 * providers and handing them to HomeModule.provideMyHomeAppsPresenter. References are stored at
 * construction and nothing is resolved until get(). Each get() call resolves both providers and
 * calls the module method.
 */
package com.lorbedor.presentation.ui.home.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.home.presenter.IMyHomeAppsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModule_ProvideMyHomeAppsPresenterFactory implements Factory<IMyHomeAppsPresenter> {
  private final HomeModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public HomeModule_ProvideMyHomeAppsPresenterFactory(
      HomeModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    assert module != null;
    this.module = module;
    assert apkViewDataProvider != null;
    this.apkViewDataProvider = apkViewDataProvider;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IMyHomeAppsPresenter get() {
    // APK data is resolved before company data, matching the module method's parameter order.
    IMyHomeAppsPresenter provided = module.provideMyHomeAppsPresenter(apkViewDataProvider.get(), companyViewDataProvider.get());
    // Enforces the non-@Nullable contract of provideMyHomeAppsPresenter.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IMyHomeAppsPresenter> create(
      HomeModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new HomeModule_ProvideMyHomeAppsPresenterFactory(module, apkViewDataProvider, companyViewDataProvider);
  }
}
