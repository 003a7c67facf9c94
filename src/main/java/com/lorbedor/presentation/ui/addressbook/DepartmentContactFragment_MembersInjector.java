/*
 * Fills the injectable fields of a DepartmentContactFragment: the fields it inherits from
 * BaseAddressBookFragment come first through the supertype injector, then its own presenter field
 * from the provider. Each injectMembers call asks the provider again, so whether fragments share a
 * presenter depends on that provider.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepartmentContactFragment_MembersInjector implements MembersInjector<DepartmentContactFragment> {
  private final MembersInjector<BaseAddressBookFragment> supertypeInjector;
  private final Provider<IDepartmentContactPresenter> mDepartmentContactPresenterProvider;

  public DepartmentContactFragment_MembersInjector(
      MembersInjector<BaseAddressBookFragment> supertypeInjector,
      Provider<IDepartmentContactPresenter> mDepartmentContactPresenterProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument goes
    // unnoticed until injectMembers dereferences it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mDepartmentContactPresenterProvider != null;
    this.mDepartmentContactPresenterProvider = mDepartmentContactPresenterProvider;
  }

  @Override
  public void injectMembers(DepartmentContactFragment instance) {
    // A null instance is rejected before anything is injected, so no injection is left half done.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mDepartmentContactPresenter = mDepartmentContactPresenterProvider.get();
  }

  public static MembersInjector<DepartmentContactFragment> create(
      MembersInjector<BaseAddressBookFragment> supertypeInjector,
      Provider<IDepartmentContactPresenter> mDepartmentContactPresenterProvider) {
    return new DepartmentContactFragment_MembersInjector(
        supertypeInjector, mDepartmentContactPresenterProvider);
  }
}
