/*
 * Fills the injectable fields of an AddressBookSearchFragment. The injector for
 * BaseAddressBookFragment runs first, then mSearchPresenter is taken from its Provider. Callers
 * obtain an instance through create and call injectMembers on an existing fragment.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressbookSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressBookSearchFragment_MembersInjector implements MembersInjector<AddressBookSearchFragment> {
  private final MembersInjector<BaseAddressBookFragment> supertypeInjector;
  private final Provider<IAddressbookSearchPresenter> mSearchPresenterProvider;

  public AddressBookSearchFragment_MembersInjector(
      MembersInjector<BaseAddressBookFragment> supertypeInjector,
      Provider<IAddressbookSearchPresenter> mSearchPresenterProvider) {
    // These checks only run when JVM assertions are enabled; otherwise a null dependency is stored
    // and the failure appears at injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSearchPresenterProvider != null;
    this.mSearchPresenterProvider = mSearchPresenterProvider;
  }

  @Override
  public void injectMembers(AddressBookSearchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, so they are in place before the search presenter is
    // assigned.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() again; the Provider's scope decides whether the presenter
    // instance is shared.
    instance.mSearchPresenter = mSearchPresenterProvider.get();
  }

  public static MembersInjector<AddressBookSearchFragment> create(
      MembersInjector<BaseAddressBookFragment> supertypeInjector,
      Provider<IAddressbookSearchPresenter> mSearchPresenterProvider) {
    return new AddressBookSearchFragment_MembersInjector(supertypeInjector, mSearchPresenterProvider);
  }
}
