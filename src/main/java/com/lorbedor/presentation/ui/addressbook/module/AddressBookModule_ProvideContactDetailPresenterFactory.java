/*
 * Supplies an IContactDetailPresenter to Dagger. Each get resolves a ContactViewData from its
 * provider, passes it to the module and returns the result. The static create method builds the
 * factory from the module and that provider.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProvideContactDetailPresenterFactory implements Factory<IContactDetailPresenter> {
  private final AddressBookModule module;

  private final Provider<ContactViewData> contactViewDataProvider;

  /**
   * Null arguments are caught here only when Java assertions are enabled.
   */
  public AddressBookModule_ProvideContactDetailPresenterFactory(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
    assert module != null;
    this.module = module;
    assert contactViewDataProvider != null;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public IContactDetailPresenter get() {
    IContactDetailPresenter provided = module.provideContactDetailPresenter(contactViewDataProvider.get());
    // A null presenter is rejected with a NullPointerException, because the provide method is not
    // declared Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IContactDetailPresenter> create(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
    return new AddressBookModule_ProvideContactDetailPresenterFactory(module, contactViewDataProvider);
  }
}
