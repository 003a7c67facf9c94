/*
 * Factory that builds an IAddressBookPresenter each time get() runs: it pulls company, contact and
 * group view data from their Providers, hands them to
 * AddressBookModule.provideAddressBookPresenter, and rejects a null result with a
 * NullPointerException. It caches nothing itself, so each get() yields a fresh presenter. The
 * static create method takes the same module and providers as the constructor.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProvideAddressBookPresenterFactory implements Factory<IAddressBookPresenter> {
  private final AddressBookModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<ContactViewData> contactViewDataProvider;

  private final Provider<GroupViewData> groupViewDataProvider;

  public AddressBookModule_ProvideAddressBookPresenterFactory(
      AddressBookModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<GroupViewData> groupViewDataProvider) {
    // Assertions run only with -ea; otherwise a null module or provider is stored and fails later
    // as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
    assert contactViewDataProvider != null;
    this.contactViewDataProvider = contactViewDataProvider;
    assert groupViewDataProvider != null;
    this.groupViewDataProvider = groupViewDataProvider;
  }

  @Override
  public IAddressBookPresenter get() {
    // Providers are resolved on every call, in the module method's parameter order: company,
    // contact, group.
    IAddressBookPresenter provided = module.provideAddressBookPresenter(companyViewDataProvider.get(), contactViewDataProvider.get(), groupViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to the constructor, but returns the instance typed as Factory.
   */
  public static Factory<IAddressBookPresenter> create(
      AddressBookModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<GroupViewData> groupViewDataProvider) {
    return new AddressBookModule_ProvideAddressBookPresenterFactory(module, companyViewDataProvider, contactViewDataProvider, groupViewDataProvider);
  }
}
