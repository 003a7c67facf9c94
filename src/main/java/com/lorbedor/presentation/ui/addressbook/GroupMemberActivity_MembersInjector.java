/*
 * Injects a GroupMemberActivity. The supertype injector handles the fields declared by
 * BaseActivityV2, and then mPresenter is set from the IGroupMemberPresenter provider. create()
 * simply calls the constructor, which stores both collaborators. A null activity is rejected with
 * NullPointerException before any injection happens.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupMemberActivity_MembersInjector implements MembersInjector<GroupMemberActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IGroupMemberPresenter> mPresenterProvider;

  public GroupMemberActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IGroupMemberPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(GroupMemberActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields are filled before the presenter, so the parent is complete when the subclass
    // field is set.
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again; scoping decides whether that yields a shared
    // instance.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<GroupMemberActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IGroupMemberPresenter> mPresenterProvider) {
    return new GroupMemberActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
