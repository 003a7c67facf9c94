/*
 * Dagger members injector for ProjectTaskStageViewActivity: create wraps the BaseActivityV2
 * injector and an IProjectTasksStageViewPresenter provider, and injectMembers fills inherited
 * fields through the base injector before storing one presenter from the provider in mPresenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectTasksStageViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class ProjectTaskStageViewActivity_MembersInjector implements MembersInjector<ProjectTaskStageViewActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IProjectTasksStageViewPresenter> mPresenterProvider;

  public ProjectTaskStageViewActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectTasksStageViewPresenter> mPresenterProvider) {
    // These asserts run only when assertions are enabled, so otherwise a null argument is kept and
    // fails only once injectMembers dereferences it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectTaskStageViewActivity instance) {
    // Null targets are rejected before either delegate is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every injection, so injecting the same activity twice replaces
    // mPresenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectTaskStageViewActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectTasksStageViewPresenter> mPresenterProvider) {
    return new ProjectTaskStageViewActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
