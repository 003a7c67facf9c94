/*
 * Supplies an IChooseCompanyPresenter to Dagger by calling the module's provide method with a
 * CompanyViewData taken from its provider. Each get call fetches the view data and asks the module
 * again, so each call yields a new presenter unless the module reuses one.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IChooseCompanyPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProvideChooseCompanyPresenterFactory implements Factory<IChooseCompanyPresenter> {
  private final AddressBookModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public AddressBookModule_ProvideChooseCompanyPresenterFactory(AddressBookModule module, Provider<CompanyViewData> companyViewDataProvider) {
    assert module != null;
    this.module = module;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IChooseCompanyPresenter get() {
    // A null result becomes a NullPointerException here, because the provide method is not marked
    // Nullable and injection sites expect a value.
    IChooseCompanyPresenter provided = module.provideChooseCompanyPresenter(companyViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IChooseCompanyPresenter> create(AddressBookModule module, Provider<CompanyViewData> companyViewDataProvider) {
    return new AddressBookModule_ProvideChooseCompanyPresenterFactory(module, companyViewDataProvider);
  }
}
