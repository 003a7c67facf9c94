/*
 * Dagger members injector for ProjectMemberActivity: create holds the BaseActivityV2 injector and
 * an IProjectMemberPresenter provider, and injectMembers delegates inherited fields to the base
 * injector before setting mPresenter from one provider lookup.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class ProjectMemberActivity_MembersInjector implements MembersInjector<ProjectMemberActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IProjectMemberPresenter> mPresenterProvider;

  public ProjectMemberActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectMemberPresenter> mPresenterProvider) {
    // These asserts run only with assertions enabled, so otherwise a null argument is kept and
    // fails only when injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectMemberActivity instance) {
    // A null activity is refused before either delegate is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() runs on every call, so injecting the same activity twice replaces mPresenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectMemberActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectMemberPresenter> mPresenterProvider) {
    return new ProjectMemberActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
