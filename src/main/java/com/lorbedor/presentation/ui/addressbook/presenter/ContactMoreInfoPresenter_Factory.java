/*
 * Creates ContactMoreInfoPresenter objects for dependency injection. get() constructs one with the
 * ContactViewData taken from the provider, then hands it to the members injector before returning
 * it. Nothing is cached, so each get() yields a new presenter.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.view.IContactMoreInfoView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactMoreInfoPresenter_Factory<T extends IContactMoreInfoView> implements Factory<ContactMoreInfoPresenter<T>> {
  private final MembersInjector<ContactMoreInfoPresenter<T>> membersInjector;

  private final Provider<ContactViewData> contactViewDataProvider;

  public ContactMoreInfoPresenter_Factory(
      MembersInjector<ContactMoreInfoPresenter<T>> membersInjector,
      Provider<ContactViewData> contactViewDataProvider) {
    // Java assertions check these arguments only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contactViewDataProvider != null;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public ContactMoreInfoPresenter<T> get() {
    ContactMoreInfoPresenter<T> instance =
        new ContactMoreInfoPresenter<T>(contactViewDataProvider.get());
    // Injecting members after construction lets field injection see the object the constructor has
    // already set up.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * A static entry point that wraps the same two dependencies in a new factory.
   */
  public static <T extends IContactMoreInfoView> Factory<ContactMoreInfoPresenter<T>> create(
      MembersInjector<ContactMoreInfoPresenter<T>> membersInjector,
      Provider<ContactViewData> contactViewDataProvider) {
    return new ContactMoreInfoPresenter_Factory<T>(membersInjector, contactViewDataProvider);
  }
}
