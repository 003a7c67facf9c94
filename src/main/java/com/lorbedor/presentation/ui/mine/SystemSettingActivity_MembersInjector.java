/*
 * Injects a SystemSettingActivity: the BaseActivityV2 injector fills inherited fields, then
 * mPresenter gets the presenter from its provider. The two collaborators are fixed at
 * construction, and injectMembers rejects a null target before doing anything.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.ISystemSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemSettingActivity_MembersInjector implements MembersInjector<SystemSettingActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ISystemSettingPresenter> mPresenterProvider;

  public SystemSettingActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISystemSettingPresenter> mPresenterProvider) {
    // assert only runs when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SystemSettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The presenter MineModule builds for this screen needs three collaborators, and the component
    // supplies them when the provider is asked.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SystemSettingActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISystemSettingPresenter> mPresenterProvider) {
    return new SystemSettingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
