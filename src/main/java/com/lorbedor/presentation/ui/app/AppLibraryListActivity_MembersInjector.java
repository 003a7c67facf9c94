/*
 * Injects AppLibraryListActivity's presenter. injectMembers checks for a null activity, has the
 * BaseActivityV2 injector fill the inherited members, and then stores the provider's presenter in
 * mPresenter. The supertype injector and the provider are fixed in the constructor and shared by
 * every call.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.IAppLibraryListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AppLibraryListActivity_MembersInjector
    implements MembersInjector<AppLibraryListActivity> {

  private final MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityV2>
      supertypeInjector;

  private final Provider<IAppLibraryListPresenter> mPresenterProvider;

  public AppLibraryListActivity_MembersInjector(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityV2> supertypeInjector,
      Provider<IAppLibraryListPresenter> mPresenterProvider) {
    // These guards are skipped entirely when assertions are disabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AppLibraryListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Running the base injector first means inherited members are ready before the subclass field
    // is set.
    supertypeInjector.injectMembers(instance);
    // The provider is read once per injection; the field is written directly, so it cannot be
    // private.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AppLibraryListActivity> create(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityV2> supertypeInjector,
      Provider<IAppLibraryListPresenter> mPresenterProvider) {
    return new AppLibraryListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
