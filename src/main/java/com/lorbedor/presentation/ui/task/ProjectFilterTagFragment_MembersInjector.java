/*
 * Dagger members injector for ProjectFilterTagFragment: create pairs the BaseFragmentV2 injector
 * with an ITaskFilterTagPresenter provider, and injectMembers first delegates to the base
 * injector, then stores one presenter from the provider in mPresenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.ITaskFilterTagPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class ProjectFilterTagFragment_MembersInjector implements MembersInjector<ProjectFilterTagFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<ITaskFilterTagPresenter> mPresenterProvider;

  public ProjectFilterTagFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ITaskFilterTagPresenter> mPresenterProvider) {
    // With assertions disabled these checks are skipped, so a null argument is stored and only
    // fails once injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectFilterTagFragment instance) {
    // A null fragment is refused here, so neither delegate runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so injecting the same fragment again overwrites
    // mPresenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectFilterTagFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ITaskFilterTagPresenter> mPresenterProvider) {
    return new ProjectFilterTagFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
