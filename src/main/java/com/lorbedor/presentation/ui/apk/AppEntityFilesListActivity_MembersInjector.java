/*
 * Dagger members injector for AppEntityFilesListActivity. injectMembers first lets the supertype
 * injector fill the fields of BaseLoadMoreActivity, then sets mPresenter from the presenter
 * provider. A null activity throws NullPointerException before either step. create builds the same
 * injector as the constructor.
 */
package com.lorbedor.presentation.ui.apk;

import com.lorbedor.presentation.ui.apk.presenter.IAppEntityFilesListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AppEntityFilesListActivity_MembersInjector
    implements MembersInjector<AppEntityFilesListActivity> {

  private final MembersInjector<com.lorbedor.presentation.ui.base.BaseLoadMoreActivity>
      supertypeInjector;

  private final Provider<IAppEntityFilesListPresenter> mPresenterProvider;

  public AppEntityFilesListActivity_MembersInjector(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseLoadMoreActivity> supertypeInjector,
      Provider<IAppEntityFilesListPresenter> mPresenterProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later, when it is used.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AppEntityFilesListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection, so whether two activities share one presenter
    // depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AppEntityFilesListActivity> create(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseLoadMoreActivity> supertypeInjector,
      Provider<IAppEntityFilesListPresenter> mPresenterProvider) {
    return new AppEntityFilesListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
