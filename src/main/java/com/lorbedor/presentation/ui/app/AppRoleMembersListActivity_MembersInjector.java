/*
 * Fills AppRoleMembersListActivity's presenter. injectMembers first runs the BaseActivityV2
 * injector on the same instance, then assigns mPresenter from the presenter provider. The injector
 * and provider are fixed at construction, so every activity injected through this object draws
 * from the same provider.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.IAppRoleMembersListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AppRoleMembersListActivity_MembersInjector
    implements MembersInjector<AppRoleMembersListActivity> {

  private final MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityV2>
      supertypeInjector;

  private final Provider<IAppRoleMembersListPresenter> mPresenterProvider;

  public AppRoleMembersListActivity_MembersInjector(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityV2> supertypeInjector,
      Provider<IAppRoleMembersListPresenter> mPresenterProvider) {
    // These are asserts, so a null collaborator is only caught when assertions are on.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AppRoleMembersListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class members are injected before the subclass presenter, matching the class
    // hierarchy.
    supertypeInjector.injectMembers(instance);
    // The provider is asked once for each injected activity; mPresenter is written directly and so
    // cannot be private.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AppRoleMembersListActivity> create(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityV2> supertypeInjector,
      Provider<IAppRoleMembersListPresenter> mPresenterProvider) {
    return new AppRoleMembersListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
