/*
 * Builds ContactPatch instances for Dagger from four providers, one per constructor argument. The
 * providers are kept when the factory is built and asked for fresh values on every get call.
 */
package com.lorbedor.domain.interactor.contact;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactPatch_Factory implements Factory<ContactPatch> {
  private final Provider<IContactDataSource> contactDataSourceProvider;
  private final Provider<ICompanyDataSource> companyDataSourceProvider;
  private final Provider<IContactRepository> contactRepositoryProvider;
  private final Provider<ICompanyRepository> companyRepositoryProvider;

  public ContactPatch_Factory(
      Provider<IContactDataSource> contactDataSourceProvider,
      Provider<ICompanyDataSource> companyDataSourceProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<ICompanyRepository> companyRepositoryProvider) {  
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // accepted here and fails later, when get calls it.
    assert contactDataSourceProvider != null;
    this.contactDataSourceProvider = contactDataSourceProvider;
    assert companyDataSourceProvider != null;
    this.companyDataSourceProvider = companyDataSourceProvider;
    assert contactRepositoryProvider != null;
    this.contactRepositoryProvider = contactRepositoryProvider;
    assert companyRepositoryProvider != null;
    this.companyRepositoryProvider = companyRepositoryProvider;
  }

  @Override
  public ContactPatch get() {  
    // Each call creates a new ContactPatch and asks every provider again, so whether dependencies
    // are shared depends on the providers' own scoping.
    return new ContactPatch(contactDataSourceProvider.get(), companyDataSourceProvider.get(), contactRepositoryProvider.get(), companyRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the constructor and returns the result typed as Factory.
   */
  public static Factory<ContactPatch> create(
      Provider<IContactDataSource> contactDataSourceProvider,
      Provider<ICompanyDataSource> companyDataSourceProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<ICompanyRepository> companyRepositoryProvider) {  
    return new ContactPatch_Factory(contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider, companyRepositoryProvider);
  }
}
