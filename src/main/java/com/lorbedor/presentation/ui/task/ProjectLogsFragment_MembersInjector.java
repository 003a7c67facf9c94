/*
 * Dagger members injector for ProjectLogsFragment: create combines the BaseFragmentV2 injector
 * with an IProjectLogsFragmentPresenter provider, and injectMembers lets the base injector fill
 * inherited fields, then writes one provided presenter into mPresenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectLogsFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class ProjectLogsFragment_MembersInjector implements MembersInjector<ProjectLogsFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IProjectLogsFragmentPresenter> mPresenterProvider;

  public ProjectLogsFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IProjectLogsFragmentPresenter> mPresenterProvider) {
    // The asserts are evaluated only with assertions enabled; otherwise a null argument is stored
    // and fails later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectLogsFragment instance) {
    // A null fragment is rejected before any delegate call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on each call, so a repeated injection overwrites mPresenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectLogsFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IProjectLogsFragmentPresenter> mPresenterProvider) {
    return new ProjectLogsFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
