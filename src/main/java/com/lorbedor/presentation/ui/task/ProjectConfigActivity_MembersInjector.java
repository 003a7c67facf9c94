/*
 * Dagger members injector for ProjectConfigActivity: create wraps the BaseActivityV2 injector and
 * an IProjectConfigPresenter provider, and injectMembers delegates to the former before assigning
 * one presenter from the latter to mPresenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.IProjectConfigPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base class fields first, then the presenter.
 */
public final class ProjectConfigActivity_MembersInjector implements MembersInjector<ProjectConfigActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IProjectConfigPresenter> mPresenterProvider;

  public ProjectConfigActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectConfigPresenter> mPresenterProvider) {
    // These asserts run only when assertions are enabled, so otherwise a null argument is stored
    // and fails only once injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProjectConfigActivity instance) {
    // Rejecting null here means neither the supertype injector nor the provider is ever called for
    // an absent target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call, so injecting the same activity twice overwrites
    // mPresenter with whatever get() returns then.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProjectConfigActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IProjectConfigPresenter> mPresenterProvider) {
    return new ProjectConfigActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
