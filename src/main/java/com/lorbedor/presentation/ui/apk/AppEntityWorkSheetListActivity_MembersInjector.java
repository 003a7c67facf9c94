/*
 * Injects an AppEntityWorkSheetListActivity: the supertype injector first fills everything
 * BaseLoadMoreActivity declares, then mPresenter receives an IAppEntityWorkSheetListPresenter from
 * the stored provider. Construction only stores the two collaborators, and create() builds the
 * same object as the constructor.
 */
package com.lorbedor.presentation.ui.apk;

import com.lorbedor.presentation.ui.apk.presenter.IAppEntityWorkSheetListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AppEntityWorkSheetListActivity_MembersInjector
    implements MembersInjector<AppEntityWorkSheetListActivity> {

  private final MembersInjector<com.lorbedor.presentation.ui.base.BaseLoadMoreActivity>
      supertypeInjector;

  private final Provider<IAppEntityWorkSheetListPresenter> mPresenterProvider;

  public AppEntityWorkSheetListActivity_MembersInjector(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseLoadMoreActivity> supertypeInjector,
      Provider<IAppEntityWorkSheetListPresenter> mPresenterProvider) {
    // With assertions disabled, which is the JVM default, a null argument is stored silently and
    // fails later, at the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AppEntityWorkSheetListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class is handled first, so its fields are in place before the subclass presenter is
    // assigned.
    supertypeInjector.injectMembers(instance);
    // Each injection takes a new provider.get() result; scoping, if any, is decided by the
    // provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AppEntityWorkSheetListActivity> create(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseLoadMoreActivity> supertypeInjector,
      Provider<IAppEntityWorkSheetListPresenter> mPresenterProvider) {
    return new AppEntityWorkSheetListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
