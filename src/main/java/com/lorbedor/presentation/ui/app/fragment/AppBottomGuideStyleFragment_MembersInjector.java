/*
 * Injects an AppBottomGuideStyleFragment. The BaseFragmentNoShdow injector fills the inherited
 * fields first, and then mPresenter receives an IAppGuidePresenter from the provider.
 * AppWorkSheetListFragment's injector uses the same supertype injector type with the parent
 * interface IAppWorksheetListPresenter. A null fragment throws at once. The constructor asserts
 * its arguments are non-null, but only when assertions are on.
 */
package com.lorbedor.presentation.ui.app.fragment;

import com.lorbedor.presentation.ui.app.presenter.IAppGuidePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AppBottomGuideStyleFragment_MembersInjector
    implements MembersInjector<AppBottomGuideStyleFragment> {

  private final MembersInjector<com.lorbedor.presentation.ui.base.BaseFragmentNoShdow>
      supertypeInjector;

  private final Provider<IAppGuidePresenter> mPresenterProvider;

  public AppBottomGuideStyleFragment_MembersInjector(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseFragmentNoShdow> supertypeInjector,
      Provider<IAppGuidePresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AppBottomGuideStyleFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This must run before the presenter is assigned, so the base fragment's fields are in place
    // first.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AppBottomGuideStyleFragment> create(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseFragmentNoShdow> supertypeInjector,
      Provider<IAppGuidePresenter> mPresenterProvider) {
    return new AppBottomGuideStyleFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
