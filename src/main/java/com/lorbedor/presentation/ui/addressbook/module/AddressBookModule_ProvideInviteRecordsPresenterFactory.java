/*
 * Supplies the invite-records presenter: get() asks the view-data provider for an
 * InvitationViewData and passes it to provideInviteRecordsPresenter. This happens once per call,
 * with no caching here. create is a static shortcut to the constructor.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteRecordsPresenter;

import dagger.internal.Factory;

public final class AddressBookModule_ProvideInviteRecordsPresenterFactory implements Factory<IInviteRecordsPresenter> {
  private final AddressBookModule module;

  private final javax.inject.Provider<InvitationViewData> viewDataProvider;

  public AddressBookModule_ProvideInviteRecordsPresenterFactory(
      AddressBookModule module,
      javax.inject.Provider<InvitationViewData> viewDataProvider) {  
    assert module != null;
    this.module = module;
    assert viewDataProvider != null;
    this.viewDataProvider = viewDataProvider;
  }

  @Override
  public IInviteRecordsPresenter get() {
    // A null from the module method is turned into a NullPointerException just below, so callers
    // of get() never receive null.
    IInviteRecordsPresenter provided = module.provideInviteRecordsPresenter(viewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IInviteRecordsPresenter> create(
      AddressBookModule module,
      javax.inject.Provider<InvitationViewData> viewDataProvider) {  
    return new AddressBookModule_ProvideInviteRecordsPresenterFactory(module, viewDataProvider);
  }
}
