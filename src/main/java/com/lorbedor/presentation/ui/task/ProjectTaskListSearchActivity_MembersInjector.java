/*
 * Dagger members injector for ProjectTaskListSearchActivity: create pairs an injector for
 * BaseActivity3V2, not BaseActivityV2, with an IProjectTaskListSearchPresenter provider, and
 * injectMembers runs that supertype injector before assigning one provided presenter to
 * mPresenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivity3V2;
import com.lorbedor.presentation.ui.task.presenter.IProjectTaskListSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class ProjectTaskListSearchActivity_MembersInjector implements MembersInjector<ProjectTaskListSearchActivity> {
  /**
   * The supertype injector is typed to BaseActivity3V2, the parent this activity is injected
   * through.
   */
  private final MembersInjector<BaseActivity3V2> supertypeInjector;
  private final Provider<IProjectTaskListSearchPresenter> mPresenterProvider;

  public ProjectTaskListSearchActivity_MembersInjector(
      MembersInjector<BaseActivity3V2> supertypeInjector,
      Provider<IProjectTaskListSearchPresenter> mPresenterProvider) {
    // These asserts apply only with assertions enabled; otherwise a null argument is stored and
    // fails later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectTaskListSearchActivity instance) {
    // A null activity is refused before any delegate runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call invokes get() again, so re-injection overwrites mPresenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectTaskListSearchActivity> create(
      MembersInjector<BaseActivity3V2> supertypeInjector,
      Provider<IProjectTaskListSearchPresenter> mPresenterProvider) {
    return new ProjectTaskListSearchActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
