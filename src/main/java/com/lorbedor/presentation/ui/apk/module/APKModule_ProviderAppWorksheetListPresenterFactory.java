/*
 * Adapts APKModule.providerAppWorksheetListPresenter to a Factory. The module, an APKViewData
 * provider and a CompanyViewData provider are fixed at construction; get() passes both values to
 * the module method and checks the result for null. create() does the same as the constructor.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppWorksheetListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds an IAppWorksheetListPresenter through APKModule, pulling fresh view data from its
 * providers on each get().
 */
public final class APKModule_ProviderAppWorksheetListPresenterFactory implements Factory<IAppWorksheetListPresenter> {
  private final APKModule module;
  private final Provider<APKViewData> apkViewDataProvider;
  private final Provider<CompanyViewData> companyViewDataProvider;

  public APKModule_ProviderAppWorksheetListPresenterFactory(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    // The asserts take effect only when assertions are enabled; a null provider otherwise fails
    // inside get().
    assert module != null;
    this.module = module;
    assert apkViewDataProvider != null;
    this.apkViewDataProvider = apkViewDataProvider;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IAppWorksheetListPresenter get() {
    // Arguments are evaluated left to right: APK data first, then company data.
    IAppWorksheetListPresenter provided = module.providerAppWorksheetListPresenter(apkViewDataProvider.get(), companyViewDataProvider.get());
    // A null presenter breaks the non-@Nullable contract and stops here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAppWorksheetListPresenter> create(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new APKModule_ProviderAppWorksheetListPresenterFactory(module, apkViewDataProvider, companyViewDataProvider);
  }
}
