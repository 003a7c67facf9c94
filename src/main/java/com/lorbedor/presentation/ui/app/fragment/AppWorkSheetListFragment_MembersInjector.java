/*
 * Injects an AppWorkSheetListFragment with the BaseFragmentNoShdow injector first and then an
 * IAppWorksheetListPresenter from the provider into mPresenter. It follows the same order as
 * AppBottomGuideStyleFragment's injector, whose presenter type extends this one. A null fragment
 * throws a NullPointerException, and the constructor's non-null asserts only act when assertions
 * are enabled.
 */
package com.lorbedor.presentation.ui.app.fragment;

import com.lorbedor.presentation.ui.app.presenter.IAppWorksheetListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AppWorkSheetListFragment_MembersInjector
    implements MembersInjector<AppWorkSheetListFragment> {

  private final MembersInjector<com.lorbedor.presentation.ui.base.BaseFragmentNoShdow>
      supertypeInjector;

  private final Provider<IAppWorksheetListPresenter> mPresenterProvider;

  public AppWorkSheetListFragment_MembersInjector(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseFragmentNoShdow> supertypeInjector,
      Provider<IAppWorksheetListPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AppWorkSheetListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The presenter is taken from the provider on each injection and not cached here.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AppWorkSheetListFragment> create(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseFragmentNoShdow> supertypeInjector,
      Provider<IAppWorksheetListPresenter> mPresenterProvider) {
    return new AppWorkSheetListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
