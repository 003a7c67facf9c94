/*
 * Dagger members injector for ProjectFilterChargerFragment: create joins the BaseFragmentV2
 * injector with an IPresenterFilterChargePresenter provider, and injectMembers lets the base
 * injector fill inherited fields before assigning one provided presenter to mPresenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.IPresenterFilterChargePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class ProjectFilterChargerFragment_MembersInjector implements MembersInjector<ProjectFilterChargerFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IPresenterFilterChargePresenter> mPresenterProvider;

  public ProjectFilterChargerFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IPresenterFilterChargePresenter> mPresenterProvider) {
    // The asserts take effect only with assertions enabled; without them a null argument is kept
    // and fails only when injectMembers dereferences it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectFilterChargerFragment instance) {
    // A null fragment is refused before any delegate is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Every injectMembers call invokes get() again, so injecting the same fragment twice
    // overwrites mPresenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectFilterChargerFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IPresenterFilterChargePresenter> mPresenterProvider) {
    return new ProjectFilterChargerFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
