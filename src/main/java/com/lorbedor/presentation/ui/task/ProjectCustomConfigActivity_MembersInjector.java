/*
 * Dagger members injector for ProjectCustomConfigActivity: create pairs the BaseActivityV2
 * injector with an IProjectCustomConfigPresenter provider, and injectMembers hands the activity to
 * the base injector before setting mPresenter from one provider lookup.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectCustomConfigPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class ProjectCustomConfigActivity_MembersInjector implements MembersInjector<ProjectCustomConfigActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IProjectCustomConfigPresenter> mPresenterProvider;

  public ProjectCustomConfigActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectCustomConfigPresenter> mPresenterProvider) {
    // Both asserts are active only when the JVM enables assertions, so a null argument may
    // otherwise be kept and surface only when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectCustomConfigActivity instance) {
    // A null target stops here, before any injection side effect happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() runs on every injectMembers call, so a repeated injection replaces the earlier
    // presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectCustomConfigActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectCustomConfigPresenter> mPresenterProvider) {
    return new ProjectCustomConfigActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
