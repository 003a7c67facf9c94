/*
 * Supplies the my-group presenter from two inputs: get() pulls a GroupViewData and then a
 * CompanyViewData from the stored providers and passes them, in that order, to
 * provideMyGroupPresenter. Null results are rejected, and create is a static shortcut to the
 * constructor.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyGroupPresenter;

import dagger.internal.Factory;

public final class AddressBookModule_ProvideMyGroupPresenterFactory implements Factory<IMyGroupPresenter> {
  private final AddressBookModule module;

  private final javax.inject.Provider<GroupViewData> groupViewDataProvider;

  private final javax.inject.Provider<CompanyViewData> companyViewDataProvider;

  public AddressBookModule_ProvideMyGroupPresenterFactory(
      AddressBookModule module,
      javax.inject.Provider<GroupViewData> groupViewDataProvider,
      javax.inject.Provider<CompanyViewData> companyViewDataProvider) {  
    // These checks run only with assertions enabled; without them, a null argument is kept and
    // fails on the first get().
    assert module != null;
    this.module = module;
    assert groupViewDataProvider != null;
    this.groupViewDataProvider = groupViewDataProvider;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IMyGroupPresenter get() {
    // The argument order must match the module method's parameter order. Java evaluates the group
    // provider before the company provider, so any side effects of the first lookup happen first.
    IMyGroupPresenter provided = module.provideMyGroupPresenter(groupViewDataProvider.get(), companyViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IMyGroupPresenter> create(
      AddressBookModule module,
      javax.inject.Provider<GroupViewData> groupViewDataProvider,
      javax.inject.Provider<CompanyViewData> companyViewDataProvider) {  
    return new AddressBookModule_ProvideMyGroupPresenterFactory(module, groupViewDataProvider, companyViewDataProvider);
  }
}
