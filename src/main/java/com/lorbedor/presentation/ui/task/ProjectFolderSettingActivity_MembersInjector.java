/*
 * Dagger members injector for ProjectFolderSettingActivity: create wraps the BaseActivityV2
 * injector and an IProjectFolderSettingPresenter provider, and injectMembers runs the inherited
 * injection before assigning one presenter obtained from the provider to mPresenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectFolderSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class ProjectFolderSettingActivity_MembersInjector implements MembersInjector<ProjectFolderSettingActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IProjectFolderSettingPresenter> mPresenterProvider;

  public ProjectFolderSettingActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectFolderSettingPresenter> mPresenterProvider) {
    // These asserts only run when assertions are enabled, so otherwise a null argument is kept and
    // the error appears later inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectFolderSettingActivity instance) {
    // Null input stops here, before the base injector or provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injectMembers call asks the provider again, so re-injection replaces the stored
    // presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectFolderSettingActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectFolderSettingPresenter> mPresenterProvider) {
    return new ProjectFolderSettingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
