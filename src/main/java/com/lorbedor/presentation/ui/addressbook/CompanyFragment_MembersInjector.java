package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a CompanyFragment in two steps: the BaseAddressBookFragment injector sets the inherited
 * members first, then mCompanyPresenter is taken from its provider.
 */
public final class CompanyFragment_MembersInjector implements MembersInjector<CompanyFragment> {
  private final MembersInjector<BaseAddressBookFragment> supertypeInjector;
  private final Provider<ICompanyPresenter> mCompanyPresenterProvider;

  public CompanyFragment_MembersInjector(
      MembersInjector<BaseAddressBookFragment> supertypeInjector,
      Provider<ICompanyPresenter> mCompanyPresenterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored without complaint.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mCompanyPresenterProvider != null;
    this.mCompanyPresenterProvider = mCompanyPresenterProvider;
  }

  @Override
  public void injectMembers(CompanyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before this class's own field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked once for each injectMembers call on this fragment.
    instance.mCompanyPresenter = mCompanyPresenterProvider.get();
  }

  public static MembersInjector<CompanyFragment> create(
      MembersInjector<BaseAddressBookFragment> supertypeInjector,
      Provider<ICompanyPresenter> mCompanyPresenterProvider) {
    return new CompanyFragment_MembersInjector(supertypeInjector, mCompanyPresenterProvider);
  }
}
