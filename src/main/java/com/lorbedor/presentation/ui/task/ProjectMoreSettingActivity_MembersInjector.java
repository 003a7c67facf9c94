/*
 * Dagger members injector for ProjectMoreSettingActivity: create pairs the BaseActivityV2 injector
 * with an IProjectMoreSettingPresenter provider, and injectMembers runs the base injector on the
 * activity before storing one presenter from the provider in mPresenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectMoreSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class ProjectMoreSettingActivity_MembersInjector implements MembersInjector<ProjectMoreSettingActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IProjectMoreSettingPresenter> mPresenterProvider;

  public ProjectMoreSettingActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectMoreSettingPresenter> mPresenterProvider) {
    // Both asserts act only when the JVM enables assertions, so a null argument can otherwise be
    // stored and fail later inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectMoreSettingActivity instance) {
    // Null targets stop here, before the base injector or provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every call, so re-injecting overwrites the earlier presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectMoreSettingActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectMoreSettingPresenter> mPresenterProvider) {
    return new ProjectMoreSettingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
