/*
 * Injects a GroupSettingActivity. It delegates the BaseActivityV2 members to the supertype
 * injector and then assigns mPresenter from the IGroupSettingPresenter provider. The constructor
 * and create() only record these two references, so no presenter is created until injectMembers
 * runs. A null instance throws NullPointerException first.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupSettingPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupSettingActivity_MembersInjector implements MembersInjector<GroupSettingActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IGroupSettingPresenter> mPresenterProvider;

  public GroupSettingActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IGroupSettingPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(GroupSettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is injected first; the subclass presenter is assigned only after that.
    supertypeInjector.injectMembers(instance);
    // The presenter is obtained from the provider at injection time.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<GroupSettingActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IGroupSettingPresenter> mPresenterProvider) {
    return new GroupSettingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
