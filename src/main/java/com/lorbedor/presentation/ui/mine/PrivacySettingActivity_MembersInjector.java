/*
 * Fills the injectable fields of a PrivacySettingActivity. The base injector handles what
 * BaseActivityV2 declares, then the activity's mPresenter is set from the provider. Both
 * collaborators are final and fixed at construction, so one injector works for every instance it
 * is given.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.IPrivacySettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacySettingActivity_MembersInjector implements MembersInjector<PrivacySettingActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IPrivacySettingPresenter> mPresenterProvider;

  public PrivacySettingActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IPrivacySettingPresenter> mPresenterProvider) {
    // assert is skipped unless assertions are enabled, so a null can still be stored here.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PrivacySettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Under MineModule's @PerActivity binding, this returns the presenter cached by the component.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PrivacySettingActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IPrivacySettingPresenter> mPresenterProvider) {
    return new PrivacySettingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
