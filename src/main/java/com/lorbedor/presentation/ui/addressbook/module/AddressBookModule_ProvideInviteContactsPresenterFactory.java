/*
 * Supplies the invite-contacts presenter to Dagger by delegating to the address book module. The
 * constructor stores the module and two providers. Each get() call first pulls an
 * InvitationViewData and then a ContactPatch from those providers, passes them in that order to
 * provideInviteContactsPresenter, and rejects a null result. The static create method builds the
 * same factory as the constructor.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteContactsPresenter;

import dagger.internal.Factory;

public final class AddressBookModule_ProvideInviteContactsPresenterFactory implements Factory<IInviteContactsPresenter> {
  private final AddressBookModule module;

  private final javax.inject.Provider<InvitationViewData> invitationViewDataProvider;

  private final javax.inject.Provider<ContactPatch> contactPatchProvider;

  public AddressBookModule_ProvideInviteContactsPresenterFactory(
      AddressBookModule module,
      javax.inject.Provider<InvitationViewData> invitationViewDataProvider,
      javax.inject.Provider<ContactPatch> contactPatchProvider) {  
    // These checks run only when the JVM has assertions enabled; with them off, a null argument is
    // stored and fails later, when get() dereferences it.
    assert module != null;
    this.module = module;
    assert invitationViewDataProvider != null;
    this.invitationViewDataProvider = invitationViewDataProvider;
    assert contactPatchProvider != null;
    this.contactPatchProvider = contactPatchProvider;
  }

  @Override
  public IInviteContactsPresenter get() {
    // Java evaluates arguments left to right, so the invitation provider is asked before the
    // contact-patch provider. Both are asked again on every get() call, because this class caches
    // nothing.
    IInviteContactsPresenter provided = module.provideInviteContactsPresenter(invitationViewDataProvider.get(), contactPatchProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IInviteContactsPresenter> create(
      AddressBookModule module,
      javax.inject.Provider<InvitationViewData> invitationViewDataProvider,
      javax.inject.Provider<ContactPatch> contactPatchProvider) {  
    return new AddressBookModule_ProvideInviteContactsPresenterFactory(module, invitationViewDataProvider, contactPatchProvider);
  }
}
