/*
 * Supplies an ICompanyPresenter to Dagger. On every get call it resolves a ContactViewData and an
 * InvitationViewData and hands both to the module's provide method. The constructor and the static
 * create method take the module first, then the two providers.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProvideCompanyPresenterFactory implements Factory<ICompanyPresenter> {
  private final AddressBookModule module;

  private final Provider<ContactViewData> contactViewDataProvider;

  private final Provider<InvitationViewData> invitationViewDataProvider;

  /**
   * The asserts run only with assertions enabled. Without them, a null module or provider surfaces
   * as a NullPointerException at the first get.
   */
  public AddressBookModule_ProvideCompanyPresenterFactory(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider, Provider<InvitationViewData> invitationViewDataProvider) {
    assert module != null;
    this.module = module;
    assert contactViewDataProvider != null;
    this.contactViewDataProvider = contactViewDataProvider;
    assert invitationViewDataProvider != null;
    this.invitationViewDataProvider = invitationViewDataProvider;
  }

  @Override
  public ICompanyPresenter get() {
    ICompanyPresenter provided = module.provideCompanyPresenter(contactViewDataProvider.get(), invitationViewDataProvider.get());
    // A null from the module is refused here rather than injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICompanyPresenter> create(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider, Provider<InvitationViewData> invitationViewDataProvider) {
    return new AddressBookModule_ProvideCompanyPresenterFactory(module, contactViewDataProvider, invitationViewDataProvider);
  }
}
