/*
 * Builds InvitationViewData for Dagger. get() takes one repository from the provider, constructs a
 * new instance, then runs the members injector on it. create() is a static shortcut to the
 * constructor.
 */
package com.lorbedor.domain.viewdata.invitation;

import com.lorbedor.data.repository.invitation.IInvitationRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvitationViewData_Factory implements Factory<InvitationViewData> {
  private final MembersInjector<InvitationViewData> membersInjector;
  private final Provider<IInvitationRepository> groupRepositoryProvider;

  /**
   * The null checks rely on assert, so they run only with assertions enabled. A null provider
   * otherwise surfaces only when get() is called.
   */
  public InvitationViewData_Factory(MembersInjector<InvitationViewData> membersInjector, Provider<IInvitationRepository> groupRepositoryProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert groupRepositoryProvider != null;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public InvitationViewData get() {  
    InvitationViewData instance = new InvitationViewData(groupRepositoryProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<InvitationViewData> create(MembersInjector<InvitationViewData> membersInjector, Provider<IInvitationRepository> groupRepositoryProvider) {  
    return new InvitationViewData_Factory(membersInjector, groupRepositoryProvider);
  }
}
