/*
 * Supplies the new-contact presenter by passing a ContactViewData, pulled from the stored provider
 * on every get() call, to the module's provideNewContactPresenter. A null return is refused with a
 * NullPointerException, and create wraps the constructor.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.INewContactPresenter;

import dagger.internal.Factory;

public final class AddressBookModule_ProvideNewContactPresenterFactory implements Factory<INewContactPresenter> {
  private final AddressBookModule module;

  private final javax.inject.Provider<ContactViewData> contactViewDataProvider;

  public AddressBookModule_ProvideNewContactPresenterFactory(
      AddressBookModule module,
      javax.inject.Provider<ContactViewData> contactViewDataProvider) {  
    // The null checks here are asserts, so they are skipped unless assertions are enabled at
    // runtime.
    assert module != null;
    this.module = module;
    assert contactViewDataProvider != null;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public INewContactPresenter get() {
    INewContactPresenter provided = module.provideNewContactPresenter(contactViewDataProvider.get());
    // The message names the @Provides contract: the module method may not return null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<INewContactPresenter> create(
      AddressBookModule module,
      javax.inject.Provider<ContactViewData> contactViewDataProvider) {  
    return new AddressBookModule_ProvideNewContactPresenterFactory(module, contactViewDataProvider);
  }
}
