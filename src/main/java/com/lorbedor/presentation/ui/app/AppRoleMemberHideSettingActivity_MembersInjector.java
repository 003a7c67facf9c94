/*
 * Injects the presenter into AppRoleMemberHideSettingActivity. Each injection checks for a null
 * activity, delegates the BaseActivityV2 members to the supertype injector, and then sets
 * mPresenter from the provider. Both collaborators are stored once and reused; create() is a
 * shorthand for the constructor.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.IAppRoleMemberHideSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AppRoleMemberHideSettingActivity_MembersInjector
    implements MembersInjector<AppRoleMemberHideSettingActivity> {

  private final MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityV2>
      supertypeInjector;

  private final Provider<IAppRoleMemberHideSettingPresenter> mPresenterProvider;

  public AppRoleMemberHideSettingActivity_MembersInjector(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityV2> supertypeInjector,
      Provider<IAppRoleMemberHideSettingPresenter> mPresenterProvider) {
    // The collaborators are checked only when the JVM runs with assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AppRoleMemberHideSettingActivity instance) {
    // A null activity is rejected before any injection starts, so no partial state is left behind.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigned after the base class, by direct field access, so mPresenter must remain visible to
    // this package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AppRoleMemberHideSettingActivity> create(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityV2> supertypeInjector,
      Provider<IAppRoleMemberHideSettingPresenter> mPresenterProvider) {
    return new AppRoleMemberHideSettingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
