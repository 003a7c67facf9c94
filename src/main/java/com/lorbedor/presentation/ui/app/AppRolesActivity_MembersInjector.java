/*
 * Injects AppRolesActivity's presenter through a BaseActivityNoShadowV2 supertype injector. Each
 * call rejects a null activity, fills the inherited members, and then sets mPresenter from the
 * provider. The collaborators are fixed at construction; create() forwards to the constructor.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.IAppRolesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AppRolesActivity_MembersInjector
    implements MembersInjector<AppRolesActivity> {

  private final MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2>
      supertypeInjector;

  private final Provider<IAppRolesPresenter> mPresenterProvider;

  public AppRolesActivity_MembersInjector(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2> supertypeInjector,
      Provider<IAppRolesPresenter> mPresenterProvider) {
    // These checks apply only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AppRolesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so inherited members are set before mPresenter.
    supertypeInjector.injectMembers(instance);
    // This is a direct field write, so mPresenter must stay accessible from this package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AppRolesActivity> create(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2> supertypeInjector,
      Provider<IAppRolesPresenter> mPresenterProvider) {
    return new AppRolesActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
