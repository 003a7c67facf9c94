/*
 * Dagger members injector for ProjectDetailInfoActivity: create combines the BaseActivityV2
 * injector and an IProjectDetailInfoPresenter provider, and injectMembers first runs the inherited
 * injection, then stores one presenter from the provider in mPresenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectDetailInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class ProjectDetailInfoActivity_MembersInjector implements MembersInjector<ProjectDetailInfoActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IProjectDetailInfoPresenter> mPresenterProvider;

  public ProjectDetailInfoActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectDetailInfoPresenter> mPresenterProvider) {
    // These asserts only run with assertions enabled; otherwise a null argument is stored and the
    // failure shows up later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectDetailInfoActivity instance) {
    // Failing fast on null keeps the base injector and the provider from being called for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so injecting twice overwrites mPresenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectDetailInfoActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectDetailInfoPresenter> mPresenterProvider) {
    return new ProjectDetailInfoActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
