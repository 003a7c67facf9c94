/*
 * Fills the injectable fields of an AddressBookFragment. The injector for BaseAddressBookFragment
 * runs first, then the presenter field is set from a Provider. Callers obtain an instance through
 * create and call injectMembers with an already constructed fragment.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressBookFragment_MembersInjector implements MembersInjector<AddressBookFragment> {
  private final MembersInjector<BaseAddressBookFragment> supertypeInjector;
  private final Provider<IAddressBookPresenter> mAddressBookPresenterProvider;

  public AddressBookFragment_MembersInjector(
      MembersInjector<BaseAddressBookFragment> supertypeInjector,
      Provider<IAddressBookPresenter> mAddressBookPresenterProvider) {
    // These checks only run when JVM assertions are enabled; otherwise a null dependency is stored
    // and the failure appears at injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mAddressBookPresenterProvider != null;
    this.mAddressBookPresenterProvider = mAddressBookPresenterProvider;
  }

  @Override
  public void injectMembers(AddressBookFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before the subclass field, so everything
    // BaseAddressBookFragment receives is already set when mAddressBookPresenter is assigned.
    supertypeInjector.injectMembers(instance);
    // get() is called on each injection; whether repeated injections share one presenter depends
    // on the Provider's scope.
    instance.mAddressBookPresenter = mAddressBookPresenterProvider.get();
  }

  public static MembersInjector<AddressBookFragment> create(
      MembersInjector<BaseAddressBookFragment> supertypeInjector,
      Provider<IAddressBookPresenter> mAddressBookPresenterProvider) {
    return new AddressBookFragment_MembersInjector(supertypeInjector, mAddressBookPresenterProvider);
  }
}
