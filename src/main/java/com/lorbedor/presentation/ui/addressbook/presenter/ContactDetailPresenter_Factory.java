/*
 * Builds ContactDetailPresenter instances for injection. Each get() takes a fresh ContactViewData
 * from the provider and passes it to the constructor. It then runs the members injector on the new
 * instance and returns it, so every call makes a separate presenter.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.view.IContactDetailView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactDetailPresenter_Factory<T extends IContactDetailView> implements Factory<ContactDetailPresenter<T>> {
  private final MembersInjector<ContactDetailPresenter<T>> membersInjector;

  private final Provider<ContactViewData> contactViewDataProvider;

  public ContactDetailPresenter_Factory(
      MembersInjector<ContactDetailPresenter<T>> membersInjector,
      Provider<ContactViewData> contactViewDataProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise null arguments are stored
    // without a check.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contactViewDataProvider != null;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public ContactDetailPresenter<T> get() {
    ContactDetailPresenter<T> instance =
        new ContactDetailPresenter<T>(contactViewDataProvider.get());
    // Member injection runs after the constructor, so injected fields are set on the fully built
    // instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static <T extends IContactDetailView> Factory<ContactDetailPresenter<T>> create(
      MembersInjector<ContactDetailPresenter<T>> membersInjector,
      Provider<ContactViewData> contactViewDataProvider) {
    return new ContactDetailPresenter_Factory<T>(membersInjector, contactViewDataProvider);
  }
}
