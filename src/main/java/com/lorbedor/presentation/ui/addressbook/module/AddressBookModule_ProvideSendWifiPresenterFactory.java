/*
 * Supplies the send-wifi presenter: get() passes a CompanyViewData taken from the stored provider
 * to the module's provideSendWifiPresenter and rejects a null result. create wraps the constructor
 * with the same two arguments.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendWifiPresenter;

import dagger.internal.Factory;

public final class AddressBookModule_ProvideSendWifiPresenterFactory implements Factory<ISendWifiPresenter> {
  private final AddressBookModule module;

  private final javax.inject.Provider<CompanyViewData> companyViewDataProvider;

  public AddressBookModule_ProvideSendWifiPresenterFactory(
      AddressBookModule module,
      javax.inject.Provider<CompanyViewData> companyViewDataProvider) {  
    assert module != null;
    this.module = module;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ISendWifiPresenter get() {
    // The provider and the module method are both called afresh on every get(), because this class
    // keeps no instance.
    ISendWifiPresenter provided = module.provideSendWifiPresenter(companyViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISendWifiPresenter> create(
      AddressBookModule module,
      javax.inject.Provider<CompanyViewData> companyViewDataProvider) {  
    return new AddressBookModule_ProvideSendWifiPresenterFactory(module, companyViewDataProvider);
  }
}
