/*
 * Dagger members injector for PrivateDeploySettingActivity. It first injects the fields
 * BaseActivityV2 declares, then sets the activity's mPresenter from a provider of
 * IPrivateDeploySettingPresenter.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.login.presenter.IPrivateDeploySettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivateDeploySettingActivity_MembersInjector implements MembersInjector<PrivateDeploySettingActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IPrivateDeploySettingPresenter> mPresenterProvider;

  public PrivateDeploySettingActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IPrivateDeploySettingPresenter> mPresenterProvider) {
    // These assert checks run only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PrivateDeploySettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This order puts the supertype fields in place before the activity's own presenter field.
    supertypeInjector.injectMembers(instance);
    // A fresh get call is made for every activity passed in.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PrivateDeploySettingActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IPrivateDeploySettingPresenter> mPresenterProvider) {
    // Same as the constructor, returned behind the MembersInjector type.
    return new PrivateDeploySettingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
