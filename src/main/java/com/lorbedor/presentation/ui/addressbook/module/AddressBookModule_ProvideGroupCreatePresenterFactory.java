/*
 * Supplies IGroupCreatePresenter instances for injection. It takes the GroupViewData and the
 * CompanyViewData from their Providers and hands both to
 * AddressBookModule.provideGroupCreatePresenter. The module and both providers are fixed at
 * construction, and get() does all the work on each call without keeping the result.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupCreatePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProvideGroupCreatePresenterFactory implements Factory<IGroupCreatePresenter> {
  private final AddressBookModule module;

  private final Provider<GroupViewData> groupViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public AddressBookModule_ProvideGroupCreatePresenterFactory(AddressBookModule module, Provider<GroupViewData> groupViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
    // These assert checks run only when Java assertions are enabled. Without them, a null argument
    // is stored and fails later inside get().
    assert module != null;
    this.module = module;
    assert groupViewDataProvider != null;
    this.groupViewDataProvider = groupViewDataProvider;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IGroupCreatePresenter get() {
    IGroupCreatePresenter provided = module.provideGroupCreatePresenter(groupViewDataProvider.get(), companyViewDataProvider.get());
    // A null result from the module becomes an immediate NullPointerException, so this factory
    // never hands out a missing presenter.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IGroupCreatePresenter> create(AddressBookModule module, Provider<GroupViewData> groupViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
    return new AddressBookModule_ProvideGroupCreatePresenterFactory(module, groupViewDataProvider, companyViewDataProvider);
  }
}
