/*
 * Fills AppDetailActivity's presenter field. Unlike the BaseActivityV2 injectors, this one
 * delegates inherited members to a BaseActivityNoShadowV2 injector, which runs before mPresenter
 * is assigned from the provider. Both collaborators are captured at construction; create() only
 * calls the constructor.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.IAppDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AppDetailActivity_MembersInjector
    implements MembersInjector<AppDetailActivity> {

  private final MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2>
      supertypeInjector;

  private final Provider<IAppDetailPresenter> mPresenterProvider;

  public AppDetailActivity_MembersInjector(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2> supertypeInjector,
      Provider<IAppDetailPresenter> mPresenterProvider) {
    // Both checks are asserts and have no effect unless assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AppDetailActivity instance) {
    // A null activity fails here, before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // This is a direct field write, so mPresenter has to stay accessible from this package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AppDetailActivity> create(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2> supertypeInjector,
      Provider<IAppDetailPresenter> mPresenterProvider) {
    return new AppDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
