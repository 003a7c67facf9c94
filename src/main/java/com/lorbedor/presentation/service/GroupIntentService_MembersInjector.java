/*
 * Sets the injected field of a GroupIntentService. injectMembers first runs the BaseIntentService
 * injector so inherited fields are set, then stores a GroupPatch taken from the provider. create
 * is a static factory that takes the same two dependencies as the constructor.
 */
package com.lorbedor.presentation.service;

import com.lorbedor.domain.interactor.group.GroupPatch;
import com.lorbedor.presentation.service.common.BaseIntentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupIntentService_MembersInjector
    implements MembersInjector<GroupIntentService> {
  private final MembersInjector<BaseIntentService> supertypeInjector;
  private final Provider<GroupPatch> mGroupPatchProvider;

  public GroupIntentService_MembersInjector(
      MembersInjector<BaseIntentService> supertypeInjector,
      Provider<GroupPatch> mGroupPatchProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mGroupPatchProvider != null;
    this.mGroupPatchProvider = mGroupPatchProvider;
  }

  @Override
  public void injectMembers(GroupIntentService instance) {
    // A null target fails at once with a message, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first, so the subclass field is written last.
    supertypeInjector.injectMembers(instance);
    // get is called on every injection, so whether instances are shared depends on how the
    // provider is scoped.
    instance.mGroupPatch = mGroupPatchProvider.get();
  }

  public static MembersInjector<GroupIntentService> create(
      MembersInjector<BaseIntentService> supertypeInjector,
      Provider<GroupPatch> mGroupPatchProvider) {
    return new GroupIntentService_MembersInjector(supertypeInjector, mGroupPatchProvider);
  }
}
