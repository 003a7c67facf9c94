/*
 * Injects an InviteExtendFragment. Its supertype injector covers BaseAddressBookFragment, not
 * BaseFragmentV2 directly, and runs before mPresenter is set from the IInviteExtendPresenter
 * provider. The constructor and create() only store these collaborators. A null instance is
 * refused with NullPointerException.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteExtendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteExtendFragment_MembersInjector implements MembersInjector<InviteExtendFragment> {
  private final MembersInjector<BaseAddressBookFragment> supertypeInjector;
  private final Provider<IInviteExtendPresenter> mPresenterProvider;

  public InviteExtendFragment_MembersInjector(
      MembersInjector<BaseAddressBookFragment> supertypeInjector,
      Provider<IInviteExtendPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(InviteExtendFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every member inherited through BaseAddressBookFragment is filled before the subclass field.
    supertypeInjector.injectMembers(instance);
    // The presenter is requested from its provider on each injection.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<InviteExtendFragment> create(
      MembersInjector<BaseAddressBookFragment> supertypeInjector,
      Provider<IInviteExtendPresenter> mPresenterProvider) {
    return new InviteExtendFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
