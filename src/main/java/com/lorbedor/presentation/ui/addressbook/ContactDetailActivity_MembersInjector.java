/*
 * Fills the dependency fields of a ContactDetailActivity. injectMembers first runs the
 * BaseActivityV2 injector so the inherited fields are set, then takes an IContactDetailPresenter
 * from the provider and stores it in mContactDetailPresenter. create() is a static factory that
 * takes the same two collaborators as the constructor.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactDetailPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactDetailActivity_MembersInjector implements MembersInjector<ContactDetailActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IContactDetailPresenter> mContactDetailPresenterProvider;

  public ContactDetailActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IContactDetailPresenter> mContactDetailPresenterProvider) {
    // These checks run only when assertions are enabled; otherwise a null collaborator surfaces
    // later as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mContactDetailPresenterProvider != null;
    this.mContactDetailPresenterProvider = mContactDetailPresenterProvider;
  }

  @Override
  public void injectMembers(ContactDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so whether two activities share a presenter depends on
    // the provider's scope.
    instance.mContactDetailPresenter = mContactDetailPresenterProvider.get();
  }

  public static MembersInjector<ContactDetailActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IContactDetailPresenter> mContactDetailPresenterProvider) {
      return new ContactDetailActivity_MembersInjector(
        supertypeInjector, mContactDetailPresenterProvider);
  }
}
