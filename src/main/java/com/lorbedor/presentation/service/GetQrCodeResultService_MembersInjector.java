/*
 * Fills the injected fields of a GetQrCodeResultService for Dagger. injectMembers runs the
 * BaseIntentService injector for the inherited fields first, then assigns mPatch from its
 * provider. A null instance throws NullPointerException. The constructor's checks are asserts that
 * run only with assertions enabled, and create simply calls the constructor.
 */
package com.lorbedor.presentation.service;

import com.lorbedor.domain.interactor.invite.GetQrCodePatch;
import com.lorbedor.presentation.service.common.BaseIntentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetQrCodeResultService_MembersInjector implements MembersInjector<GetQrCodeResultService> {
  private final MembersInjector<BaseIntentService> supertypeInjector;
  private final Provider<GetQrCodePatch> mPatchProvider;

  public GetQrCodeResultService_MembersInjector(
      MembersInjector<BaseIntentService> supertypeInjector,
      Provider<GetQrCodePatch> mPatchProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPatchProvider != null;
    this.mPatchProvider = mPatchProvider;
  }

  @Override
  public void injectMembers(GetQrCodeResultService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so whether services share one GetQrCodePatch depends on
    // the provider's scope.
    instance.mPatch = mPatchProvider.get();
  }

  public static MembersInjector<GetQrCodeResultService> create(
      MembersInjector<BaseIntentService> supertypeInjector,
      Provider<GetQrCodePatch> mPatchProvider) {
      return new GetQrCodeResultService_MembersInjector(supertypeInjector, mPatchProvider);
  }
}
