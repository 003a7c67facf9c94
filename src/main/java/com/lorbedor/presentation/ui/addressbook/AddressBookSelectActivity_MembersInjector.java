/*
 * Injects an AddressBookSelectActivity in two steps. First every member that BaseActivityV2
 * declares is filled through the supertype injector, then the activity's own mPresenter is set
 * from the IAddressBookSelectPresenter provider. create() and the constructor only store these two
 * collaborators. A null instance is rejected before either step.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookSelectPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressBookSelectActivity_MembersInjector implements MembersInjector<AddressBookSelectActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IAddressBookSelectPresenter> mPresenterProvider;

  public AddressBookSelectActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IAddressBookSelectPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AddressBookSelectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent's members are filled first, so the subclass field is set on an already-injected
    // base.
    supertypeInjector.injectMembers(instance);
    // A fresh get() runs per injection; whether instances are shared depends on the provider's
    // scoping.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AddressBookSelectActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IAddressBookSelectPresenter> mPresenterProvider) {
    return new AddressBookSelectActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
