/*
 * Supplies an IContactMoreInfoPresenter to Dagger by passing a freshly resolved ContactViewData to
 * the module's provide method on each get. Whether instances are shared depends on the module and
 * the provider's scoping.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactMoreInfoPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProvideContactMoreInfoPresenterFactory implements Factory<IContactMoreInfoPresenter> {
  private final AddressBookModule module;

  private final Provider<ContactViewData> contactViewDataProvider;

  /**
   * With assertions disabled these checks do nothing, and a null module would fail in get instead.
   */
  public AddressBookModule_ProvideContactMoreInfoPresenterFactory(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
    assert module != null;
    this.module = module;
    assert contactViewDataProvider != null;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public IContactMoreInfoPresenter get() {
    IContactMoreInfoPresenter provided = module.provideContactMoreInfoPresenter(contactViewDataProvider.get());
    // Throws rather than returning null, since the presenter is expected to be non-null wherever
    // it is injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IContactMoreInfoPresenter> create(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
    return new AddressBookModule_ProvideContactMoreInfoPresenterFactory(module, contactViewDataProvider);
  }
}
