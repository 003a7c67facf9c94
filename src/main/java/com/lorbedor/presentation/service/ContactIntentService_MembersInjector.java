/*
 * Fills the injected fields of a ContactIntentService for Dagger. injectMembers first runs the
 * BaseIntentService injector for the inherited fields, then takes a ContactPatch from its provider
 * and assigns it to mContactPatch. A null instance throws NullPointerException. The constructor's
 * null checks are asserts, so they run only when assertions are enabled.
 */
package com.lorbedor.presentation.service;

import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.presentation.service.common.BaseIntentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactIntentService_MembersInjector implements MembersInjector<ContactIntentService> {
  private final MembersInjector<BaseIntentService> supertypeInjector;
  private final Provider<ContactPatch> mContactPatchProvider;

  public ContactIntentService_MembersInjector(
      MembersInjector<BaseIntentService> supertypeInjector,
      Provider<ContactPatch> mContactPatchProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mContactPatchProvider != null;
    this.mContactPatchProvider = mContactPatchProvider;
  }

  @Override
  public void injectMembers(ContactIntentService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so inherited fields are set before the subclass field.
    supertypeInjector.injectMembers(instance);
    instance.mContactPatch = mContactPatchProvider.get();
  }

  public static MembersInjector<ContactIntentService> create(
      MembersInjector<BaseIntentService> supertypeInjector,
      Provider<ContactPatch> mContactPatchProvider) {
      return new ContactIntentService_MembersInjector(supertypeInjector, mContactPatchProvider);
  }
}
