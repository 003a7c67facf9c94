/*
 * Injects an InviteContactsFragment. The supertype injector fills the members declared by
 * BaseFragmentV2, and then mPresenter is set from the IInviteContactsPresenter provider. create()
 * and the constructor do nothing beyond storing the two collaborators. A null fragment makes
 * injectMembers throw NullPointerException before either step runs.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteContactsPresenter;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteContactsFragment_MembersInjector implements MembersInjector<InviteContactsFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IInviteContactsPresenter> mPresenterProvider;

  public InviteContactsFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IInviteContactsPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(InviteContactsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fragment's members come first, and the presenter is set afterwards.
    supertypeInjector.injectMembers(instance);
    // A fresh provider call per injection, so whether instances are shared follows that provider's
    // scoping.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<InviteContactsFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IInviteContactsPresenter> mPresenterProvider) {
    return new InviteContactsFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
