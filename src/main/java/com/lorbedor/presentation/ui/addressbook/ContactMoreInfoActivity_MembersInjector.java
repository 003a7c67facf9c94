/*
 * Fills the dependency fields of a ContactMoreInfoActivity. injectMembers first runs the
 * BaseActivityV2 injector so the inherited fields are set, then stores the provider's
 * IContactMoreInfoPresenter in mContactMoreInfoPresenter, which the activity returns from
 * bindPresenter. create() is a static factory that takes the constructor's arguments.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactMoreInfoPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactMoreInfoActivity_MembersInjector implements MembersInjector<ContactMoreInfoActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IContactMoreInfoPresenter> mContactMoreInfoPresenterProvider;

  public ContactMoreInfoActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IContactMoreInfoPresenter> mContactMoreInfoPresenterProvider) {
    // These checks run only when assertions are enabled; otherwise a null collaborator fails later
    // inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mContactMoreInfoPresenterProvider != null;
    this.mContactMoreInfoPresenterProvider = mContactMoreInfoPresenterProvider;
  }

  @Override
  public void injectMembers(ContactMoreInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called anew on each injection, so whether activities share a presenter depends on
    // the provider's scope.
    instance.mContactMoreInfoPresenter = mContactMoreInfoPresenterProvider.get();
  }

  public static MembersInjector<ContactMoreInfoActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IContactMoreInfoPresenter> mContactMoreInfoPresenterProvider) {
      return new ContactMoreInfoActivity_MembersInjector(
        supertypeInjector, mContactMoreInfoPresenterProvider);
  }
}
