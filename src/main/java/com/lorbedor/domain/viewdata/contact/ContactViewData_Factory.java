/*
 * Builds ContactViewData instances on request for a Dagger graph. Each get() call takes one value
 * from each of four providers and passes them to the ContactViewData constructor in a fixed order:
 * contact source, company source, contact repository, then chat source. It then runs the members
 * injector on the finished object before returning it. The injector and providers are stored once
 * at construction and never replaced.
 */
package com.lorbedor.domain.viewdata.contact;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.repository.contact.IContactRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactViewData_Factory implements Factory<ContactViewData> {
  /**
   * Runs field and method injection on each instance after the constructor has finished.
   */
  private final MembersInjector<ContactViewData> membersInjector;
  private final Provider<IContactDataSource> contactDataSourceProvider;
  private final Provider<ICompanyDataSource> companyDataSourceProvider;
  private final Provider<IContactRepository> contactRepositoryProvider;
  private final Provider<IChatDataSource> chatDataSourceProvider;

  /**
   * Each assert rejects a null argument only when the JVM runs with assertions enabled; otherwise
   * a null is stored and surfaces later as a failure inside get().
   */
  public ContactViewData_Factory(
      MembersInjector<ContactViewData> membersInjector,
      Provider<IContactDataSource> contactDataSourceProvider,
      Provider<ICompanyDataSource> companyDataSourceProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<IChatDataSource> chatDataSourceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contactDataSourceProvider != null;
    this.contactDataSourceProvider = contactDataSourceProvider;
    assert companyDataSourceProvider != null;
    this.companyDataSourceProvider = companyDataSourceProvider;
    assert contactRepositoryProvider != null;
    this.contactRepositoryProvider = contactRepositoryProvider;
    assert chatDataSourceProvider != null;
    this.chatDataSourceProvider = chatDataSourceProvider;
  }

  @Override
  public ContactViewData get() {
    // Every provider is asked again on each call, so whether the injected sources are shared
    // across instances depends on how those providers are scoped, not on this factory.
    ContactViewData instance = new ContactViewData(contactDataSourceProvider.get(), companyDataSourceProvider.get(), contactRepositoryProvider.get(), chatDataSourceProvider.get());
    // Member injection comes after construction, so injected fields are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shorthand that does the same as calling the constructor with the same five arguments.
   */
  public static Factory<ContactViewData> create(
      MembersInjector<ContactViewData> membersInjector,
      Provider<IContactDataSource> contactDataSourceProvider,
      Provider<ICompanyDataSource> companyDataSourceProvider,
      Provider<IContactRepository> contactRepositoryProvider,
      Provider<IChatDataSource> chatDataSourceProvider) {
    return new ContactViewData_Factory(membersInjector, contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider, chatDataSourceProvider);
  }
}
