/*
 * Injects a ContactSearchFragment. The supertype injector fills every member that BaseFragmentV2
 * declares, and then mPresenter is set from the IContactSearchPresenter provider. The constructor
 * and create() only keep references to these two. A null fragment is refused with
 * NullPointerException before anything is injected.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactSearchPresenter;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactSearchFragment_MembersInjector implements MembersInjector<ContactSearchFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IContactSearchPresenter> mPresenterProvider;

  public ContactSearchFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IContactSearchPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ContactSearchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection runs before the presenter assignment, so the fragment's parent state is
    // in place first.
    supertypeInjector.injectMembers(instance);
    // The presenter comes from a new provider call on each injection.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ContactSearchFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IContactSearchPresenter> mPresenterProvider) {
    return new ContactSearchFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
