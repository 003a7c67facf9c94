/*
 * Dagger factory that creates a new GetQrCodePatch on every get(), handing it the invitation
 * repository from the provider.
 */
package com.lorbedor.domain.interactor.invite;

import com.lorbedor.data.repository.invitation.IInvitationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetQrCodePatch_Factory implements Factory<GetQrCodePatch> {
  private final Provider<IInvitationRepository> repositoryProvider;

  public GetQrCodePatch_Factory(Provider<IInvitationRepository> repositoryProvider) {  
    // This is checked only with assertions enabled. Otherwise a null provider fails at get().
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetQrCodePatch get() {  
    return new GetQrCodePatch(repositoryProvider.get());
  }

  public static Factory<GetQrCodePatch> create(Provider<IInvitationRepository> repositoryProvider) {  
    return new GetQrCodePatch_Factory(repositoryProvider);
  }
}
