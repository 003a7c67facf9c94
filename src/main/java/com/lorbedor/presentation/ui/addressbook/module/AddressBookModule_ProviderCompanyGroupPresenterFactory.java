/*
 * Supplies the company-group presenter through the module's providerCompanyGroupPresenter, which
 * takes a GroupViewData and a ContactViewData drawn from the two stored providers on each get()
 * call. The result is checked for null before it is returned, and create builds the same factory
 * as the constructor.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyGroupPresenter;

import dagger.internal.Factory;

public final class AddressBookModule_ProviderCompanyGroupPresenterFactory implements Factory<ICompanyGroupPresenter> {
  private final AddressBookModule module;

  private final javax.inject.Provider<GroupViewData> groupViewDataProvider;

  private final javax.inject.Provider<ContactViewData> contactViewDataProvider;

  public AddressBookModule_ProviderCompanyGroupPresenterFactory(
      AddressBookModule module,
      javax.inject.Provider<GroupViewData> groupViewDataProvider,
      javax.inject.Provider<ContactViewData> contactViewDataProvider) {  
    // With assertions disabled these checks do nothing, and a null argument shows up later as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert groupViewDataProvider != null;
    this.groupViewDataProvider = groupViewDataProvider;
    assert contactViewDataProvider != null;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public ICompanyGroupPresenter get() {
    // The group provider is called before the contact provider, in the order the module method
    // declares its parameters.
    ICompanyGroupPresenter provided = module.providerCompanyGroupPresenter(groupViewDataProvider.get(), contactViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICompanyGroupPresenter> create(
      AddressBookModule module,
      javax.inject.Provider<GroupViewData> groupViewDataProvider,
      javax.inject.Provider<ContactViewData> contactViewDataProvider) {  
    return new AddressBookModule_ProviderCompanyGroupPresenterFactory(module, groupViewDataProvider, contactViewDataProvider);
  }
}
