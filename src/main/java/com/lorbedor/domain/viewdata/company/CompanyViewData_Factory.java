/*
 * Dagger factory for CompanyViewData. Each get() pulls a fresh repository and data source from
 * their providers, passes them to the constructor, then runs members injection on the new
 * instance.
 */
package com.lorbedor.domain.viewdata.company;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.repository.company.ICompanyRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyViewData_Factory implements Factory<CompanyViewData> {
  private final MembersInjector<CompanyViewData> membersInjector;
  private final Provider<ICompanyRepository> companyRepositoryProvider;
  private final Provider<ICompanyDataSource> companyDataSourceProvider;

  public CompanyViewData_Factory(
      MembersInjector<CompanyViewData> membersInjector,
      Provider<ICompanyRepository> companyRepositoryProvider,
      Provider<ICompanyDataSource> companyDataSourceProvider) {
    // These null checks run only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert companyRepositoryProvider != null;
    this.companyRepositoryProvider = companyRepositoryProvider;
    assert companyDataSourceProvider != null;
    this.companyDataSourceProvider = companyDataSourceProvider;
  }

  @Override
  public CompanyViewData get() {
    CompanyViewData instance =
        new CompanyViewData(companyRepositoryProvider.get(), companyDataSourceProvider.get());
    // Members injection runs after the constructor, so any field-injected members are set only
    // once construction has finished.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the three providers in a new factory.
   */
  public static Factory<CompanyViewData> create(
      MembersInjector<CompanyViewData> membersInjector,
      Provider<ICompanyRepository> companyRepositoryProvider,
      Provider<ICompanyDataSource> companyDataSourceProvider) {
    return new CompanyViewData_Factory(
        membersInjector, companyRepositoryProvider, companyDataSourceProvider);
  }
}
