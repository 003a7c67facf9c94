/*
 * Sets the injected field of an OnBoardIntentService. injectMembers first runs the
 * BaseJobIntentService injector for inherited fields, then stores an OnBoardPatch from the
 * provider. create is a static factory that takes the same two dependencies as the constructor.
 */
package com.lorbedor.presentation.service;

import com.lorbedor.domain.interactor.user.OnBoardPatch;
import com.lorbedor.presentation.service.common.BaseJobIntentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardIntentService_MembersInjector
    implements MembersInjector<OnBoardIntentService> {
  private final MembersInjector<BaseJobIntentService> supertypeInjector;
  private final Provider<OnBoardPatch> mOnBoardPatchProvider;

  public OnBoardIntentService_MembersInjector(
      MembersInjector<BaseJobIntentService> supertypeInjector,
      Provider<OnBoardPatch> mOnBoardPatchProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mOnBoardPatchProvider != null;
    this.mOnBoardPatchProvider = mOnBoardPatchProvider;
  }

  @Override
  public void injectMembers(OnBoardIntentService instance) {
    // A null target fails at once with a message, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members come first, so the subclass field is written last.
    supertypeInjector.injectMembers(instance);
    // get is called on every injection, so sharing of the patch depends on the provider's scoping.
    instance.mOnBoardPatch = mOnBoardPatchProvider.get();
  }

  public static MembersInjector<OnBoardIntentService> create(
      MembersInjector<BaseJobIntentService> supertypeInjector,
      Provider<OnBoardPatch> mOnBoardPatchProvider) {
    return new OnBoardIntentService_MembersInjector(supertypeInjector, mOnBoardPatchProvider);
  }
}
