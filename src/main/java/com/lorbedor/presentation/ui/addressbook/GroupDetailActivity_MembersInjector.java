/*
 * Injects dependencies into a GroupDetailActivity through two delegates held from construction:
 * the injector for BaseActivityV2 fills the inherited members first, then the presenter provider
 * supplies the mGroupDetailPresenter field.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupDetailPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupDetailActivity_MembersInjector implements MembersInjector<GroupDetailActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IGroupDetailPresenter> mGroupDetailPresenterProvider;

  public GroupDetailActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IGroupDetailPresenter> mGroupDetailPresenterProvider) {
    // These asserts only run when assertions are enabled, so a null delegate otherwise fails
    // later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mGroupDetailPresenterProvider != null;
    this.mGroupDetailPresenterProvider = mGroupDetailPresenterProvider;
  }

  @Override
  public void injectMembers(GroupDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are injected before the presenter field, so inherited state is set
    // whenever the presenter is assigned.
    supertypeInjector.injectMembers(instance);
    instance.mGroupDetailPresenter = mGroupDetailPresenterProvider.get();
  }

  public static MembersInjector<GroupDetailActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IGroupDetailPresenter> mGroupDetailPresenterProvider) {
      return new GroupDetailActivity_MembersInjector(supertypeInjector, mGroupDetailPresenterProvider);
  }
}
