/*
 * Sets a SecuritySettingActivity's injectable fields: the supertype injector fills those of
 * BaseActivityV2, then mPresenter is assigned from the presenter provider. Construction goes
 * through create or the constructor, and each injectMembers call handles one activity.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.ISecuritySettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecuritySettingActivity_MembersInjector implements MembersInjector<SecuritySettingActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ISecuritySettingPresenter> mPresenterProvider;

  public SecuritySettingActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISecuritySettingPresenter> mPresenterProvider) {
    // These asserts catch a null argument only when assertions are enabled; otherwise
    // injectMembers fails on it later.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SecuritySettingActivity instance) {
    // A null target fails at once, before the base injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider returns the component's cached @PerActivity presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SecuritySettingActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISecuritySettingPresenter> mPresenterProvider) {
    return new SecuritySettingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
