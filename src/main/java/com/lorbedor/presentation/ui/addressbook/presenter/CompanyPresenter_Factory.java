/*
 * Builds CompanyPresenter instances for Dagger. get asks each provider for a ContactViewData and
 * an InvitationViewData and passes them to the constructor in that order. It then runs the members
 * injector on the new object, so field injection follows construction. create is a static shortcut
 * to the constructor with the same three arguments.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.view.ICompanyView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyPresenter_Factory<T extends ICompanyView> implements Factory<CompanyPresenter<T>> {
    private final MembersInjector<CompanyPresenter<T>> companyPresenterMembersInjector;
    private final Provider<ContactViewData> contactViewDataProvider;
    private final Provider<InvitationViewData> invitationViewDataProvider;
  
    public CompanyPresenter_Factory(MembersInjector<CompanyPresenter<T>> companyPresenterMembersInjector, Provider<ContactViewData> contactViewDataProvider, Provider<InvitationViewData> invitationViewDataProvider) {  
      // The null checks hold only when assertions are enabled; without them, a null injector or
      // provider is stored and fails later when get uses it.
      assert companyPresenterMembersInjector != null;
      this.companyPresenterMembersInjector = companyPresenterMembersInjector;
      assert contactViewDataProvider != null;
      this.contactViewDataProvider = contactViewDataProvider;
      assert invitationViewDataProvider != null;
      this.invitationViewDataProvider = invitationViewDataProvider;
    }
  
    @Override
    public CompanyPresenter<T> get() {
      // Each call builds a new presenter from fresh lookups on both providers.
      CompanyPresenter<T> instance = new CompanyPresenter<T>(contactViewDataProvider.get(), invitationViewDataProvider.get());
      companyPresenterMembersInjector.injectMembers(instance);
      return instance;
    }
  
    public static <T extends ICompanyView> Factory<CompanyPresenter<T>> create(MembersInjector<CompanyPresenter<T>> companyPresenterMembersInjector, Provider<ContactViewData> contactViewDataProvider, Provider<InvitationViewData> invitationViewDataProvider) {  
      return new CompanyPresenter_Factory<T>(companyPresenterMembersInjector, contactViewDataProvider, invitationViewDataProvider);
    }
}
