/*
 * Injects a ProjectBoardSettingActivity by running the BaseActivityV2 injector, then writing an
 * IProjectBoardSettingPresenter from the held provider into mPresenter. Build it through create or
 * the constructor; both collaborators stay fixed, and one injector can fill several activities in
 * turn.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectBoardSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class ProjectBoardSettingActivity_MembersInjector implements MembersInjector<ProjectBoardSettingActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IProjectBoardSettingPresenter> mPresenterProvider;

  public ProjectBoardSettingActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectBoardSettingPresenter> mPresenterProvider) {
    // The asserts protect against null only when assertions are enabled; otherwise the failure is
    // deferred to injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectBoardSettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // This is a direct write, so mPresenter cannot be private in the activity.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectBoardSettingActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectBoardSettingPresenter> mPresenterProvider) {
    return new ProjectBoardSettingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
