/*
 * Supplies the send-address presenter by passing a CompanyViewData from the stored provider to the
 * module's provideSendAddressPresenter on each get() call. The result must be non-null or get()
 * throws. create is a static shortcut to the constructor.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendAddressPresenter;

import dagger.internal.Factory;

public final class AddressBookModule_ProvideSendAddressPresenterFactory implements Factory<ISendAddressPresenter> {
  private final AddressBookModule module;

  private final javax.inject.Provider<CompanyViewData> companyViewDataProvider;

  public AddressBookModule_ProvideSendAddressPresenterFactory(
      AddressBookModule module,
      javax.inject.Provider<CompanyViewData> companyViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ISendAddressPresenter get() {
    // Nothing is cached: two get() calls mean two provider lookups and two module calls.
    ISendAddressPresenter provided = module.provideSendAddressPresenter(companyViewDataProvider.get());
    // Throwing here keeps the non-null contract for the places that receive this presenter.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISendAddressPresenter> create(
      AddressBookModule module,
      javax.inject.Provider<CompanyViewData> companyViewDataProvider) {  
    return new AddressBookModule_ProvideSendAddressPresenterFactory(module, companyViewDataProvider);
  }
}
