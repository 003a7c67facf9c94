/*
 * Dagger members injector for ProjectOpennessActivity: create combines the BaseActivityV2 injector
 * with an IProjectOpennessPresenter provider, and injectMembers lets the base injector fill
 * inherited fields before writing one presenter from the provider into mPresenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectOpennessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class ProjectOpennessActivity_MembersInjector implements MembersInjector<ProjectOpennessActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IProjectOpennessPresenter> mPresenterProvider;

  public ProjectOpennessActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectOpennessPresenter> mPresenterProvider) {
    // The asserts only run with assertions enabled, so otherwise a null argument is stored and
    // fails later when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectOpennessActivity instance) {
    // A null activity is refused here, so neither delegate is invoked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called per injection, so injecting twice replaces the stored presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectOpennessActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectOpennessPresenter> mPresenterProvider) {
    return new ProjectOpennessActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
