/*
 * Fills the injectable fields of an OtherCollaboratorsFragment for Dagger. The base-fragment
 * injector runs first, and then the presenter field is set from its provider. The static create
 * method wires both dependencies. Each injectMembers call asks the provider again, so whether
 * fragments share one presenter depends on how that provider is scoped.
 */
package com.lorbedor.presentation.ui.addressbook.fragment;

import com.lorbedor.presentation.ui.addressbook.BaseAddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IOtherCollaboratorsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherCollaboratorsFragment_MembersInjector implements MembersInjector<OtherCollaboratorsFragment> {
  private final MembersInjector<BaseAddressBookFragment> supertypeInjector;
  private final Provider<IOtherCollaboratorsPresenter> mPresenterProvider;

  public OtherCollaboratorsFragment_MembersInjector(
      MembersInjector<BaseAddressBookFragment> supertypeInjector,
      Provider<IOtherCollaboratorsPresenter> mPresenterProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null argument goes
    // unnoticed until injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(OtherCollaboratorsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's fields are injected before this class's own field, so the parent's setup is
    // in place first.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<OtherCollaboratorsFragment> create(
      MembersInjector<BaseAddressBookFragment> supertypeInjector,
      Provider<IOtherCollaboratorsPresenter> mPresenterProvider) {
    return new OtherCollaboratorsFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
