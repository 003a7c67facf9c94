/*
 * Builds NewContactPresenter instances for Dagger. Each get() call constructs a new presenter from
 * a freshly provided ContactViewData and then runs the members injector on it, so constructor
 * dependencies are supplied first and injected members second. The static create method wires the
 * two collaborators into a factory.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.view.INewContactView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewContactPresenter_Factory<T extends INewContactView> implements Factory<NewContactPresenter<T>>  {

    private final MembersInjector<NewContactPresenter<T>> membersInjector;

    private final Provider<ContactViewData> contactViewDataProvider;

    public NewContactPresenter_Factory(MembersInjector<NewContactPresenter<T>> membersInjector, Provider<ContactViewData> contactViewDataProvider) {
      // The asserts reject null collaborators only when Java assertions are enabled; otherwise a
      // null is stored and fails later inside get().
      assert membersInjector != null;
      this.membersInjector = membersInjector;
      assert contactViewDataProvider != null;
      this.contactViewDataProvider = contactViewDataProvider;
    }

    @Override
    public NewContactPresenter<T> get() {
      NewContactPresenter<T> instance = new NewContactPresenter<T>(contactViewDataProvider.get());
      membersInjector.injectMembers(instance);
      return instance;
    }

    public static <T extends INewContactView> Factory<NewContactPresenter<T>> create(MembersInjector<NewContactPresenter<T>> membersInjector, Provider<ContactViewData> contactViewDataProvider) {        
        return new NewContactPresenter_Factory<T>(membersInjector, contactViewDataProvider);
    }
}
