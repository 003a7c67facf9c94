/*
 * Injects an AppBottomGuideStyleMoreSettingFragment. The supertype injector typed for
 * LazyBaseNoShdowFragment runs on the instance first, then mPresenter is filled from a provider of
 * IAppBottomGuideStyleMoreSettingPresenter. create is a static route to the constructor with the
 * same arguments. The two non-null checks in the constructor are Java asserts, which are skipped
 * unless assertions are enabled.
 */
package com.lorbedor.presentation.ui.app.fragment;

import com.lorbedor.presentation.ui.app.presenter.IAppBottomGuideStyleMoreSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AppBottomGuideStyleMoreSettingFragment_MembersInjector
    implements MembersInjector<AppBottomGuideStyleMoreSettingFragment> {

  private final MembersInjector<com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment>
      supertypeInjector;

  private final Provider<IAppBottomGuideStyleMoreSettingPresenter> mPresenterProvider;

  public AppBottomGuideStyleMoreSettingFragment_MembersInjector(
      MembersInjector<com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment> supertypeInjector,
      Provider<IAppBottomGuideStyleMoreSettingPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AppBottomGuideStyleMoreSettingFragment instance) {
    if (instance == null) {
      // Fails before any field is touched, so a null fragment is never half-injected.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A fresh get() runs for each instance injected, and the result depends on the provider's
    // binding.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AppBottomGuideStyleMoreSettingFragment> create(
      MembersInjector<com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment> supertypeInjector,
      Provider<IAppBottomGuideStyleMoreSettingPresenter> mPresenterProvider) {
    return new AppBottomGuideStyleMoreSettingFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
