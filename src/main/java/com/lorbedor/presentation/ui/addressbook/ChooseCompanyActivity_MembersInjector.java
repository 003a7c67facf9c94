/*
 * Fills ChooseCompanyActivity's injectable members. It first runs the BaseActivityV2 injector for
 * inherited members, then assigns mChooseCompanyPresenter from its provider. A null instance
 * throws NullPointerException. Null constructor arguments are caught only by the asserts, and only
 * when assertions are enabled. create builds the same injector as the constructor.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IChooseCompanyPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseCompanyActivity_MembersInjector
    implements MembersInjector<ChooseCompanyActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IChooseCompanyPresenter> mChooseCompanyPresenterProvider;

  public ChooseCompanyActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IChooseCompanyPresenter> mChooseCompanyPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mChooseCompanyPresenterProvider != null;
    this.mChooseCompanyPresenterProvider = mChooseCompanyPresenterProvider;
  }

  @Override
  public void injectMembers(ChooseCompanyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled first, so the presenter assignment comes last.
    supertypeInjector.injectMembers(instance);
    // get() is called once per injection; whether it returns a shared object depends on the
    // binding's scope.
    instance.mChooseCompanyPresenter = mChooseCompanyPresenterProvider.get();
  }

  public static MembersInjector<ChooseCompanyActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IChooseCompanyPresenter> mChooseCompanyPresenterProvider) {
    return new ChooseCompanyActivity_MembersInjector(
        supertypeInjector, mChooseCompanyPresenterProvider);
  }
}
