/*
 * Factory that builds an IAddressBookSelectPresenter through AddressBookModule, resolving
 * ContactViewData from its Provider on every get() and throwing if the module returns null.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookSelectPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProvideAddressBookSelectPresenterFactory implements Factory<IAddressBookSelectPresenter> {
  private final AddressBookModule module;

  private final Provider<ContactViewData> contactViewDataProvider;

  /**
   * With assertions disabled, null arguments are stored and fail only when get() dereferences
   * them.
   */
  public AddressBookModule_ProvideAddressBookSelectPresenterFactory(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
    assert module != null;
    this.module = module;
    assert contactViewDataProvider != null;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public IAddressBookSelectPresenter get() {
    // Calling contactViewDataProvider.get() per call leaves any reuse of ContactViewData to that
    // provider.
    IAddressBookSelectPresenter provided = module.provideAddressBookSelectPresenter(contactViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static shortcut equal to the constructor, with the same assertions.
   */
  public static Factory<IAddressBookSelectPresenter> create(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
    return new AddressBookModule_ProvideAddressBookSelectPresenterFactory(module, contactViewDataProvider);
  }
}
