/*
 * Supplies an IDepartmentContactPresenter to Dagger from the module and a ContactViewData
 * provider. The view data is fetched anew on each get and handed to the module's provide method.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProvideDepartmentContactPresenterFactory implements Factory<IDepartmentContactPresenter> {
  private final AddressBookModule module;

  private final Provider<ContactViewData> contactViewDataProvider;

  /**
   * A null module or provider is caught here only when assertions are enabled. Otherwise it fails
   * in get.
   */
  public AddressBookModule_ProvideDepartmentContactPresenterFactory(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
    assert module != null;
    this.module = module;
    assert contactViewDataProvider != null;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public IDepartmentContactPresenter get() {
    IDepartmentContactPresenter provided = module.provideDepartmentContactPresenter(contactViewDataProvider.get());
    if (provided == null) {
      // Rejects a null result, because the provide method is not marked Nullable and injection
      // sites expect a value.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IDepartmentContactPresenter> create(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
    return new AddressBookModule_ProvideDepartmentContactPresenterFactory(module, contactViewDataProvider);
  }
}
