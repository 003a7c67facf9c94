/*
 * Supplies the invite-extend presenter by handing one InvitationViewData, taken from the stored
 * provider, to the module's provideInviteExtendPresenter. get() repeats that call each time it
 * runs and throws instead of returning null. create builds the same factory as the constructor.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteExtendPresenter;

import dagger.internal.Factory;

public final class AddressBookModule_ProvideInviteExtendPresenterFactory implements Factory<IInviteExtendPresenter> {
  private final AddressBookModule module;

  private final javax.inject.Provider<InvitationViewData> invitationViewDataProvider;

  public AddressBookModule_ProvideInviteExtendPresenterFactory(
      AddressBookModule module,
      javax.inject.Provider<InvitationViewData> invitationViewDataProvider) {  
    // Assertions apply only when enabled at runtime, so with them off a null module or provider is
    // kept and surfaces as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert invitationViewDataProvider != null;
    this.invitationViewDataProvider = invitationViewDataProvider;
  }

  @Override
  public IInviteExtendPresenter get() {
    IInviteExtendPresenter provided = module.provideInviteExtendPresenter(invitationViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IInviteExtendPresenter> create(
      AddressBookModule module,
      javax.inject.Provider<InvitationViewData> invitationViewDataProvider) {  
    return new AddressBookModule_ProvideInviteExtendPresenterFactory(module, invitationViewDataProvider);
  }
}
