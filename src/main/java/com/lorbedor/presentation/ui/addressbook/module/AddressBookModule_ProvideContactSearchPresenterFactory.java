/*
 * Supplies an IContactSearchPresenter to Dagger from a ContactViewData provider and an
 * InvitationViewData provider. get resolves the contact data first, then the invitation data, and
 * passes both to the module. A new pair is requested on every call.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactSearchPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProvideContactSearchPresenterFactory implements Factory<IContactSearchPresenter> {
  private final AddressBookModule module;

  private final Provider<ContactViewData> contactViewDataProvider;

  private final Provider<InvitationViewData> invitationViewDataProvider;

  /**
   * The module and both providers are required, but the asserts enforce this only when assertions
   * are enabled.
   */
  public AddressBookModule_ProvideContactSearchPresenterFactory(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider, Provider<InvitationViewData> invitationViewDataProvider) {
    assert module != null;
    this.module = module;
    assert contactViewDataProvider != null;
    this.contactViewDataProvider = contactViewDataProvider;
    assert invitationViewDataProvider != null;
    this.invitationViewDataProvider = invitationViewDataProvider;
  }

  @Override
  public IContactSearchPresenter get() {
    // The argument order follows the module method: contact view data, then invitation view data.
    IContactSearchPresenter provided = module.provideContactSearchPresenter(contactViewDataProvider.get(), invitationViewDataProvider.get());
    // A null from the module ends in a NullPointerException instead of a null presenter.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IContactSearchPresenter> create(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider, Provider<InvitationViewData> invitationViewDataProvider) {
    return new AddressBookModule_ProvideContactSearchPresenterFactory(module, contactViewDataProvider, invitationViewDataProvider);
  }
}
