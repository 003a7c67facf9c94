/*
 * Supplies an IDepartmentContactListPresenter to Dagger. Each get call resolves a ContactViewData
 * and asks the module's provide method to build the presenter from it. The static create method
 * builds the factory from the module and the provider.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProvideDepartmentContactListPresenterFactory implements Factory<IDepartmentContactListPresenter> {
  private final AddressBookModule module;

  private final Provider<ContactViewData> contactViewDataProvider;

  /**
   * The asserts run only when assertions are enabled. Otherwise a null module or provider fails
   * later, inside get.
   */
  public AddressBookModule_ProvideDepartmentContactListPresenterFactory(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
    assert module != null;
    this.module = module;
    assert contactViewDataProvider != null;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public IDepartmentContactListPresenter get() {
    IDepartmentContactListPresenter provided = module.provideDepartmentContactListPresenter(contactViewDataProvider.get());
    // A null presenter from the module is turned into a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IDepartmentContactListPresenter> create(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
    return new AddressBookModule_ProvideDepartmentContactListPresenterFactory(module, contactViewDataProvider);
  }
}
