/*
 * Supplies IInviteOtherPresenter instances straight from
 * AddressBookModule.provideInviteOtherPresenter, which takes no arguments. The only state held is
 * the module given at construction.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteOtherPresenter;

import dagger.internal.Factory;

public final class AddressBookModule_ProvideInviteOtherPresenterFactory implements Factory<IInviteOtherPresenter> {
  private final AddressBookModule module;

  public AddressBookModule_ProvideInviteOtherPresenterFactory(AddressBookModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IInviteOtherPresenter get() {
    IInviteOtherPresenter provided = module.provideInviteOtherPresenter();
    // A null presenter from the module is turned into a NullPointerException at injection time
    // instead of being handed on.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IInviteOtherPresenter> create(AddressBookModule module) {
    return new AddressBookModule_ProvideInviteOtherPresenterFactory(module);
  }
}
