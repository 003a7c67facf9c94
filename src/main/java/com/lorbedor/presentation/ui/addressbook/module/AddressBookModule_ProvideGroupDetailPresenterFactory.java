/*
 * Supplies IGroupDetailPresenter instances by passing the GroupViewData from its Provider to
 * AddressBookModule.provideGroupDetailPresenter. Nothing is cached, so each get() call asks the
 * provider and the module again. A null from the module ends in a NullPointerException.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProvideGroupDetailPresenterFactory implements Factory<IGroupDetailPresenter> {
  private final AddressBookModule module;

  private final Provider<GroupViewData> groupViewDataProvider;

  public AddressBookModule_ProvideGroupDetailPresenterFactory(AddressBookModule module, Provider<GroupViewData> groupViewDataProvider) {
    // Assertions fire only when they are enabled. Without them, a null module or provider is kept
    // and fails later inside get().
    assert module != null;
    this.module = module;
    assert groupViewDataProvider != null;
    this.groupViewDataProvider = groupViewDataProvider;
  }

  @Override
  public IGroupDetailPresenter get() {
    IGroupDetailPresenter provided = module.provideGroupDetailPresenter(groupViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IGroupDetailPresenter> create(AddressBookModule module, Provider<GroupViewData> groupViewDataProvider) {
    return new AddressBookModule_ProvideGroupDetailPresenterFactory(module, groupViewDataProvider);
  }
}
