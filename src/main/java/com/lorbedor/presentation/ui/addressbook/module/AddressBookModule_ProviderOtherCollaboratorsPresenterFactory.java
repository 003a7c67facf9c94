/*
 * Supplies the other-collaborators presenter: get() takes a ContactViewData from the stored
 * provider, passes it to the module's providerOtherCollaboratorsPresenter, and refuses a null
 * result. create is a static shortcut to the constructor.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IOtherCollaboratorsPresenter;

import dagger.internal.Factory;

public final class AddressBookModule_ProviderOtherCollaboratorsPresenterFactory implements Factory<IOtherCollaboratorsPresenter> {
  private final AddressBookModule module;

  private final javax.inject.Provider<ContactViewData> contactViewDataProvider;

  public AddressBookModule_ProviderOtherCollaboratorsPresenterFactory(
      AddressBookModule module,
      javax.inject.Provider<ContactViewData> contactViewDataProvider) {  
    // These checks are enforced only when assertions are enabled. The final fields then hold the
    // same module and provider for the factory's whole life.
    assert module != null;
    this.module = module;
    assert contactViewDataProvider != null;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public IOtherCollaboratorsPresenter get() {
    // The provider and the module method are both called again on every get(), so nothing is
    // cached here.
    IOtherCollaboratorsPresenter provided = module.providerOtherCollaboratorsPresenter(contactViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IOtherCollaboratorsPresenter> create(
      AddressBookModule module,
      javax.inject.Provider<ContactViewData> contactViewDataProvider) {  
    return new AddressBookModule_ProviderOtherCollaboratorsPresenterFactory(module, contactViewDataProvider);
  }
}
