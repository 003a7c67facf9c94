/*
 * Supplies the contact-filter presenter from the module's provideMyContactFilterPresenter, fed
 * with a CompanyViewData pulled from the stored provider on each get() call. A null presenter is
 * rejected with a NullPointerException, and create simply wraps the constructor.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactFilterPresenter;

import dagger.internal.Factory;

public final class AddressBookModule_ProvideMyContactFilterPresenterFactory implements Factory<IMyContactFilterPresenter> {
  private final AddressBookModule module;

  private final javax.inject.Provider<CompanyViewData> companyViewDataProvider;

  public AddressBookModule_ProvideMyContactFilterPresenterFactory(
      AddressBookModule module,
      javax.inject.Provider<CompanyViewData> companyViewDataProvider) {  
    // These asserts guard anything only when assertions are enabled. The fields are final, so the
    // module and provider set here stay fixed for the factory's life.
    assert module != null;
    this.module = module;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IMyContactFilterPresenter get() {
    IMyContactFilterPresenter provided = module.provideMyContactFilterPresenter(companyViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IMyContactFilterPresenter> create(
      AddressBookModule module,
      javax.inject.Provider<CompanyViewData> companyViewDataProvider) {  
    return new AddressBookModule_ProvideMyContactFilterPresenterFactory(module, companyViewDataProvider);
  }
}
