/*
 * Dagger members injector for ProjectTaskListActivity: create holds the BaseActivityV2 injector
 * and an IProjectTaskListPresenter provider, and injectMembers delegates to the base injector
 * first, then sets mPresenter from a single provider lookup.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectTaskListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class ProjectTaskListActivity_MembersInjector implements MembersInjector<ProjectTaskListActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IProjectTaskListPresenter> mPresenterProvider;

  public ProjectTaskListActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectTaskListPresenter> mPresenterProvider) {
    // These asserts are skipped unless assertions are enabled, so a null argument may be stored
    // and fail only inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectTaskListActivity instance) {
    // Null input is rejected before the base injector or provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call, so a repeated injection overwrites mPresenter with
    // whatever get() now returns.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectTaskListActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectTaskListPresenter> mPresenterProvider) {
    return new ProjectTaskListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
