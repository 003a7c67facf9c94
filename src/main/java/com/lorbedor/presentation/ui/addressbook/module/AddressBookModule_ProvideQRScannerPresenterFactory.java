/*
 * Supplies the QR-scanner presenter: get() pulls an InvitationViewData, then a CompanyViewData,
 * from the stored providers and hands both to provideQRScannerPresenter. Every call repeats both
 * lookups and the module call, and a null presenter raises a NullPointerException. create builds
 * the same factory as the constructor.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IQRScannerPresenter;

import dagger.internal.Factory;

public final class AddressBookModule_ProvideQRScannerPresenterFactory implements Factory<IQRScannerPresenter> {
  private final AddressBookModule module;

  private final javax.inject.Provider<InvitationViewData> invitationViewDataProvider;

  private final javax.inject.Provider<CompanyViewData> companyViewDataProvider;

  public AddressBookModule_ProvideQRScannerPresenterFactory(
      AddressBookModule module,
      javax.inject.Provider<InvitationViewData> invitationViewDataProvider,
      javax.inject.Provider<CompanyViewData> companyViewDataProvider) {  
    // The assertions check arguments only when enabled; otherwise a null provider is stored and
    // fails in get().
    assert module != null;
    this.module = module;
    assert invitationViewDataProvider != null;
    this.invitationViewDataProvider = invitationViewDataProvider;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IQRScannerPresenter get() {
    // Providers are asked left to right, invitation first and company second, matching the
    // parameter order of the module method.
    IQRScannerPresenter provided = module.provideQRScannerPresenter(invitationViewDataProvider.get(), companyViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IQRScannerPresenter> create(
      AddressBookModule module,
      javax.inject.Provider<InvitationViewData> invitationViewDataProvider,
      javax.inject.Provider<CompanyViewData> companyViewDataProvider) {  
    return new AddressBookModule_ProvideQRScannerPresenterFactory(module, invitationViewDataProvider, companyViewDataProvider);
  }
}
