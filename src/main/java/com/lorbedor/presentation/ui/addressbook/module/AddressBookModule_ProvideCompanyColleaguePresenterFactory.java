/*
 * Supplies an ICompanyColleaguePresenter to Dagger from four view-data providers: contact, group,
 * company and role. get resolves all four in that order and passes them to the module's provide
 * method. Each get call therefore builds its inputs afresh, subject to the providers' own scoping.
 * The constructor and the static create method take the same five arguments.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.role.RoleViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyColleaguePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProvideCompanyColleaguePresenterFactory implements Factory<ICompanyColleaguePresenter> {
  private final AddressBookModule module;

  private final Provider<ContactViewData> contactViewDataProvider;

  private final Provider<GroupViewData> groupViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<RoleViewData> roleViewDataProvider;

  /**
   * These asserts guard against null collaborators only when assertions are enabled. With them
   * off, a null provider fails later inside get.
   */
  public AddressBookModule_ProvideCompanyColleaguePresenterFactory(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider, Provider<GroupViewData> groupViewDataProvider, Provider<CompanyViewData> companyViewDataProvider, Provider<RoleViewData> roleViewDataProvider) {
    assert module != null;
    this.module = module;
    assert contactViewDataProvider != null;
    this.contactViewDataProvider = contactViewDataProvider;
    assert groupViewDataProvider != null;
    this.groupViewDataProvider = groupViewDataProvider;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
    assert roleViewDataProvider != null;
    this.roleViewDataProvider = roleViewDataProvider;
  }

  @Override
  public ICompanyColleaguePresenter get() {
    // The argument order matches the module method: contact, group, company, role. The four types
    // differ, so swapping two of them would not compile.
    ICompanyColleaguePresenter provided = module.provideCompanyColleaguePresenter(contactViewDataProvider.get(), groupViewDataProvider.get(), companyViewDataProvider.get(), roleViewDataProvider.get());
    // A null from the module becomes a NullPointerException, since fields injected with this type
    // may not be null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICompanyColleaguePresenter> create(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider, Provider<GroupViewData> groupViewDataProvider, Provider<CompanyViewData> companyViewDataProvider, Provider<RoleViewData> roleViewDataProvider) {
    return new AddressBookModule_ProvideCompanyColleaguePresenterFactory(module, contactViewDataProvider, groupViewDataProvider, companyViewDataProvider, roleViewDataProvider);
  }
}
