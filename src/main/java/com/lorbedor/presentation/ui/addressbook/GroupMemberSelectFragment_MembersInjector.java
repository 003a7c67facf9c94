/*
 * Fills a GroupMemberSelectFragment's injected fields for Dagger, running the injector for
 * BaseAddressBookFragment first and then setting the presenter from its provider.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberSelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupMemberSelectFragment_MembersInjector implements MembersInjector<GroupMemberSelectFragment> {
  private final MembersInjector<BaseAddressBookFragment> supertypeInjector;
  private final Provider<IGroupMemberSelectPresenter> mGroupMemberPresenterProvider;

  public GroupMemberSelectFragment_MembersInjector(
      MembersInjector<BaseAddressBookFragment> supertypeInjector, Provider<IGroupMemberSelectPresenter> mGroupMemberPresenterProvider) {
    // The asserts run only with Java assertions enabled; otherwise a null argument is stored and
    // fails later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mGroupMemberPresenterProvider != null;
    this.mGroupMemberPresenterProvider = mGroupMemberPresenterProvider;
  }

  @Override
  public void injectMembers(GroupMemberSelectFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields come first. The presenter is fetched from the provider on every call, so
    // whether instances are shared depends on the provider's scope.
    supertypeInjector.injectMembers(instance);
    instance.mGroupMemberPresenter = mGroupMemberPresenterProvider.get();
  }

  public static MembersInjector<GroupMemberSelectFragment> create(
      MembersInjector<BaseAddressBookFragment> supertypeInjector, Provider<IGroupMemberSelectPresenter> mGroupMemberPresenterProvider) {
    return new GroupMemberSelectFragment_MembersInjector(supertypeInjector, mGroupMemberPresenterProvider);
  }
}
