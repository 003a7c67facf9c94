/*
 * Injects CompanyGroupFragment by first running the base fragment's injector, then setting
 * mGroupPresenter from its provider on each injection. Null constructor arguments are rejected
 * only when assertions are enabled, while a null fragment always throws NullPointerException.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyGroupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyGroupFragment_MembersInjector implements MembersInjector<CompanyGroupFragment> {
  private final MembersInjector<BaseAddressBookFragment> supertypeInjector;
  private final Provider<ICompanyGroupPresenter> mGroupPresenterProvider;

  public CompanyGroupFragment_MembersInjector(MembersInjector<BaseAddressBookFragment> supertypeInjector, Provider<ICompanyGroupPresenter> mGroupPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mGroupPresenterProvider != null;
    this.mGroupPresenterProvider = mGroupPresenterProvider;
  }

  @Override
  public void injectMembers(CompanyGroupFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before this class's own presenter field.
    supertypeInjector.injectMembers(instance);
    instance.mGroupPresenter = mGroupPresenterProvider.get();
  }

  public static MembersInjector<CompanyGroupFragment> create(MembersInjector<BaseAddressBookFragment> supertypeInjector, Provider<ICompanyGroupPresenter> mGroupPresenterProvider) {
    return new CompanyGroupFragment_MembersInjector(supertypeInjector, mGroupPresenterProvider);
  }
}
