/*
 * Supplies an IContactAddPresenter to Dagger. The module's provide method takes no arguments, so
 * this factory holds only the module and calls it once per get. It throws a NullPointerException
 * if the module returns null.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactAddPresenter;

import dagger.internal.Factory;

public final class AddressBookModule_ProvideContactAddPresenterFactory implements Factory<IContactAddPresenter> {
  private final AddressBookModule module;

  public AddressBookModule_ProvideContactAddPresenterFactory(AddressBookModule module) {
    // This check runs only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public IContactAddPresenter get() {
    IContactAddPresenter provided = module.provideContactAddPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IContactAddPresenter> create(AddressBookModule module) {
    return new AddressBookModule_ProvideContactAddPresenterFactory(module);
  }
}
