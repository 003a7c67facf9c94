/*
 * Produces IJoinCompanyPresenter objects for injection. It stores a MineModule and providers for
 * CompanyViewData and OauthViewData. Each get call takes one value from each provider and passes
 * both to provideJoinCompanyPresenter, and only a non-null result is returned.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.presentation.ui.mine.presenter.IJoinCompanyPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineModule_ProvideJoinCompanyPresenterFactory implements Factory<IJoinCompanyPresenter> {
  private final MineModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<OauthViewData> oauthViewDataProvider;

  public MineModule_ProvideJoinCompanyPresenterFactory(MineModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<OauthViewData> oauthViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
    assert oauthViewDataProvider != null;
    this.oauthViewDataProvider = oauthViewDataProvider;
  }

  @Override
  public IJoinCompanyPresenter get() {  
    // Java evaluates the arguments left to right, so the company provider is called before the
    // oauth provider.
    IJoinCompanyPresenter provided = module.provideJoinCompanyPresenter(companyViewDataProvider.get(), oauthViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Returns a factory built with the same checks as the constructor.
   */
  public static Factory<IJoinCompanyPresenter> create(MineModule module, Provider<CompanyViewData> companyViewDataProvider, Provider<OauthViewData> oauthViewDataProvider) {  
    return new MineModule_ProvideJoinCompanyPresenterFactory(module, companyViewDataProvider, oauthViewDataProvider);
  }
}
