/*
 * Dagger members injector for ProjectFilterFragment: create holds the BaseFragmentV2 injector and
 * an IProjectFilterPresenter provider, and injectMembers delegates inherited fields to the base
 * injector, then sets mPresenter from a single provider lookup.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class ProjectFilterFragment_MembersInjector implements MembersInjector<ProjectFilterFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IProjectFilterPresenter> mPresenterProvider;

  public ProjectFilterFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IProjectFilterPresenter> mPresenterProvider) {
    // These asserts fire only when assertions are enabled, so a null argument can otherwise be
    // stored and fail later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectFilterFragment instance) {
    // Null targets are rejected before any injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is queried per call, so a second injection replaces the previous presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectFilterFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IProjectFilterPresenter> mPresenterProvider) {
    return new ProjectFilterFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
