/*
 * Fills CompanyColleagueFragment's injectable members. It first runs the BaseAddressBookFragment
 * injector for inherited members, then assigns mColleaguePresenter from its provider. A null
 * instance throws NullPointerException. Null constructor arguments are caught only by the asserts,
 * and only when assertions are enabled. create is a static shortcut for the constructor.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyColleaguePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyColleagueFragment_MembersInjector
    implements MembersInjector<CompanyColleagueFragment> {
  private final MembersInjector<BaseAddressBookFragment> supertypeInjector;
  private final Provider<ICompanyColleaguePresenter> mColleaguePresenterProvider;

  public CompanyColleagueFragment_MembersInjector(
      MembersInjector<BaseAddressBookFragment> supertypeInjector,
      Provider<ICompanyColleaguePresenter> mColleaguePresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mColleaguePresenterProvider != null;
    this.mColleaguePresenterProvider = mColleaguePresenterProvider;
  }

  @Override
  public void injectMembers(CompanyColleagueFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled before the fragment's own presenter field.
    supertypeInjector.injectMembers(instance);
    // The provider is queried once for each injectMembers call.
    instance.mColleaguePresenter = mColleaguePresenterProvider.get();
  }

  public static MembersInjector<CompanyColleagueFragment> create(
      MembersInjector<BaseAddressBookFragment> supertypeInjector,
      Provider<ICompanyColleaguePresenter> mColleaguePresenterProvider) {
    return new CompanyColleagueFragment_MembersInjector(
        supertypeInjector, mColleaguePresenterProvider);
  }
}
