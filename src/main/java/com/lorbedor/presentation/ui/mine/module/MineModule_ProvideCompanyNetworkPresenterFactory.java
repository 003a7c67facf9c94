/*
 * Produces ICompanyNetworkPresenter objects for injection. On each get call it takes a
 * CompanyViewData from its provider, passes it to provideCompanyNetworkPresenter on the stored
 * MineModule, and returns the result only if it is non-null.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyNetworkPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineModule_ProvideCompanyNetworkPresenterFactory implements Factory<ICompanyNetworkPresenter> {
  private final MineModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  /**
   * Both arguments must be non-null; the asserts enforce this only when assertions are enabled.
   */
  public MineModule_ProvideCompanyNetworkPresenterFactory(MineModule module, Provider<CompanyViewData> companyViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ICompanyNetworkPresenter get() {  
    ICompanyNetworkPresenter provided = module.provideCompanyNetworkPresenter(companyViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICompanyNetworkPresenter> create(MineModule module, Provider<CompanyViewData> companyViewDataProvider) {  
    return new MineModule_ProvideCompanyNetworkPresenterFactory(module, companyViewDataProvider);
  }
}
