/*
 * Sets the injected field of an UnReadCountIntentService. injectMembers first runs the
 * BaseJobIntentService injector for inherited fields, then stores an UnReadCountPatch from the
 * provider in mPatch. create is a static factory that takes the same two dependencies as the
 * constructor.
 */
package com.lorbedor.presentation.service;

import com.lorbedor.domain.interactor.passport.UnReadCountPatch;
import com.lorbedor.presentation.service.common.BaseJobIntentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnReadCountIntentService_MembersInjector
    implements MembersInjector<UnReadCountIntentService> {
  private final MembersInjector<BaseJobIntentService> supertypeInjector;
  private final Provider<UnReadCountPatch> mPatchProvider;

  public UnReadCountIntentService_MembersInjector(
      MembersInjector<BaseJobIntentService> supertypeInjector,
      Provider<UnReadCountPatch> mPatchProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPatchProvider != null;
    this.mPatchProvider = mPatchProvider;
  }

  @Override
  public void injectMembers(UnReadCountIntentService instance) {
    // A null target fails at once with a message, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members come first, so mPatch is written last.
    supertypeInjector.injectMembers(instance);
    // get is called on every injection, so sharing of the patch depends on the provider's scoping.
    instance.mPatch = mPatchProvider.get();
  }

  public static MembersInjector<UnReadCountIntentService> create(
      MembersInjector<BaseJobIntentService> supertypeInjector,
      Provider<UnReadCountPatch> mPatchProvider) {
    return new UnReadCountIntentService_MembersInjector(supertypeInjector, mPatchProvider);
  }
}
