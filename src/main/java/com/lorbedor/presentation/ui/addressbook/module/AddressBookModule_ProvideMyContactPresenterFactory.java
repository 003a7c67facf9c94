/*
 * Supplies the my-contact presenter: get() takes a ContactViewData from the stored provider,
 * passes it to the module's provideMyContactPresenter, and checks that the result is not null.
 * create returns the same factory as calling the constructor.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactPresenter;

import dagger.internal.Factory;

public final class AddressBookModule_ProvideMyContactPresenterFactory implements Factory<IMyContactPresenter> {
  private final AddressBookModule module;

  private final javax.inject.Provider<ContactViewData> contactViewDataProvider;

  public AddressBookModule_ProvideMyContactPresenterFactory(
      AddressBookModule module,
      javax.inject.Provider<ContactViewData> contactViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert contactViewDataProvider != null;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public IMyContactPresenter get() {
    // Each call asks the provider again and calls the module method again, so any reuse of the
    // presenter or the view data depends on the module and provider, not on this class.
    IMyContactPresenter provided = module.provideMyContactPresenter(contactViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IMyContactPresenter> create(
      AddressBookModule module,
      javax.inject.Provider<ContactViewData> contactViewDataProvider) {  
    return new AddressBookModule_ProvideMyContactPresenterFactory(module, contactViewDataProvider);
  }
}
