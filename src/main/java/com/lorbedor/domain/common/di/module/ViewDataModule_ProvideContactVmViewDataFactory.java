/*
 * Adapts provideContactVmViewData to a Factory. It holds the module plus Providers for the contact
 * cache, the company cache and the contact repository. Each get() resolves all three, passes them
 * in that order to the module method and throws a NullPointerException if the result is null.
 * create gives a component a way to build it without naming the class.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.domain.viewdata.contact.ContactVmViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideContactVmViewDataFactory implements Factory<ContactVmViewData> {
  private final ViewDataModule module;
  private final Provider<IContactDataSource> contactDataSourceProvider;
  private final Provider<ICompanyDataSource> companyDataSourceProvider;
  private final Provider<IContactRepository> contactRepositoryProvider;

  /**
   * Null checks on the module and providers happen only through assert, so they take effect only
   * with assertions enabled.
   */
  public ViewDataModule_ProvideContactVmViewDataFactory(ViewDataModule module, Provider<IContactDataSource> contactDataSourceProvider, Provider<ICompanyDataSource> companyDataSourceProvider, Provider<IContactRepository> contactRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert contactDataSourceProvider != null;
    this.contactDataSourceProvider = contactDataSourceProvider;
    assert companyDataSourceProvider != null;
    this.companyDataSourceProvider = companyDataSourceProvider;
    assert contactRepositoryProvider != null;
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  @Override 
  public ContactVmViewData get() {  
    // The argument order must match provideContactVmViewData exactly: contact data source, company
    // data source, contact repository. The two data-source interfaces are different types, so a
    // swap would not compile.
    ContactVmViewData provided = module.provideContactVmViewData(contactDataSourceProvider.get(), companyDataSourceProvider.get(), contactRepositoryProvider.get());
    // Rejects null because the provider method is not @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ContactVmViewData> create(ViewDataModule module, Provider<IContactDataSource> contactDataSourceProvider, Provider<ICompanyDataSource> companyDataSourceProvider, Provider<IContactRepository> contactRepositoryProvider) {  
    return new ViewDataModule_ProvideContactVmViewDataFactory(module, contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider);
  }
}
