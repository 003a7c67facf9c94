/*
 * Supplies IGroupMemberSelectPresenter instances by giving the GroupViewData from its Provider to
 * AddressBookModule.provideGroupMemberSelectPresenter. Each get() call repeats that lookup. A null
 * presenter from the module is thrown as a NullPointerException instead of being returned.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberSelectPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProvideGroupMemberSelectPresenterFactory implements Factory<IGroupMemberSelectPresenter> {
  private final AddressBookModule module;

  private final Provider<GroupViewData> groupViewDataProvider;

  public AddressBookModule_ProvideGroupMemberSelectPresenterFactory(AddressBookModule module, Provider<GroupViewData> groupViewDataProvider) {
    assert module != null;
    this.module = module;
    assert groupViewDataProvider != null;
    this.groupViewDataProvider = groupViewDataProvider;
  }

  @Override
  public IGroupMemberSelectPresenter get() {
    // No result is kept between calls, so every get() reaches the module again with a newly
    // requested GroupViewData.
    IGroupMemberSelectPresenter provided = module.provideGroupMemberSelectPresenter(groupViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IGroupMemberSelectPresenter> create(AddressBookModule module, Provider<GroupViewData> groupViewDataProvider) {
    return new AddressBookModule_ProvideGroupMemberSelectPresenterFactory(module, groupViewDataProvider);
  }
}
