/*
 * Wraps OtherModule.provideCompanyListPresenter so the graph can call it lazily. Each get() pulls
 * a CompanyViewData from the provider and passes it to the module. The static create() builds the
 * factory from the module and that provider.
 */
package com.lorbedor.presentation.ui.other.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.other.presenter.ICompanyListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtherModule_ProvideCompanyListPresenterFactory
  implements Factory<ICompanyListPresenter> {
  private final OtherModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public OtherModule_ProvideCompanyListPresenterFactory(OtherModule module, Provider<CompanyViewData> companyViewDataProvider) {  
    // These checks run only when the JVM has assertions enabled. Otherwise a null is stored and
    // fails later, when get() dereferences it.
    assert module != null;
    this.module = module;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ICompanyListPresenter get() {  
    ICompanyListPresenter provided = module.provideCompanyListPresenter(companyViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICompanyListPresenter> create(OtherModule module, Provider<CompanyViewData> companyViewDataProvider) {  
    return new OtherModule_ProvideCompanyListPresenterFactory(module, companyViewDataProvider);
  }
}
