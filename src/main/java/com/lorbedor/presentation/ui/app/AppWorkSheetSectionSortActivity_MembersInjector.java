/*
 * Injects the presenter into AppWorkSheetSectionSortActivity. The inherited members are filled by
 * a BaseActivityNoShadowV2 injector before mPresenter is assigned from the provider, and a null
 * activity is refused up front. Both collaborators are held in final fields from construction
 * onward and shared by every injection.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.IAppWorkSheetSectionSortPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AppWorkSheetSectionSortActivity_MembersInjector
    implements MembersInjector<AppWorkSheetSectionSortActivity> {

  private final MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2>
      supertypeInjector;

  private final Provider<IAppWorkSheetSectionSortPresenter> mPresenterProvider;

  public AppWorkSheetSectionSortActivity_MembersInjector(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2> supertypeInjector,
      Provider<IAppWorkSheetSectionSortPresenter> mPresenterProvider) {
    // Because these are asserts, a null argument slips through when assertions are disabled and
    // only fails during injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AppWorkSheetSectionSortActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class is injected first, so anything it receives is already in place when the
    // subclass field is set.
    supertypeInjector.injectMembers(instance);
    // The provider is read once per injection; the direct assignment requires mPresenter not to be
    // private.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AppWorkSheetSectionSortActivity> create(
      MembersInjector<com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2> supertypeInjector,
      Provider<IAppWorkSheetSectionSortPresenter> mPresenterProvider) {
    return new AppWorkSheetSectionSortActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
