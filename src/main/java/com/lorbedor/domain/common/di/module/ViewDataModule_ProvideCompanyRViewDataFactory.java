/*
 * Adapts provideCompanyRViewData to a Factory. Each get() resolves the company data source and
 * company repository from their Providers, passes them to the module in that order and null-checks
 * the CompanyViewData it returns.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.domain.viewdata.company.CompanyViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideCompanyRViewDataFactory implements Factory<CompanyViewData> {
  private final ViewDataModule module;
  private final Provider<ICompanyDataSource> companyDataSourceProvider;
  private final Provider<ICompanyRepository> companyRepositoryProvider;

  public ViewDataModule_ProvideCompanyRViewDataFactory(ViewDataModule module, Provider<ICompanyDataSource> companyDataSourceProvider, Provider<ICompanyRepository> companyRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert companyDataSourceProvider != null;
    this.companyDataSourceProvider = companyDataSourceProvider;
    assert companyRepositoryProvider != null;
    this.companyRepositoryProvider = companyRepositoryProvider;
  }

  @Override 
  public CompanyViewData get() {  
    // The data source goes first because the module method takes it first; that method then passes
    // the two to the CompanyViewData constructor in the opposite order.
    CompanyViewData provided = module.provideCompanyRViewData(companyDataSourceProvider.get(), companyRepositoryProvider.get());
    // A null result is turned into a NullPointerException rather than returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CompanyViewData> create(ViewDataModule module, Provider<ICompanyDataSource> companyDataSourceProvider, Provider<ICompanyRepository> companyRepositoryProvider) {  
    return new ViewDataModule_ProvideCompanyRViewDataFactory(module, companyDataSourceProvider, companyRepositoryProvider);
  }
}
