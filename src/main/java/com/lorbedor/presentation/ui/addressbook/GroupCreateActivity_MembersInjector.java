/*
 * Injects a GroupCreateActivity's dependencies. The BaseActivityV2 injector fills the inherited
 * members first, and then the presenter field is set from its provider. Instances come from
 * create() and keep both dependencies for every later injection.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupCreatePresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupCreateActivity_MembersInjector implements MembersInjector<GroupCreateActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IGroupCreatePresenter> mGroupCreatePresenterProvider;

  public GroupCreateActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IGroupCreatePresenter> mGroupCreatePresenterProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument is stored here
    // and fails later, on the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mGroupCreatePresenterProvider != null;
    this.mGroupCreatePresenterProvider = mGroupCreatePresenterProvider;
  }

  @Override
  public void injectMembers(GroupCreateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected before the subclass field. Each call asks the provider again,
    // so the binding's scope decides whether activities share one presenter.
    supertypeInjector.injectMembers(instance);
    instance.mGroupCreatePresenter = mGroupCreatePresenterProvider.get();
  }

  public static MembersInjector<GroupCreateActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IGroupCreatePresenter> mGroupCreatePresenterProvider) {
    return new GroupCreateActivity_MembersInjector(supertypeInjector, mGroupCreatePresenterProvider);
  }
}
