/*
 * Adapts SSOModule's presenter method to a provider. Each get() reads the current company and
 * application view data from its two providers and passes them to provideSSOAccountPresenter. It
 * does no caching of its own. A caller that wants a single instance must wrap it, as the SSO
 * component does with ScopedProvider.
 */
package com.lorbedor.sso.module;

import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.sso.presenter.ISSOAccountPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 实现Factory接口并调用其Create方法，就是对ISSOAccountPresenter的创建
 * */
public final class SSOModule_ProvideSSOAccountPresenterFactory implements Factory<ISSOAccountPresenter> {
  private final SSOModule module;
  private final Provider<CompanyViewData> companyViewDataProvider;
  private final Provider<ApplicationViewData> applicationViewDataProvider;

  public SSOModule_ProvideSSOAccountPresenterFactory(
          SSOModule module,
          Provider<CompanyViewData> companyViewDataProvider,
          Provider<ApplicationViewData> applicationViewDataProvider) {
    assert module != null;
    this.module = module;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
    assert applicationViewDataProvider != null;
    this.applicationViewDataProvider = applicationViewDataProvider;
  }

  @Override
  public ISSOAccountPresenter get() {
    // Company view data is fetched before application view data, matching the parameter order of
    // provideSSOAccountPresenter. Both providers are queried on every call.
    ISSOAccountPresenter provided =
            module.provideSSOAccountPresenter(
                    companyViewDataProvider.get(), applicationViewDataProvider.get());
    // A null from the module method becomes a NullPointerException here instead of being injected
    // into a field.
    if (provided == null) {
      throw new NullPointerException(
              "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point used when wiring the component; it does exactly what the constructor does.
   */
  public static Factory<ISSOAccountPresenter> create(
          SSOModule module,
          Provider<CompanyViewData> companyViewDataProvider,
          Provider<ApplicationViewData> applicationViewDataProvider) {
    return new SSOModule_ProvideSSOAccountPresenterFactory(
            module, companyViewDataProvider, applicationViewDataProvider);
  }
}
